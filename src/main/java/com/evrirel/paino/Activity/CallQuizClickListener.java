/*
 * Click handler that routes on a kind number. Kind 0 starts the Calling screen only once camera
 * access is granted, kind 1 opens CallActivity, kind 2 checks the typed word-quiz answer and moves
 * on, and any other kind opens the chat from a CallFragment. Screen changes go through
 * AdManager.showAd with an intent and a flag. The word-quiz branch reads the question list from
 * the static WordquizActivity.quizModel and the index on the activity, so it may only be wired
 * once that model has loaded, as WordquizFetchCallback does.
 */
package com.evrirel.paino.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.evrirel.paino.fragment.CallActivity;

import ads.AdManager;
import app.screens.CallFragment;

public final class CallQuizClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallQuizClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                VideoCallActivity videoCallActivity = (VideoCallActivity) this.target;
                // Runtime permission checks exist only from API 23.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || videoCallActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    AdManager.showAd(videoCallActivity, new Intent(videoCallActivity, Calling.class), true);
                    return;
                } else {
                    // Request code 1 identifies this request when the activity receives the
                    // permission result; the Calling screen is not opened on this path.
                    videoCallActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
            }
            case 1: {

                NextActivity nextActivity = (NextActivity) this.target;
                AdManager.showAd(nextActivity, new Intent(nextActivity, CallActivity.class), true);

                return;
            }
            case 2: {
                WordquizFetchCallback wordquizFetchCallback = (WordquizFetchCallback) this.target;
                // An empty field only shows a prompt; the answer is compared with an exact,
                // case-sensitive String.equals and no trimming.
                if (!wordquizFetchCallback.activity.answerInput.getText().toString().equals("")) {
                    if (wordquizFetchCallback.activity.answerInput.getText().toString().equals(WordquizActivity.quizModel.getWord_quiz_details().get(wordquizFetchCallback.activity.index).getAnswer())) {
                        Toast.makeText(wordquizFetchCallback.activity, "Right Answer", Toast.LENGTH_SHORT).show();
                        // Moves on while the index is before the last question: with 5 questions,
                        // indices 0 to 3 advance, and a right answer at index 4 leaves the screen
                        // through onBackPressed.
                        if (WordquizActivity.quizModel.getWord_quiz_details().size() - 1 > wordquizFetchCallback.activity.index) {
                            WordquizActivity wordquizActivity = wordquizFetchCallback.activity;
                            wordquizActivity.index++;
                            wordquizActivity.answerInput.setText(null);
                            WordquizActivity.showQuestion(wordquizActivity, wordquizActivity.index);
                            AdManager.showAd(wordquizFetchCallback.activity, null, false);
                            return;
                        }
                        wordquizFetchCallback.activity.onBackPressed();
                        return;
                    }
                    // A wrong answer shows the correct one but keeps the index, so the same
                    // question stays up.
                    Toast.makeText(wordquizFetchCallback.activity, "Answer Is : " + WordquizActivity.quizModel.getWord_quiz_details().get(wordquizFetchCallback.activity.index).getAnswer(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(wordquizFetchCallback.activity, "Please write the Answer", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                CallFragment callFragment = (CallFragment) this.target;
                Intent intent = new Intent(callFragment.getActivity(), ChatActivity.class);
                AdManager.showAd(callFragment.getActivity(), intent, false);
                return;
            }
        }
    }
}
