package audio;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Play/pause state of the video screen's custom controls. OptionClickListener's default branch
 * reads playing, calls pause or play on player, and then flips the flag; CustomPlayerUiController
 * sets the flag again from the state the player reports.
 */
public final class PlaybackToggle {
    public final YouTubePlayer player;
    /** False until the player reports that it plays. */
    public boolean playing;

    public PlaybackToggle(YouTubePlayer player) {
        this.player = player;
    }
}
