/*
 * Opens the video list screen for one category card. The index captured at bind time is sent as
 * the string extra "pos", so index 3 becomes "3", and the launch goes through
 * AdManager.startActivity rather than starting the activity directly.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evrirel.paino.tube.VideolistActivity;

import ads.AdManager;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AdManager.startActivity(adapter.activity, new Intent(adapter.activity, VideolistActivity.class).putExtra("pos", "" + position), false);
    }
}
