/*
 * Click listener whose action code picks the type of the stored target and the navigation it
 * performs, either through AdManager.showAd or with a back press.
 */
package com.evrirel.paino.Activity;

import android.content.Intent;
import android.view.View;


import ads.AdManager;
import app.screens.CallFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Stored as Object and cast on click: action 0 needs a NextActivity, 1 a WordquizActivity, and
     * any other value a CallFragment.
     */
    public final Object target;

    public NavigationClickListener(Object component, int action) {
        this.action = action;
        this.target = component;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NextActivity nextActivity = (NextActivity) this.target;
                AdManager.showAd(nextActivity, new Intent(nextActivity, QuizoptionActivity.class), true);
                return;
            case 1:
                WordquizActivity wordquizActivity = (WordquizActivity) this.target;
                wordquizActivity.onBackPressed();
                return;
            default:
                CallFragment callFragment = (CallFragment) this.target;
                // Uses the fragment's host activity as both the ad context and the intent context,
                // so the fragment must be attached when clicked.
                AdManager.showAd(callFragment.getActivity(), new Intent(callFragment.getActivity(), AudioCall.class), false);
                return;
        }
    }
}
