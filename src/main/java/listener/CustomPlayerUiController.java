package listener;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.evrirel.paino.Activity.OptionClickListener;
import com.evrirel.paino.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import audio.PlaybackToggle;

/**
 * Drives the customui controls that PlayvideoActivity inflates over the player. The play/pause
 * button goes through OptionClickListener (kind 3) with a PlaybackToggle of this player, and the
 * full-screen button toggles the player view's full screen. Registered as a player listener, it
 * keeps the toggle's flag and the button's label in step with the state the player reports; as a
 * full-screen listener, it relabels the full-screen button.
 */
public final class CustomPlayerUiController extends AbstractYouTubePlayerListener implements YouTubePlayerFullScreenListener {
    public final PlaybackToggle toggle;
    public final Button playPauseButton;
    public final Button fullScreenButton;

    public CustomPlayerUiController(Context context, View customUi, YouTubePlayer player, YouTubePlayerView youTubePlayerView) {
        this.toggle = new PlaybackToggle(player);
        this.playPauseButton = customUi.findViewById(R.id.video_play_pause);
        this.fullScreenButton = customUi.findViewById(R.id.video_full_screen);
        this.playPauseButton.setOnClickListener(new OptionClickListener(this.toggle, 3));
        this.fullScreenButton.setOnClickListener(view -> youTubePlayerView.toggleFullScreen());
    }

    @Override
    public final void onStateChange(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerState state) {
        // Buffering keeps the last state; any other state than playing counts as stopped.
        if (state == PlayerConstants.PlayerState.BUFFERING) {
            return;
        }
        this.toggle.playing = state == PlayerConstants.PlayerState.PLAYING;
        this.playPauseButton.setText(this.toggle.playing ? R.string.video_pause : R.string.video_play);
    }

    @Override
    public final void onYouTubePlayerEnterFullScreen() {
        this.fullScreenButton.setText(R.string.video_exit_full_screen);
    }

    @Override
    public final void onYouTubePlayerExitFullScreen() {
        this.fullScreenButton.setText(R.string.video_full_screen);
    }
}
