package com.evrirel.paino.tube;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.Activity.QuizClickListener;
import com.evrirel.paino.Activity.ShareClickListener;
import com.evrirel.paino.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import g3.e_2;

import ads.AdManager;
import ads.AdConfigHolder;

import h3.a_2;

import o1.f1_2;

import listener.CustomPlayerUiController;

public class PlayvideoActivity extends AppCompatActivity {
    public String videoId;

    public static final int DEFAULT_VALUE = 0;
    public YouTubePlayerView youTubePlayerView;
    public FrameLayout nativeAdContainer;

    /**
     * Sets up the player by hand. It strips the default children, inflates the custom UI and
     * initialises with the player's own controls turned off.
     */
    public final void initPlayer(@NonNull String videoId) {
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registered as a lifecycle observer so the view follows the activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        LegacyYouTubePlayerView yView = youTubePlayerView.a;
        // Keeps only the first child. With a single child the count is zero and nothing is
        // removed.
        yView.removeViews(1, yView.getChildCount() - 1);
        final View customPlayerUi = View.inflate(yView.getContext(), R.layout.customui, yView);
        a_2 listener = new a_2() {
            @Override
            public final void l(@NonNull e_2 youtubePlayer) {

                CustomPlayerUiController customPlayerUiController = new CustomPlayerUiController(PlayvideoActivity.this, customPlayerUi, youtubePlayer, youTubePlayerView);
                youtubePlayer.f(customPlayerUiController);
                youTubePlayerView.b.c.add(customPlayerUiController);

                Lifecycle lifecycle = PlayvideoActivity.this.getLifecycle();

                // Playback setup is told whether the activity was resumed at the moment the player
                // became ready.
                f1_2.i(youtubePlayer, lifecycle.getCurrentState() == Lifecycle.State.RESUMED, videoId, 5.0f);
            }
        };
        i3.a_2.a_3 opts = new i3.a_2.a_3();
        // "controls" set to 0 is the YouTube IFrame player parameter that hides the built-in
        // controls, which leaves only the inflated custom UI.
        String key = "controls";
        opts.a(key, DEFAULT_VALUE);
        i3.a_2 playerOptions = new i3.a_2(opts.a);
        // This must run before the check below, which throws if c is still true, and before the
        // manual initialisation.
        youTubePlayerView.setEnableAutomaticInitialization(false);
        if (youTubePlayerView.c) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false");
        }
        youTubePlayerView.a.a(listener, true, playerOptions);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is only called if the manifest declares that the activity handles orientation
        // changes. Landscape calls a() and portrait calls b(), and any other orientation is
        // ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.a();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.b();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);

        TextView copyclaimtext = findViewById(R.id.copyclaimtext);
        RelativeLayout rateapp = findViewById(R.id.rateapp);
        RelativeLayout sharevideo = findViewById(R.id.sharevideo);

        copyclaimtext.setText(AdConfigHolder.config.getText_for_claim());
        copyclaimtext.setMovementMethod(LinkMovementMethod.getInstance());
        // The launching intent must carry a "ytid" string extra. With no extras at all getExtras()
        // returns null and this line throws.
        videoId = getIntent().getExtras().getString("ytid");
        rateapp.setOnClickListener(new QuizClickListener(PlayvideoActivity.this, 3));
        sharevideo.setOnClickListener(new ShareClickListener(PlayvideoActivity.this, 3));
        // A failed player setup is swallowed so the rest of the screen still appears.
        try {
            initPlayer(videoId);
        } catch (Exception e) {
        }

        // The native ad loads only when the flag is exactly 1.
        if (AdConfigHolder.config.getNative_ads_on_play_video() == 1) {
            try {
                nativeAdContainer = findViewById(R.id.native_ad_container);
                ShimmerFrameLayout shimmerViewContainer = findViewById(R.id.shimmer_view_container);
                AdManager.initialize();
                AdManager.loadNativeAd(PlayvideoActivity.this, nativeAdContainer, shimmerViewContainer);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        youTubePlayerView.release();
    }
}
