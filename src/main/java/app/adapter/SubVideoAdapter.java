/*
 * Fills the horizontal row of video thumbnails that VideoListAdapter nests inside each category
 * row. Entry i of its cat1 list is bound to a card whose image address joins the config prefix,
 * the entry's getImage value and the config suffix. The card's SubVideoClickListener opens the
 * player with that same value. Binding errors appear as a toast.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrirel.paino.R;
import com.evrirel.paino.model.CategoryModel;

import ads.AdConfigHolder;

import java.util.ArrayList;

public final class SubVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<CategoryModel.data.cat1> items;

    public SubVideoAdapter(ArrayList<CategoryModel.data.cat1> arrayList, Activity activity) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type lets every thumbnail holder be reused for any position.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubVideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subvideolist, null));
    }

    public final class SubVideoViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout card;
        public final ImageView thumb;

        public SubVideoViewHolder(View view) {
            super(view);
            this.card = view.findViewById(R.id.cardlout);
            this.thumb = view.findViewById(R.id.imagethumb);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        try {
            SubVideoViewHolder subVideoViewHolder = (SubVideoViewHolder) viewHolder;
            Glide.with(this.activity).load(AdConfigHolder.config.getYtthumburl() + this.items.get(i).getImage() + AdConfigHolder.config.getYtthumburl2()).into(subVideoViewHolder.thumb);
            // The listener keeps the adapter and the position rather than the entry, so the entry
            // is looked up in items again when the card is tapped.
            subVideoViewHolder.card.setOnClickListener(new SubVideoClickListener(this, i));
        } catch (Exception e) {
            // If the cast, the lookup or the config read throws, the message is shown briefly and
            // the remaining steps of this bind are skipped.
            Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
