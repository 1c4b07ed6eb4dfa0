/*
 * Fills each row of the pack list from a StickerPack, and rebuilds the preview strip on every bind
 * because holders are recycled. stickerPadding and maxStickersInRow are read only at bind time, so
 * new values show once rows are bound again. The row tap hands a StickerAction for that pack to
 * PauseMenuClickListener with code 4.
 */
package com.evrirel.paino.sticker;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.Activity.PauseMenuClickListener;
import com.evrirel.paino.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Lists installed packs: name, publisher, total size and the first maxStickersInRow stickers as
 * previews, stickerPadding apart. Both are set by the columns layout listeners; until the first
 * layout pass maxStickersInRow is 0 and rows show no previews. A row tap opens the pack page.
 */
public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackViewHolder> {
    public final List<StickerPack> stickerPacks;
    public final Activity activity;
    public int stickerPadding;
    public int maxStickersInRow;

    public StickerPackAdapter(List<StickerPack> stickerPacks, Activity activity) {
        this.stickerPacks = stickerPacks;
        this.activity = activity;
    }

    @NonNull
    @Override
    public StickerPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerPackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_pack_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerPackViewHolder holder, int position) {
        StickerPack stickerPack = stickerPacks.get(position);
        holder.titleView.setText(stickerPack.name);
        holder.publisherView.setText(stickerPack.publisher);
        holder.filesizeView.setText(Formatter.formatShortFileSize(activity, stickerPack.totalSize));
        holder.container.setOnClickListener(new PauseMenuClickListener(new StickerAction(activity, stickerPack), 4));
        // A recycled holder still carries the previous pack's previews; without this, images would
        // pile up across binds.
        holder.imageRowView.removeAllViews();
        // E.g. maxStickersInRow 5 and a 3-sticker pack give 3 previews, and a 40-sticker pack
        // gives 5.
        int count = Math.min(maxStickersInRow, stickerPack.stickers.size());
        for (int i = 0; i < count; i++) {
            SimpleDraweeView imageView = (SimpleDraweeView) LayoutInflater.from(activity)
                    .inflate(R.layout.sticker_pack_list_image_item, holder.imageRowView, false);
            imageView.setImageURI(StickerPackLoader.getStickerAssetUri(stickerPack.identifier, stickerPack.stickers.get(i).imageFileName));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Only the gaps between images are padded, so 3 previews use 2 gaps and the first sits
            // flush left.
            params.leftMargin = i == 0 ? 0 : stickerPadding;
            holder.imageRowView.addView(imageView);
        }
    }

    @Override
    public int getItemCount() {
        return stickerPacks.size();
    }
}
