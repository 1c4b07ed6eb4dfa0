/*
 * Builds a vertical list of category rows, each with a title and its own horizontal RecyclerView
 * of thumbnails. Position i reads the name from model.getCategory() and the videos from
 * model.getData(). Both lists must therefore line up index by index, and getData must have at
 * least as many entries as getCategory, whose size is the item count.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.R;
import com.evrirel.paino.model.CategoryModel;

public final class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public CategoryModel model;

    public VideoListAdapter(CategoryModel categoryModel, Activity activity) {
        this.activity = activity;
        this.model = categoryModel;
    }

    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vidolistview, null));
    }

    public final class VideoListViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public RecyclerView recycler;
        public final TextView title;

        public VideoListViewHolder(View view) {
            super(view);
            this.recycler = view.findViewById(R.id.videolistrecycler);
            this.container = view.findViewById(R.id.alllout);
            this.title = view.findViewById(R.id.titleeeee);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        try {
            VideoListViewHolder videoListViewHolder = (VideoListViewHolder) viewHolder;
            videoListViewHolder.title.setText(this.model.getCategory().get(i).getName());
            // Tapping anywhere on the row container opens the full video list for category i.
            videoListViewHolder.container.setOnClickListener(new VideoListClickListener(this, i));
            // Orientation 0 is horizontal and false keeps normal order. A fresh layout manager and
            // SubVideoAdapter are made on each bind because a recycled row may now show a
            // different category.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, 0, false);
            videoListViewHolder.recycler.setLayoutManager(linearLayoutManager);
            SubVideoAdapter subVideoAdapter = new SubVideoAdapter(this.model.getData().get(i).getCat1(), this.activity);
            videoListViewHolder.recycler.setAdapter(subVideoAdapter);
        } catch (Exception e) {
            // An exception, such as getData being shorter than getCategory, is shown as a toast
            // with its message.
            Toast.makeText(this.activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final int getItemCount() {
        return this.model.getCategory().size();
    }
}
