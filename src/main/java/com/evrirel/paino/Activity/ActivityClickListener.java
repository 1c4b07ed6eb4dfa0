/*
 * One click handler shared by several screens: the constructor stores a target object and a kind
 * number, and onClick casts the target to the type that kind expects and acts on it. Kind 0
 * queries the player of a Calling screen, kind 1 marks quiz option "a" as chosen, and kind 2
 * records that the conditions were accepted and closes the policy dialog. Any other kind hands the
 * hosting activity of a CallFragment and an intent for the tube MainActivity to AdManager.showAd.
 * A target that does not match its kind fails with ClassCastException at click time.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evrirel.paino.R;

import ads.AdManager;
import app.screens.CallFragment;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast per kind, so each caller must pair a kind with the matching target
     * type.
     */
    public final Object target;

    public ActivityClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Calling calling = (Calling) this.target;
                calling.player.isPlaying();
                return;
            }
            case 1: {
                QuizLoadCallback quizLoadCallback = (QuizLoadCallback) this.target;
                quizLoadCallback.activity.selectedAnswer = "a";
                // Option 1 gets the selection colour while options 2 to 4 are reset to their own
                // colours, so only one option looks chosen after each click, whatever was picked
                // before.
                quizLoadCallback.activity.backLayout1.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.selectoptioncolor));
                quizLoadCallback.activity.backLayout2.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option2color));
                quizLoadCallback.activity.backLayout3.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option3color));
                quizLoadCallback.activity.backLayout4.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option4color));

                // Blinks the chosen option's text with 50 ms fades that reverse and repeat forever.
                // It stops only when clearAnimation is called as another option is picked.
                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(50L);
                alphaAnimation.setStartOffset(20L);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                quizLoadCallback.activity.option1Text.startAnimation(alphaAnimation);
                quizLoadCallback.activity.option2Text.clearAnimation();
                quizLoadCallback.activity.option3Text.clearAnimation();
                quizLoadCallback.activity.option4Text.clearAnimation();
                return;
            }
            case 2: {
                StartActivity startActivity = (StartActivity) this.target;
                // Stores acceptance of the conditions in private preferences before the policy
                // dialog is closed.
                startActivity.getSharedPreferences("AppTimeHandler.SHARED_PREFERENCE", Context.MODE_PRIVATE).edit()
                        .putBoolean("AppTimeHandler.SP_CONDITIONS", true).apply();
                startActivity.policyDialog.dismiss();
                return;
            }
            default: {
                CallFragment callFragment = (CallFragment) this.target;


                AdManager.showAd(callFragment.getActivity(),new Intent(callFragment.getActivity(), com.evrirel.paino.tube.MainActivity.class), true);
                return;
            }
        }
    }
}
