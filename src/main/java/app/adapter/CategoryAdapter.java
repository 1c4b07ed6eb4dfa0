/*
 * Shows each category of a shared CategoryModel as a card in a RecyclerView. For position i,
 * onBindViewHolder reads entry i of model.getCategory() for both the thumbnail key and the title.
 * getItemCount returns the size of that same list, so binding and counting index one list. A
 * CategoryClickListener that holds the position opens the video list for that category.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrirel.paino.R;
import com.evrirel.paino.model.CategoryModel;

import ads.AdConfigHolder;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public CategoryModel model;

    public CategoryAdapter(CategoryModel categoryModel, Activity activity) {
        this.activity = activity;
        this.model = categoryModel;
    }

    /**
     * Every row uses the same view type, so any recycled CategoryViewHolder can be rebound to any
     * position.
     */
    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final RelativeLayout card;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.imagethumb);
            this.card = view.findViewById(R.id.cardlout);
            this.title = view.findViewById(R.id.title);
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.categorylistview, null));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        try {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
            // The image address joins three strings: the config prefix, the entry's thumb value,
            // then the config suffix. For prefix "p/", thumb "abc" and suffix ".jpg" the request
            // is "p/abc.jpg".
            Glide.with(this.activity).load(AdConfigHolder.config.getYtthumburl() + this.model.getCategory().get(i).getThumb() + AdConfigHolder.config.getYtthumburl2()).into(categoryViewHolder.thumb);
            categoryViewHolder.title.setText(this.model.getCategory().get(i).getName());
            categoryViewHolder.card.setOnClickListener(new CategoryClickListener(this, i));
        } catch (Exception e) {
            // An exception from the cast, the list access or the config read is shown as a short
            // toast of its message, so it does not crash the bind.
            Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getItemCount() {
        return this.model.getCategory().size();
    }
}
