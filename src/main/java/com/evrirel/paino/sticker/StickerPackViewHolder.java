package com.evrirel.paino.sticker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.R;

/**
 * One row of the pack list (layout sticker_pack_list_item). imageRowView holds the preview images;
 * its measured width decides how many fit (see the columns layout listeners).
 */
public class StickerPackViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView titleView;
    public final TextView publisherView;
    public final TextView filesizeView;
    public final LinearLayout imageRowView;

    public StickerPackViewHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        filesizeView = itemView.findViewById(R.id.sticker_pack_filesize);
        imageRowView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);
    }
}
