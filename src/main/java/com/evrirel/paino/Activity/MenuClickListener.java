/*
 * A single click listener shared by several screens; the action code picks both the activity type
 * it expects and what the click does. Codes 0 to 2 go through AdManager.showAd with a target
 * intent, and any other code sends a back press to a video list screen.
 */
package com.evrirel.paino.Activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.tube.VideolistActivity;

import ads.AdManager;

public final class MenuClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Must match the activity's real type: 0 needs QuizoptionActivity, 1 ThirdActivity, 2
     * CallActivity, and any other value VideolistActivity. A mismatch throws ClassCastException on
     * click.
     */
    public final int action;

    public MenuClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuizoptionActivity quizoptionActivity = (QuizoptionActivity) this.activity;
                // The boolean passed to showAd differs by case: false here, true for codes 1 and
                // 2.
                AdManager.showAd(quizoptionActivity, new Intent(quizoptionActivity, WordquizActivity.class), false);
                return;
            case 1:
                ThirdActivity thirdActivity = (ThirdActivity) this.activity;
                AdManager.showAd(thirdActivity, new Intent(thirdActivity, MainActivity.class), true);
                return;
            case 2:
                CallActivity callActivity = (CallActivity) this.activity;
                AdManager.showAd(callActivity, new Intent(callActivity, QuizoptionActivity.class), true);
                return;
            // Every code other than 0, 1 and 2 ends here, negative values included.
            default:
                VideolistActivity videolistActivity = (VideolistActivity) this.activity;
                videolistActivity.onBackPressed();
                return;
        }
    }
}
