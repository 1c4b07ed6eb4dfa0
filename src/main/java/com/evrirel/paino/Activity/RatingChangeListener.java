/*
 * Receives rating bar changes and ignores them; the chosen rating is not stored anywhere.
 */
package com.evrirel.paino.Activity;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    }
}
