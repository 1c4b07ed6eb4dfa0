/*
 * Builds a scripted chat screen in which a bot opens the conversation and the click listeners
 * drive the rest. onCreate binds the views, turns the toolbar into an up-enabled action bar and
 * prepares a notification sound. It then seeds the message list with the first bot line and
 * attaches that list to a vertical RecyclerView through ChatAdapter. The send, call and refresh
 * listeners are each built with this activity, so all its public fields, such as messages,
 * replyIndex and ringPlayer, are reachable from them. A bottom native ad is added last, and only
 * when the config allows it.
 */
package com.evrirel.paino.Activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.R;
import ads.AdManager;
import ads.AdConfigHolder;
import chat.ChatMessage;
import app.adapter.ChatAdapter;

import java.util.ArrayList;

public class ChatActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView chatList;
    public ImageView sendButton, refreshButton, callButton;
    public MediaPlayer ringPlayer;
    public Toolbar toolbar;
    public EditText messageInput;
    public ChatAdapter chatAdapter;
    public boolean isTyping = false;
    /**
     * Index into botReplies of the current bot line; it starts at 0, so the chat opens with the
     * first entry.
     */
    public int replyIndex = 0;
    public String title;
    /**
     * The third entry holds two %s placeholders, so it must be passed through String.format with
     * two arguments before it is shown, or the raw placeholders appear.
     */
    public String[] botReplies = {
    "Hello There !",
    "Who are you ?",
     "Nice to meet you %s, I am %s , do you know me  ? \ud83d\ude01 \ud83d\ude0a",
    "How old are you \ud83d\ude0a ?",
    "Do you think i'm Funny ? \ud83d\ude2c\ud83d\ude2c",
   "Umm, It's better to be happy ? \ud83d\ude2c \ud83d\ude2c",
    "Where do you live ?",
    "I'll shout you out soon ? \ud83d\ude0b \ud83d\ude0b",
    "Do you want me to Prank your friends ? ",
    "Tell me their names ?",
    "Okey I will Prank them soon , Do not tell anybody ",
    "Do you Like this Application ?\ud83d\ude44",
    "Can you please rate my application, and leave a good comment ? \ud83d\ude0d \ud83d\ude0d " + '\"' + " \ud83d\ude07 \ud83d\ude07 \ud83d\ude07"};
    /**
     * Equals the number of entries in botReplies, which is 13.
     */
    public int maxMessageLength = 13;
    public ArrayList<ChatMessage> messages;

    /**
     * The order of steps matters: the views are looked up before use, and the list is seeded
     * before the adapter is built, so the first layout already shows the opening bot line.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_call_layout);
        LinearLayout linearLayout = findViewById(R.id.aaaaa);
        chatList = findViewById(R.id.recyclerView);
        messageInput = findViewById(R.id.txt_view_msg_txt);
        sendButton = findViewById(R.id.send_msg_txt);
        toolbar = findViewById(R.id.toolbar);
        refreshButton = findViewById(R.id.img_chat_refresh);
        callButton = findViewById(R.id.img_call);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // onDestroy checks for null before releasing.
        ringPlayer = MediaPlayer.create(this, R.raw.ring_msg);


        messages = new ArrayList<>();
        messages.add(new ChatMessage(2, botReplies[replyIndex]));

        chatAdapter = new ChatAdapter(this, messages);
        // Vertical and not reversed, so the oldest message sits at the top and new ones are
        // appended below.
        chatList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        chatList.setAdapter(chatAdapter);

        sendButton.setOnClickListener(new ChatSendClickListener(this, 0));

        callButton.setOnClickListener(new OptionClickListener(this, 0));

        refreshButton.setOnClickListener(new DialogShareClickListener(this, 0));
        // The ad code sits in a try block so that a missing config or view leaves the chat usable.
        // The ad loads only when the flag is exactly 1.
        try {
            if ( AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bottomAdContainer = findViewById(R.id.bottom_native);
                AdManager.initAds();
                AdManager.showBottomNativeAd(this, bottomAdContainer);
            }
        } catch (Exception ignored) {

        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A bot reply still pending finds no player and stays silent.
        if (ringPlayer != null) {
            ringPlayer.release();
            // Clearing the field after release keeps a second onDestroy pass from releasing the
            // same player twice.
            ringPlayer = null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow enabled in onCreate is routed to onBackPressed, so up and back close the
        // screen the same way.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
