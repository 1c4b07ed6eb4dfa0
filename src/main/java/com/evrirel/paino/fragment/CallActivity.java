/*
 * Builds a menu screen of five cards and spins the two call icons with a rotation animation. It
 * hides the YouTube and quiz cards when their remote config flags are 0, and gives each card its
 * own click listener. It then loads a native ad behind a shimmer placeholder and, when enabled, a
 * second native ad at the bottom. Any exception during ad setup is caught and ignored. Pressing
 * back reopens MainActivity and closes this screen.
 */
package com.evrirel.paino.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.Activity.DialogShareClickListener;
import com.evrirel.paino.Activity.MainActivity;
import com.evrirel.paino.Activity.MenuClickListener;
import com.evrirel.paino.Activity.QuizClickListener;
import com.evrirel.paino.Activity.ScreenActionClickListener;
import com.evrirel.paino.Activity.ShareClickListener;
import com.evrirel.paino.R;

import ads.AdConfigHolder;
import ads.AdManager;

public class CallActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public RelativeLayout audioCallCard, chatCard;
    public RelativeLayout quizCard, youtubeCard;
    public RelativeLayout videoCallCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_call);
        final ImageView image = findViewById(R.id.videocallicom);
        final ImageView audioimage = findViewById(R.id.audiocall);
        // One Animation instance is shared by both icons, so they rotate together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        image.startAnimation(animation);
        audioimage.startAnimation(animation);


        youtubeCard = findViewById(R.id.ytcard);

        // Only a flag of exactly 0 hides the card; any other value shows it. AdConfigHolder.config
        // must already be loaded here, because these reads sit outside the try blocks below.
        if (AdConfigHolder.config.getYoutbtn_on_off() == 0) {
            youtubeCard.setVisibility(View.GONE);
        } else {
            youtubeCard.setVisibility(View.VISIBLE);
        }

        audioCallCard = findViewById(R.id.audiocallcard);
        chatCard = findViewById(R.id.chatcard);
        quizCard = findViewById(R.id.quizcard);
        videoCallCard = findViewById(R.id.videocallcard);

        if (AdConfigHolder.config.getQuiz_button_on_off() == 0) {
            quizCard.setVisibility(View.GONE);
        } else {
            quizCard.setVisibility(View.VISIBLE);
        }

        // Each listener gets this activity and an integer, which is passed through unchanged.
        audioCallCard.setOnClickListener(new DialogShareClickListener(CallActivity.this,
                3));
        chatCard.setOnClickListener(new QuizClickListener(CallActivity.this, 2));
        videoCallCard.setOnClickListener(new ShareClickListener(CallActivity.this, 2));
        quizCard.setOnClickListener(new MenuClickListener(CallActivity.this, 2));
        youtubeCard.setOnClickListener(new ScreenActionClickListener(CallActivity.this, 2));


        // The container is made visible before the load starts. A missing view or a failure inside
        // AdManager is swallowed, so the cards above stay usable.
        try {
            FrameLayout adContainer = findViewById(R.id.native_ad_container);
            adContainer.setVisibility(View.VISIBLE);
            ShimmerFrameLayout shimmerContainer = findViewById(R.id.shimmer_view_container);
            AdManager.initialize();
            // Load the native ad into the container
            AdManager.loadNativeAd(this, adContainer, shimmerContainer);

        }catch (Exception ignored){}

        try {
            // The bottom ad loads only when the flag is exactly 1. AdManager.initialize() is
            // called again before this second load.
            if(AdConfigHolder.config.getSecond_bottom_native_on_off() == 1){
                FrameLayout adContainer = findViewById(R.id.bottom_native);
                AdManager.initialize();
                AdManager.loadBottomNativeAd(this, adContainer);
            }

        }catch (Exception ignored){}
    }

    @Override
    public final void onBackPressed() {
        // The default back handling finishes this activity, and MainActivity is then started
        // explicitly, so back always leads to the main screen.
        super.onBackPressed();
        startActivity(new Intent(CallActivity.this, MainActivity.class));
        finish();
    }

}
