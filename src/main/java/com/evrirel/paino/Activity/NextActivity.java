/*
 * Shows a menu of four entry tiles: classic piano, quiz, video call and stickers. Each tile is
 * hidden when its config flag equals DEFAULT_VALUE, and each gets its own click listener built
 * with this activity. A top native ad and an optional bottom native ad are then loaded, each in
 * its own try block.
 */
package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import ads.AdManager;
import ads.AdConfigHolder;

public class NextActivity extends AppCompatActivity {
    /**
     * The value a config flag must equal for its tile to be hidden; any other value keeps the tile
     * visible.
     */
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout classicButtonLayout;
    public RelativeLayout stickerButtonLayout;
    public RelativeLayout quizButtonLayout;
    public RelativeLayout videoCallButtonLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        classicButtonLayout = findViewById(R.id.btn_classic);
        quizButtonLayout = findViewById(R.id.quizbtn);
        stickerButtonLayout = findViewById(R.id.stickbtn);
        videoCallButtonLayout = findViewById(R.id.videocallcard);

        // Hidden tiles still receive click listeners below, but a GONE view cannot be tapped, so
        // those listeners never fire. The GONE constant used here is the one shared by all View
        // subclasses.
        if (AdConfigHolder.config.getPiano_btn_on_off() == DEFAULT_VALUE) {
            classicButtonLayout.setVisibility(LinearLayout.GONE);
        }

        if (AdConfigHolder.config.getQuiz_button_on_off() == DEFAULT_VALUE) {
            quizButtonLayout.setVisibility(RelativeLayout.GONE);
        }

        if (AdConfigHolder.config.getCall_btn_on_off() == DEFAULT_VALUE) {
            videoCallButtonLayout.setVisibility(LinearLayout.GONE);
        }

        if (AdConfigHolder.config.getSticker_btn_on_off() == DEFAULT_VALUE) {
            stickerButtonLayout.setVisibility(LinearLayout.GONE);
        }

        classicButtonLayout.setOnClickListener(new ScreenActionClickListener(this, 0));

        quizButtonLayout.setOnClickListener(new NavigationClickListener(this, 0));

        videoCallButtonLayout.setOnClickListener(new CallQuizClickListener(this, 1));

        stickerButtonLayout.setOnClickListener(new SwitchClickListener(this, 1));
        // The two ad blocks are kept apart so that a failure loading the top ad does not stop the
        // bottom ad.
        try {
            FrameLayout frameLayout = findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
            AdManager.initAds();
            AdManager.showNativeAd(this, frameLayout, shimmerFrameLayout);
        } catch (Exception ignored) {

        }
        try {
            if ( AdConfigHolder.config.getSecond_bottom_native_on_off() == 1) {
                FrameLayout bottomAdContainer = findViewById(R.id.bottom_native);
                AdManager.initAds();
                AdManager.showBottomNativeAd(this, bottomAdContainer);
            }
        } catch (Exception ignored) {

        }

    }


}
