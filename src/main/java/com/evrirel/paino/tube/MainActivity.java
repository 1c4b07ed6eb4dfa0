/*
 * Runs the home screen of the video section. It shows a spinner, then reads a remote config flag
 * to pick where the category data comes from: the bundled videodata.json parsed with Gson, or a
 * Retrofit request to the configured domain whose callback is given this activity. showCategories
 * binds the shared static categoryModel to a horizontal category list and a vertical video list,
 * then swaps the spinner for the content. The screen also shows an animated call layout when a
 * flag allows it, loads native and banner ads, and on back opens the other MainActivity.
 * AdConfigHolder.config is read with no null check, so it must be filled before this activity is
 * created.
 */
package com.evrirel.paino.tube;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.evrirel.paino.Activity.DialogShareClickListener;
import com.evrirel.paino.R;
import com.evrirel.paino.model.CategoryModel;
import com.evrirel.paino.retrofit.ApiiInterface;
import com.safedk.android.utils.Logger;

import ads.AdManager;
import ads.AdConfigHolder;

import app.adapter.CategoryAdapter;
import app.adapter.VideoListAdapter;

import java.io.IOException;
import java.io.InputStream;

import network.RetrofitClient;

import listener.AppStructureCallback;

public class MainActivity extends AppCompatActivity {
    /**
     * Filled from the bundled asset in the offline branch of onCreate, or by AppStructureCallback
     * in the online one. VideolistActivity indexes into this static, so it must be set before that
     * screen opens.
     */
    public static CategoryModel categoryModel;
    public NestedScrollView scrollView;
    public ProgressBar progressBar;
    /**
     * Reads the whole asset in one call into a buffer sized by available(), and decodes it with
     * the platform default charset. On an IOException it logs and returns null, which onCreate
     * passes straight to Gson.
     */
    public static String readVideoDataJson(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("videodata.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            Log.i("GuiFormData", "IOException: " + ex.getMessage());
            return null;
        }
        return json;

    }

    /**
     * Shows categoryModel (from the bundled asset or the video server): categories scroll
     * horizontally and the videos below them scroll vertically.
     */
    public final void showCategories() {
        RecyclerView recyclerView = findViewById(R.id.categoryrecycler);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
        RecyclerView recyclerView1 = findViewById(R.id.videolistrecycler);
        recyclerView1.setLayoutManager(
                new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false));
        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryModel, MainActivity.this);
        VideoListAdapter videoListAdapter = new VideoListAdapter(categoryModel, MainActivity.this);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView1.setAdapter(videoListAdapter);
        // Reverses the state onCreate sets at start, so the content appears only once both
        // adapters are attached.
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public ImageView declineCallIcon, acceptCallIcon;

    public LinearLayout callLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_main);


        scrollView = findViewById(R.id.scrollview);
        progressBar = findViewById(R.id.progresss);
        // Starts in the loading state. In the online branch it stays this way after onCreate
        // returns, because enqueue hands the result to AppStructureCallback later.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);


        declineCallIcon = findViewById(R.id.deccall);
        acceptCallIcon = findViewById(R.id.acccall);
        callLayout = findViewById(R.id.calllout);

        // Both icons share one Animation instance, so they rotate in step.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        declineCallIcon.startAnimation(anim);
        acceptCallIcon.startAnimation(anim);
        // Only 0 hides the call layout. Any other value, such as 1 or 2, shows it.
        if (AdConfigHolder.config.getStartbtn_on_off() == 0) {
            callLayout.setVisibility(View.GONE);
        } else {
            callLayout.setVisibility(View.VISIBLE);
        }
        callLayout.setOnClickListener(new DialogShareClickListener(MainActivity.this, 4));

        // Only the value 1 selects the network source. Any other value, including 0, reads the
        // bundled asset.
        if (AdConfigHolder.config.getVideo_online_on_off() == 1) {
            try {
                RetrofitClient.getClient(AdConfigHolder.config.getVideolink_domain()).create(ApiiInterface.class).
                        getAppStructure(AdConfigHolder.config.getVideo_link())
                        .enqueue(new AppStructureCallback(MainActivity.this));

            } catch (Exception e) {
                // Catches only errors thrown while building or enqueuing the request. Retrofit
                // reports network failures to the callback, not here.
                scrollView.setVisibility(View.GONE);

                Toast.makeText(MainActivity.this, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                String jsonData = readVideoDataJson(MainActivity.this);
                // The parse and showCategories share one try, so a malformed asset or a failure
                // while binding lands in the catch below.
                categoryModel = new Gson().fromJson(jsonData, CategoryModel.class);
                showCategories();

            } catch (Exception e) {
                // Hides both views so the screen doesn't sit on a spinner forever. If that itself
                // throws, the inner catch still hides the scroll view and shows the message.
                try {
                    scrollView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.this, "Try After Some Time", Toast.LENGTH_SHORT).show();
                } catch (Exception ee) {
                    scrollView.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.this, "Try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Ad loading is wrapped so that any failure is swallowed and cannot stop the screen.
        // AdManager.initialize runs before each load.
        try {
            FrameLayout nativeAdContainer = findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmerViewContainer = findViewById(R.id.shimmer_view_container);

            AdManager.initialize();
            AdManager.loadNativeAd(MainActivity.this, nativeAdContainer, shimmerViewContainer);
        } catch (Exception e) {
        }
        try {
            // The second slot loads a banner, not a native ad, into the bottom_native container,
            // and only when its flag is exactly 1.
            if (AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout nativeAdContainer = findViewById(R.id.bottom_native);
                AdManager.initialize();
                AdManager.loadBannerAd(MainActivity.this, nativeAdContainer);
            }
        } catch (Exception e) {
        }

    }

    // Logs the call and starts the activity only when an intent is given.
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written on every call, even when the intent is null and nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back goes to com.evrirel.paino.Activity.MainActivity, written in full because it shares
        // this class's simple name.
        safeStartActivity(this, new Intent(this, com.evrirel.paino.Activity.MainActivity.class));
        // Finishing after the start removes this screen from the back stack, so the user doesn't
        // come back to it.
        finish();
    }
}
