/*
 * Opens the video list screen for one category row. The position captured at bind time is sent as
 * the string extra "pos", for example "0" for the first row, through AdManager.startActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evrirel.paino.tube.VideolistActivity;

import ads.AdManager;

public final class VideoListClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoListClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdManager.startActivity(adapter.activity, new Intent(adapter.activity, VideolistActivity.class).putExtra("pos", "" + position), false);
    }
}
