/*
 * Shows a list of cat1 entries as thumbnail cards. Each entry's getImage value serves twice. It is
 * placed between the two config strings to form the Glide image address. It is also passed by
 * SubCategoryClickListener as the "ytid" extra when the card is tapped. The list is kept by
 * reference, and its size is the item count.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrirel.paino.R;
import com.evrirel.paino.model.CategoryModel;

import ads.AdConfigHolder;

import java.util.ArrayList;

public final class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<CategoryModel.data.cat1> items;

    public SubCategoryAdapter(ArrayList<CategoryModel.data.cat1> arrayList, Activity activity) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type means any holder can be reused for any position.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubCategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.subcategorylistview, null));
    }

    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final RelativeLayout card;

        public SubCategoryViewHolder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.imagethumb);
            this.card = view.findViewById(R.id.cardlout);
            TextView title = view.findViewById(R.id.title);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        try {
            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) viewHolder;
            // The click listener is set before the image load, so the card still opens the player
            // even if building the image address throws.
            subCategoryViewHolder.card.setOnClickListener(new SubCategoryClickListener(this, i));
            // Exceptions thrown here are swallowed without a message, whereas the other adapters
            // in this package show a toast.
            Glide.with(this.activity).load(AdConfigHolder.config.getYtthumburl() + this.items.get(i).getImage() + AdConfigHolder.config.getYtthumburl2()).into(subCategoryViewHolder.thumb);
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        // An empty list yields no cards; the size is read fresh on each call.
        return this.items.size();
    }
}
