/*
 * Handles the Retrofit response that carries the quiz. A body is unescaped as HTML, parsed with
 * Gson into the static QuizActivity.quizModel, and then the quiz layout is shown, the current
 * question drawn, and click listeners wired to the four option cards and the next card. Any other
 * outcome hides both the layout and the spinner and shows a toast.
 */
package com.evrirel.paino.Activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evrirel.paino.model.QuizModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class QuizLoadCallback implements Callback<ResponseBody> {
    public final QuizActivity activity;

    public QuizLoadCallback(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable error) {
        this.activity.quizLayout.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.GONE);
        // The toast text is the throwable's message, which can be null.
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.body() != null) {
                // Html.fromHtml decodes entities such as &quot; back to quote characters before
                // JSON parsing; string() consumes the body.
                String json = Html.fromHtml(response.body().string()).toString();
                // Stored statically so that showQuestion and QuizClickListener read the same
                // model.
                QuizActivity.quizModel = new Gson().fromJson(json, QuizModel.class);
                this.activity.quizLayout.setVisibility(View.VISIBLE);
                this.activity.progressBar.setVisibility(View.GONE);
                QuizActivity.showQuestion(this.activity, this.activity.currentQuestion);
                // Each option card gets action 1 of a different listener class; the next card gets
                // QuizClickListener action 0, which checks the answer.
                this.activity.option1Card.setOnClickListener(new ActivityClickListener(this, 1));
                this.activity.option2Card.setOnClickListener(new ChatSendClickListener(this, 1));
                this.activity.option3Card.setOnClickListener(new OptionClickListener(this, 1));
                this.activity.option4Card.setOnClickListener(new DialogShareClickListener(this, 1));
                this.activity.nextCard.setOnClickListener(new QuizClickListener(this, 0));
                return;
            }
            // A response with no body, such as a non-success status in Retrofit, hides the quiz
            // and asks the user to retry later.
            this.activity.quizLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Try After Some Time", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any read, parse or display error ends the same way, with the exception message put
            // in front of the retry text.
            this.activity.quizLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(this.activity, e.getMessage() + "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }
}
