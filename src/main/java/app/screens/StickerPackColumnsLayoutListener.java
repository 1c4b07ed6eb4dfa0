/*
 * Does the same column fitting as the activity version, but reads the layout manager, recycler
 * view and static adapter from StickerPackFragment. On each global layout it measures the first
 * visible pack row and fits up to five preview images. It spreads the leftover width as padding
 * and rebinds the adapter only when the column count changes.
 */
package app.screens;

import android.view.ViewTreeObserver;

import com.evrirel.paino.R;
import com.evrirel.paino.sticker.StickerPackAdapter;
import com.evrirel.paino.sticker.StickerPackViewHolder;

import java.util.Objects;

public final class StickerPackColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final StickerPackFragment fragment;

  public StickerPackColumnsLayoutListener(StickerPackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onGlobalLayout() {
    final StickerPackFragment stickerActivity = this.fragment;
   Objects.requireNonNull(stickerActivity);
    try {


      // The fragment must be attached, since the size is read through getActivity(). A detached
      // fragment, or an unset layoutManager or stickerAdapter, throws into the catch below and the
      // pass does nothing.
      final int desiredImageWidth = stickerActivity.getActivity().getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
      final int firstVisibleItemPosition = stickerActivity.layoutManager.findFirstVisibleItemPosition();
      StickerPackViewHolder viewHolder;
      // If the first visible row has no bound view holder yet, nothing changes until the next
      // layout pass.
      viewHolder = (StickerPackViewHolder) stickerActivity.recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition);
      if (viewHolder != null) {
        // Fit as many preview images into a row as possible, at most five
        final int widthOfImageRow = viewHolder.imageRowView.getMeasuredWidth();
        final int max = Math.max(widthOfImageRow / desiredImageWidth, 1);
        final int maxNumberOfImagesInARow = Math.min(5, max);
        final int remainingSpace = widthOfImageRow - maxNumberOfImagesInARow * desiredImageWidth;
        final int padding = maxNumberOfImagesInARow > 1 ? remainingSpace / (maxNumberOfImagesInARow - 1) : 0;
        StickerPackAdapter adapter = StickerPackFragment.stickerAdapter;
       adapter.stickerPadding = padding;
        if (adapter.maxStickersInRow != maxNumberOfImagesInARow) {
         adapter.maxStickersInRow = maxNumberOfImagesInARow;
          adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception ignored) {

    }

  }
}
