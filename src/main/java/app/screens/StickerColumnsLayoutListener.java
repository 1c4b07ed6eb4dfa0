/*
 * Global layout listener that measures the first visible sticker pack row, works out how many
 * preview images fit in it and the gap between them, and pushes both into the static adapter held
 * by StickerActivity. Any exception inside the calculation is swallowed.
 */
package app.screens;

import android.view.ViewTreeObserver;

import com.evrirel.paino.R;
import com.evrirel.paino.fragment.StickerActivity;
import com.evrirel.paino.sticker.StickerPackAdapter;
import com.evrirel.paino.sticker.StickerPackViewHolder;

import java.util.Objects;

public final class StickerColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final StickerActivity stickerActivity;

  public StickerColumnsLayoutListener(StickerActivity stickerActivity) {
    this.stickerActivity = stickerActivity;
  }

  @Override
  public final void onGlobalLayout() {
    final StickerActivity stickerActivity = this.stickerActivity;
   Objects.requireNonNull(stickerActivity);
    try {


      final int desiredImageWidth = stickerActivity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
      final int firstVisibleItemPosition = stickerActivity.layoutManager.findFirstVisibleItemPosition();
      StickerPackViewHolder viewHolder;
      viewHolder = (StickerPackViewHolder) stickerActivity.stickerPackList.findViewHolderForAdapterPosition(firstVisibleItemPosition);
      if (viewHolder != null) {
        // Fit as many preview images into a row as possible, at most five
        final int widthOfImageRow = viewHolder.imageRowView.getMeasuredWidth();
        // Example: a 1000 px row with 180 px images gives 1000/180 = 5 columns, 100 px left over
        // and 100/4 = 25 px padding. A row narrower than one image still gets one column and zero
        // padding.
        final int max = Math.max(widthOfImageRow / desiredImageWidth, 1);
        final int maxNumberOfImagesInARow = Math.min(5, max);
        final int remainingSpace = widthOfImageRow - maxNumberOfImagesInARow * desiredImageWidth;
        final int padding = maxNumberOfImagesInARow > 1 ? remainingSpace / (maxNumberOfImagesInARow - 1) : 0;
        StickerPackAdapter adapter = StickerActivity.stickerPackAdapter;
       adapter.stickerPadding = padding;
        // Padding is stored on every pass, but the list is rebound only when the column count
        // changes, which avoids a full refresh on each layout.
        if (adapter.maxStickersInRow != maxNumberOfImagesInARow) {
         adapter.maxStickersInRow = maxNumberOfImagesInARow;
          adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception ignored) {

    }

  }
}
