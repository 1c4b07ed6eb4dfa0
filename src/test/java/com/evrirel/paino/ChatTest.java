/*
 * Robolectric tests of the chat screen. Before each test, open() gives every media source a
 * default MediaInfo, sets an ad config through Gson and builds ChatActivity. send() types into the
 * message field, clicks send, then advances the main looper's clock so delayed bot replies can
 * arrive. The checks read chat.messages, where type 1 is a sent message and type 2 a bot reply,
 * and compare against the botReplies array.
 */
package com.evrirel.paino;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.Activity.AudioCall;
import com.evrirel.paino.Activity.ChatActivity;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import ads.AdConfigHolder;

/** The chat: bot replies, empty message, rating prompt, replay and the call icon. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Rebuilt by open() before each test; one test replaces it with an activity built under
     * another media provider.
     */
    private ChatActivity chat;

    @Before
    public void open() {
        // With a MediaInfo for every source, ShadowMediaPlayer can accept the screen's sound
        // sources. One test returns null instead to make preparing fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Gson's default parsing accepts the unquoted key in this JSON.
        AdConfigHolder.config = new Gson().fromJson("{second_bottom_native_on_off:1}", AppStructureBase.class);
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    }

    /** Types the text, taps send and lets the given time pass. */
    private void send(String text, long millis) {
        ((TextView) chat.findViewById(R.id.txt_view_msg_txt)).setText(text);
        // performClick runs the send listener at once. idleMainLooper then advances the clock by
        // exactly millis, running only tasks due by then.
        chat.findViewById(R.id.send_msg_txt).performClick();
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }

    private String last(int type) {
        // Fails the test if the last message has another type, before its text is returned.
        assertEquals(type, chat.messages.get(chat.messages.size() - 1).type);
        return chat.messages.get(chat.messages.size() - 1).text;
    }

    private void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the button's click posted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void botAnswersEachMessageAfterHalfASecond() {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The first row holds the greeting already in the list, and messages holds only that one
        // entry.
        assertEquals("Hello There !", ((TextView) list.getChildAt(0).findViewById(R.id.text_chat_you)).getText().toString());
        // An empty send only shows a toast; the size stays at 1.
        send("", 500);
        assertEquals("Empty Message", ShadowToast.getTextOfLatestToast());
        assertEquals(1, chat.messages.size());
        // 499 ms is one short of the reply delay. The sent message is listed and the input is
        // cleared, but the reply comes only after the next 1 ms.
        send("Sam", 499);
        assertEquals("Sam", last(1));
        assertEquals("", chat.messageInput.getText().toString());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals("Who are you ?", last(2));
        send("Ann", 500);
        // The second reply includes the name given in the previous message.
        assertTrue(last(2).startsWith("Nice to meet you Ann,"));
        send("Nine", 500);
        // Counting the greeting, this is the fourth bot message, and it must match botReplies[3].
        assertEquals(chat.botReplies[3], last(2));
    }

    @Test
    public void botAnswersWhenItsSoundCannotBePrepared() {
        // A null MediaInfo makes preparing fail. The activity is rebuilt under this provider, so
        // ringPlayer stays null and the reply must still come.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        assertNull(chat.ringPlayer);
        send("Sam", 500);
        assertEquals("Who are you ?", last(2));
    }

    @Test
    public void lastSendAsksForARatingThenReplayRestarts() {
        // Sends maxMessageLength - 1 messages, each followed by a reply, which leaves
        // botReplies[12] as the last bot message.
        for (int i = 1; i < chat.maxMessageLength; i++) {
            send("line " + i, 500);
        }
        assertEquals(chat.botReplies[12], last(2));
        // This send is over the limit: nothing is added, the count stays at 25 and the rating
        // dialog opens.
        send("bye", 500);
        assertEquals(25, chat.messages.size());
        // The positive button starts a market intent for this package.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.evrirel.paino", shadowOf(chat).getNextStartedActivity().getDataString());
        // A send after the limit again adds nothing and opens a dialog. Its positive button clears
        // the chat back to the greeting, and the bot then answers as at the start.
        send("again", 500);
        assertEquals(25, chat.messages.size());
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, chat.messages.size());
        assertEquals("Hello There !", last(2));
        send("Sam", 500);
        assertEquals("Who are you ?", last(2));
    }

    @Test
    public void callIconOpensTheAudioCall() {
        // Only the started intent is checked here; the AudioCall below is built separately,
        // without that intent.
        chat.findViewById(R.id.img_call).performClick();
        assertEquals(AudioCall.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        AudioCall call = Robolectric.buildActivity(AudioCall.class).setup().get();
        call.findViewById(R.id.btn_end_audio_call).performClick();
        assertTrue(call.isFinishing());
    }
}
