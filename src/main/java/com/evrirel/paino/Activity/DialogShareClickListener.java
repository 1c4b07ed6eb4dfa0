/*
 * Click handler keyed by a kind number: kind 0 asks whether to replay the chat, kind 1 marks quiz
 * option "d" as chosen, kind 2 opens an external link from the ad configuration, kind 3 passes an
 * AudioCall intent from CallActivity, and any other kind passes an intent for this package's
 * MainActivity from the tube MainActivity. Kinds 3 and up go through AdManager.showAd with an
 * intent and a flag, while kind 2 starts its view intent directly.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AlertDialog;

import com.evrirel.paino.R;
import com.evrirel.paino.fragment.CallActivity;
import com.safedk.android.utils.Logger;

import ads.AdConfigHolder;
import ads.AdManager;

public final class DialogShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogShareClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) this.target;
                AlertDialog create = new AlertDialog.Builder(chatActivity).create();
                create.setMessage("Do you want to Replay Chat ?");
                // "Yes" restarts the chat through ChatResetListener.
                create.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new ChatResetListener(chatActivity));
                // No uses DismissDialogListener, so the chat is left as it is.
                create.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DismissDialogListener());
                create.show();
                return;
            }
            case 1: {
                QuizLoadCallback quizLoadCallback = (QuizLoadCallback) this.target;
                quizLoadCallback.activity.selectedAnswer = "d";
                // Option 4 gets the selection colour and the others their own colours, so every
                // pick repaints all four.
                quizLoadCallback.activity.backLayout1.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option1color));
                quizLoadCallback.activity.backLayout2.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option2color));
                quizLoadCallback.activity.backLayout3.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option3color));
                quizLoadCallback.activity.backLayout4.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.selectoptioncolor));

                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(50L);
                alphaAnimation.setStartOffset(20L);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                quizLoadCallback.activity.option4Text.startAnimation(alphaAnimation);
                quizLoadCallback.activity.option1Text.clearAnimation();
                quizLoadCallback.activity.option2Text.clearAnimation();
                quizLoadCallback.activity.option3Text.clearAnimation();
                return;
            }
            case 2: {
                StartActivity startActivity = (StartActivity) this.target;
                // The link is read from the static AdConfigHolder.config at click time, so that
                // config must already be set when this button is clicked.
                startActivitySafely(startActivity, new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigHolder.config.getNotlive_app_link())));

                return;
            }
            case 3: {
                CallActivity callActivity = (CallActivity) this.target;
                AdManager.showAd(callActivity, new Intent(callActivity, AudioCall.class), false);
                return;
            }
            default: {
                com.evrirel.paino.tube.MainActivity mainActivity = (com.evrirel.paino.tube.MainActivity) this.target;

                // Both classes are named MainActivity: the source is the one in the tube package
                // and the destination the one in this package.
                AdManager.showAd(mainActivity, new Intent(mainActivity, MainActivity.class), true);
                return;
            }
        }
    }

    /** Logs the call and starts the activity; a null intent is ignored. */
    public static void startActivitySafely(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
