/*
 * Game menu. It pulses the play and video-call tiles, shows a native ad, and sends every tile
 * through AdManager.showInterstitialAd with the target intent and false. The video-call tile
 * appears only when the call flag equals 1 and opens CallActivity. Back opens this package's
 * MainActivity and finishes.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import com.evrirel.paino.fragment.CallActivity;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;
import ads.AdManager;

public class StartGameActivity extends AppCompatActivity {
    public FrameLayout classicButton;
    public FrameLayout arcadeButton;
    public FrameLayout rainingButton;
    public FrameLayout tiltButton;
    public RelativeLayout videoCallButton;
    /**
     * super.onBackPressed finishes the activity by default; MainActivity is then started
     * explicitly so Back lands there.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        safeStartActivity(this, new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Logs, then starts the intent unless it is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start_game);
        // Tada runs 700 ms with 1000 repeats, so both tiles keep moving for about 700 seconds.
        YoYo.with(Techniques.Tada)
                .duration(700)
                .repeat(1000)
                .playOn(findViewById(R.id.PlayGame));
        YoYo.with(Techniques.Tada)
                .duration(700)
                .repeat(1000)
                .playOn(findViewById(R.id.VideoCall));
        FrameLayout adview = findViewById(R.id.native_ad_container);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_view_container);

        AdManager.getInstance();
        // Not wrapped in try/catch here, so an exception from it propagates out of onCreate.
        AdManager.showNativeAd(this, adview, shimmer);

        classicButton = findViewById(R.id.btn_classic);
        arcadeButton = findViewById(R.id.btn_arcade);
        rainingButton = findViewById(R.id.btn_raining);
        tiltButton = findViewById(R.id.btn_tilt);
        videoCallButton = findViewById(R.id.VideoCall);
        // A flag of 1 shows the video-call tile; any other value removes it from the layout.
        videoCallButton.setVisibility(AdConfigHolder.config.getCall_btn_on_off() == 1 ? View.VISIBLE : View.GONE);

        // Inside these lambdas, this is the activity, so the activity is the context passed to
        // showInterstitialAd.
        videoCallButton.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, CallActivity.class);
            AdManager.showInterstitialAd(this, intent, false);


        });

        // All game-mode buttons open com.evrirel.paino.view.MainActivity, not the MainActivity in
        // this package.
        tiltButton.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, com.evrirel.paino.view.MainActivity.class);
            AdManager.showInterstitialAd(this, intent, false);


        });
        rainingButton.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, com.evrirel.paino.view.MainActivity.class);

            AdManager.showInterstitialAd(this, intent, false);

        });
        arcadeButton.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, com.evrirel.paino.view.MainActivity.class);
            AdManager.showInterstitialAd(this, intent, false);
        });

        classicButton.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, com.evrirel.paino.view.MainActivity.class);
            AdManager.showInterstitialAd(this, intent, false);
        });

        // PlayGame is the tile animated above; it opens the same game screen as the four mode
        // buttons.
        RelativeLayout newpaino = findViewById(R.id.PlayGame);
        newpaino.setOnClickListener(v -> {
            Intent intent = new Intent(StartGameActivity.this, com.evrirel.paino.view.MainActivity.class);
            AdManager.showInterstitialAd(this, intent, false);
        });
    }

}
