/*
 * Retrofit callback that loads the word quiz. On success it turns the body's HTML into plain text,
 * parses that as JSON into the static WordquizActivity.quizModel, shows the question at the
 * current index and wires the answer button. A network failure, an empty body and any parse or
 * display error each hide both the quiz layout and the spinner and show a toast.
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

public final class WordquizFetchCallback implements Callback<ResponseBody> {
    public final WordquizActivity activity;

    public WordquizFetchCallback(WordquizActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        this.activity.quizLayout.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {
            if (response.body() != null) {
                // Html.fromHtml turns entities such as &quot; back into characters before Gson
                // parses the text.
                String fromHtml = Html.fromHtml(response.body().string()).toString();
                WordquizActivity.quizModel = new Gson().fromJson(fromHtml, QuizModel.class);
                this.activity.quizLayout.setVisibility(View.VISIBLE);
                this.activity.progressBar.setVisibility(View.GONE);
                WordquizActivity.showQuestion(this.activity, this.activity.index);
                // The answer button is wired only after the model is set, since kind 2 reads
                // quizModel on every click.
                this.activity.nextCard.setOnClickListener(new CallQuizClickListener(this, 2));

            } else {
                this.activity.quizLayout.setVisibility(View.GONE);
                this.activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(this.activity, "Try After Some Time", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            this.activity.quizLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            // The exception message is joined to the hint with no space between them.
            Toast.makeText(this.activity, e.getMessage() + "Try After Some Time", Toast.LENGTH_SHORT).show();
        }
    }


}
