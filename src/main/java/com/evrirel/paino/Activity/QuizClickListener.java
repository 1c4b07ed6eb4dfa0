/*
 * Click listener whose action code chooses among unrelated handlers: checking a quiz answer and
 * moving on, ad-gated navigation from the third and call screens, opening this app's Play Store
 * page, and confirming a high-score reset. Action 0 works on the QuizActivity reached through a
 * QuizLoadCallback and reads the static quiz model that callback fills, so it is only wired up
 * after the quiz has loaded. Launches go through startActivityLogged, which skips null intents.
 */
package com.evrirel.paino.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.evrirel.paino.R;
import com.evrirel.paino.fragment.CallActivity;
import com.evrirel.paino.tube.PlayvideoActivity;
import com.safedk.android.utils.Logger;

import ads.AdManager;
import menu.HighScoreResetListener;
import menu.MenuFragment;

public final class QuizClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Cast on click by action: 0 needs a QuizLoadCallback, 1 a ThirdActivity, 2 a CallActivity, 3
     * a PlayvideoActivity, and any other value a MenuFragment.
     */
    public final Object target;

    public QuizClickListener(Object component, int action) {
        this.action = action;
        this.target = component;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                QuizLoadCallback quizLoadCallback = (QuizLoadCallback) this.target;
                // An empty selectedAnswer means no option is chosen yet; that case only shows a
                // prompt and keeps the current question.
                if (!quizLoadCallback.activity.selectedAnswer.equals("")) {
                    // Compares the selected text with the current question's answer by exact
                    // string equality.
                    if (quizLoadCallback.activity.selectedAnswer.equals(QuizActivity.quizModel.getQuiz_details().get(quizLoadCallback.activity.currentQuestion).getAnswer())) {
                        Toast.makeText(quizLoadCallback.activity, "Right Answer", Toast.LENGTH_SHORT).show();
                        // Clearing the selection, restoring the four option colours and stopping
                        // their animations gets the layout ready for the next question.
                        quizLoadCallback.activity.selectedAnswer = "";
                        quizLoadCallback.activity.backLayout1.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option1color));
                        quizLoadCallback.activity.backLayout2.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option2color));
                        quizLoadCallback.activity.backLayout3.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option3color));
                        quizLoadCallback.activity.backLayout4.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option4color));
                        quizLoadCallback.activity.option1Text.clearAnimation();
                        quizLoadCallback.activity.option2Text.clearAnimation();
                        quizLoadCallback.activity.option3Text.clearAnimation();
                        quizLoadCallback.activity.option4Text.clearAnimation();
                        // Advances only while a question remains. With 5 questions and
                        // currentQuestion 3, 4 > 3 shows question 4; at currentQuestion 4 the quiz
                        // screen is closed instead.
                        if (QuizActivity.quizModel.getQuiz_details().size() - 1 > quizLoadCallback.activity.currentQuestion) {
                            // The pre-increment stores the new index on the activity before
                            // showQuestion receives it.
                            QuizActivity.showQuestion(quizLoadCallback.activity, ++quizLoadCallback.activity.currentQuestion);
                            // No intent is passed, so showAd gets no screen to move to; the next
                            // question is already on screen.
                            AdManager.showAd(quizLoadCallback.activity, null, false);
                            return;
                        } else {
                            quizLoadCallback.activity.onBackPressed();
                            return;
                        }
                    } else {
                        // A wrong answer shows the correct one and leaves selectedAnswer and
                        // currentQuestion unchanged.
                        Toast.makeText(quizLoadCallback.activity, "Answer Is : " + QuizActivity.quizModel.getQuiz_details().get(quizLoadCallback.activity.currentQuestion).getAnswer(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(quizLoadCallback.activity, "Please Select Option", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                ThirdActivity thirdActivity = (ThirdActivity) this.target;
                AdManager.showAd(thirdActivity, new Intent(thirdActivity, MainActivity.class), true);
                return;
            case 2:
                CallActivity callActivity = (CallActivity) this.target;
                AdManager.showAd(callActivity, new Intent(callActivity, ChatActivity.class), false);
                return;
            case 3:
                PlayvideoActivity playvideoActivity = (PlayvideoActivity) this.target;
                try {
                    // Builds a Play Store details link from this app's package name.
                    startActivityLogged(playvideoActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + playvideoActivity.getApplicationContext().getPackageName())));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                MenuFragment menuFragment = (MenuFragment) this.target;
                // The positive button runs HighScoreResetListener for this fragment; the negative
                // button has a null listener and only closes the dialog.
                new AlertDialog.Builder(menuFragment.getContext()).setTitle("Confirmation").setMessage("Are you sure you want to reset all the high scores??").setPositiveButton(R.string.btn_highscore_reset, new HighScoreResetListener(menuFragment)).setNegativeButton(R.string.btn_cancel_string, null).setIcon(android.R.drawable.ic_dialog_alert).show();
                return;
        }
    }

    // Logs the call and ignores a null intent before starting the activity
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
