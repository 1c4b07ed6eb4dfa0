/*
 * Opens the video player for one thumbnail in a nested row. When tapped, it reads the stored
 * position's entry from the adapter's list and passes its getImage value as the "ytid" extra via
 * AdManager.startActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evrirel.paino.tube.PlayvideoActivity;

import ads.AdManager;

public final class SubVideoClickListener implements View.OnClickListener {
    public final SubVideoAdapter adapter;
    public final int position;

    public SubVideoClickListener(SubVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdManager.startActivity(adapter.activity, new Intent(adapter.activity, PlayvideoActivity.class).putExtra("ytid", adapter.items.get(this.position).getImage()), false);
    }
}
