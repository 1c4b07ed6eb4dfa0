/*
 * Click handler keyed by a kind number: kind 0 opens AudioCall from the chat, kind 1 marks quiz
 * option "c" as chosen, kind 2 opens the privacy screen from StartActivity, and any other kind
 * toggles play and pause on a PlaybackToggle. Kinds 0 and 2 start their activities directly
 * through startActivitySafely rather than through the ad manager.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evrirel.paino.R;
import com.safedk.android.utils.Logger;

import audio.PlaybackToggle;

public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) this.target;
                startActivitySafely(chatActivity, new Intent(chatActivity, AudioCall.class));
                return;
            }
            case 1: {
                QuizLoadCallback quizLoadCallback = (QuizLoadCallback) this.target;

                // Each of the four option handlers writes its own letter, a to d, into
                // selectedAnswer, so the last tap wins.
                quizLoadCallback.activity.selectedAnswer = "c";

                quizLoadCallback.activity.backLayout1.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option1color));
                quizLoadCallback.activity.backLayout2.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option2color));
                quizLoadCallback.activity.backLayout3.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.selectoptioncolor));
                quizLoadCallback.activity.backLayout4.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option4color));

                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(50L);
                alphaAnimation.setStartOffset(20L);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                // Only option 3 blinks; clearing the others stops a blink left from an earlier
                // pick.
                quizLoadCallback.activity.option3Text.startAnimation(alphaAnimation);
                quizLoadCallback.activity.option1Text.clearAnimation();
                quizLoadCallback.activity.option2Text.clearAnimation();
                quizLoadCallback.activity.option4Text.clearAnimation();
                return;
            }
            case 2: {
                StartActivity startActivity = (StartActivity) this.target;
                startActivitySafely(startActivity, new Intent(startActivity, Privacy.class));
                return;
            }
            default: {
                PlaybackToggle playbackToggle = (PlaybackToggle) this.target;
                // The playing flag is the only record of state and is flipped after the call, so
                // it must start in step with the player: if it is true, a tap pauses and sets it
                // false, and the next tap plays and sets it true.
                if (playbackToggle.playing) {
                    playbackToggle.player.pause();
                } else {
                    playbackToggle.player.play();
                }
                playbackToggle.playing = !playbackToggle.playing;
                return;
            }
        }
    }

    /** Logs the call and starts the activity; a null intent is ignored. */
    public static void startActivitySafely(Context context, Intent intent) {
        // Logging happens before the null check, so a line is written even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
