/*
 * Runs a four-option quiz screen. onCreate binds the views, loads a native ad and hides the quiz
 * layout. It then requests the quiz data asynchronously, using a link taken from the config, and
 * passes the result to QuizLoadCallback, which is built with this activity. showQuestion copies
 * the question and its four options at a given index from the static quizModel into the text
 * views. That means quizModel must be set before showQuestion is called.
 */
package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrirel.paino.R;
import ads.AdManager;
import ads.AdConfigHolder;
import com.evrirel.paino.model.QuizModel;
import com.evrirel.paino.retrofit.ApiiInterface;
import network.RetrofitClient;

public class QuizActivity extends AppCompatActivity {
    /**
     * Index of the question being shown within quizModel's quiz_details list; it starts at the
     * first question.
     */
    public int currentQuestion = 0;
    /**
     * Static, so the loaded quiz is shared by every instance of this screen and outlives any one
     * of them; showQuestion reads it directly.
     */
    public static QuizModel quizModel;
    public String selectedAnswer = "";

    public RelativeLayout quizLayout, backLayout1, backLayout2, backLayout3, backLayout4;
    public ProgressBar progressBar;

    public CardView option1Card, option2Card, option3Card, option4Card, nextCard;
    public TextView option1Text, option2Text, option3Text, option4Text, questionText;

    public ImageView backIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        progressBar = findViewById(R.id.progrwssabr);
        quizLayout = findViewById(R.id.quizlout);
        backLayout1 = findViewById(R.id.relativeback1);
        backLayout2 = findViewById(R.id.relativeback2);
        backIcon = findViewById(R.id.backicon);
        backLayout3 = findViewById(R.id.relativeback3);
        backLayout4 = findViewById(R.id.relativeback4);
        option1Card = findViewById(R.id.option1card);
        option2Card = findViewById(R.id.option2card);
        option3Card = findViewById(R.id.option3card);
        option4Card = findViewById(R.id.option4card);
        nextCard = findViewById(R.id.nextcard);
        questionText = findViewById(R.id.quetext);
        option1Text = findViewById(R.id.option1);
        option2Text = findViewById(R.id.option2);
        option3Text = findViewById(R.id.option3);
        this.option4Text = findViewById(R.id.option4);
        backIcon.setOnClickListener(new PauseMenuClickListener(this, 1));
        try {
            FrameLayout frameLayout = findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
            AdManager.initAds();
            AdManager.showNativeAd(this, frameLayout, shimmerFrameLayout);
        } catch (Exception ignored) {

        }
        // Hidden until the quiz data arrives, so no empty question is ever shown.
        quizLayout.setVisibility(View.GONE);
        try {
            // enqueue returns at once; the response or network failure is delivered later to
            // QuizLoadCallback.
            RetrofitClient.getClient("https://quiz-service.example/").create(ApiiInterface.class).
                    getAppStructure(AdConfigHolder.config.getQuiz_link()).enqueue(new QuizLoadCallback(this));
        } catch (Exception e) {
            // Reached only on a synchronous failure while building or enqueuing the request, for
            // example a null config. Network errors take the callback path instead.
            quizLayout.setVisibility(View.GONE);
            Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * i must be a valid index into quiz_details: with 10 questions, 0 to 9 work and 10 throws
     * IndexOutOfBoundsException. All five lookups use the same index, so the question and its
     * options always come from one entry.
     */
    public static void showQuestion(QuizActivity quizActivity, int i) {
        quizActivity.questionText.setText(quizModel.getQuiz_details().get(i).getQue());
        quizActivity.option1Text.setText(quizModel.getQuiz_details().get(i).getOptiona());
        quizActivity.option2Text.setText(quizModel.getQuiz_details().get(i).getOptionb());
        quizActivity.option3Text.setText(quizModel.getQuiz_details().get(i).getOptionc());
        quizActivity.option4Text.setText(quizModel.getQuiz_details().get(i).getOptiond());

    }


}
