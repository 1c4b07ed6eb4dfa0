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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ads.AdManager;
import ads.AdConfigHolder;

import listener.CustomPlayerUiController;

public class PlayvideoActivity extends AppCompatActivity {
    public String videoId;

    public static final int DEFAULT_VALUE = 0;
    public YouTubePlayerView youTubePlayerView;
    public FrameLayout nativeAdContainer;

    /**
     * Sets up the player by hand. It replaces the default UI with the custom one and initialises
     * with the player's own controls turned off.
     */
    public final void initPlayer(@NonNull String videoId) {
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Registered as a lifecycle observer so the view follows the activity's lifecycle.
        getLifecycle().addObserver(youTubePlayerView);
        // Keeps only the player's first child (its WebView) and inflates customui beside it. The
        // returned view is the player's inner view, which now holds the custom controls.
        final View customPlayerUi = youTubePlayerView.inflateCustomPlayerUi(R.layout.customui);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public final void onReady(@NonNull YouTubePlayer youtubePlayer) {

                CustomPlayerUiController customPlayerUiController = new CustomPlayerUiController(PlayvideoActivity.this, customPlayerUi, youtubePlayer, youTubePlayerView);
                youtubePlayer.addListener(customPlayerUiController);
                youTubePlayerView.addFullScreenListener(customPlayerUiController);

                Lifecycle lifecycle = PlayvideoActivity.this.getLifecycle();

                // Playback setup is told whether the activity was resumed at the moment the player
                // became ready: resumed loads and plays the video, otherwise it is only cued. The
                // library's boolean form of this call is hidden from Java, so the lifecycle is
                // passed and the library reads its state.
                YouTubePlayerUtils.loadOrCueVideo(youtubePlayer, lifecycle, videoId, 5.0f);
            }
        };
        // "controls" set to 0 is the YouTube IFrame player parameter that hides the built-in
        // controls, which leaves only the inflated custom UI.
        IFramePlayerOptions playerOptions = new IFramePlayerOptions.Builder().controls(DEFAULT_VALUE).build();
        // This must run before the manual initialisation, which throws while automatic
        // initialisation is still on.
        youTubePlayerView.setEnableAutomaticInitialization(false);
        youTubePlayerView.initialize(listener, true, playerOptions);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This is only called if the manifest declares that the activity handles orientation
        // changes. Landscape enters full screen and portrait leaves it, and any other orientation
        // is ignored.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.enterFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.exitFullScreen();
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
