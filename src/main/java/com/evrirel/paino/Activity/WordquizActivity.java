/*
 * Word quiz screen. It hides the quiz layout, shows a native ad, and requests quiz data from the
 * remote config's quiz link, with WordquizFetchCallback handling the reply. showQuestion fills the
 * six option views from the static quizModel for one question index.
 */
package com.evrirel.paino.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.evrirel.paino.model.QuizModel;
import com.evrirel.paino.retrofit.ApiiInterface;

import ads.AdConfigHolder;
import ads.AdManager;
import network.RetrofitClient;

public class WordquizActivity extends AppCompatActivity {
    /**
     * Question position, starting at 0; nothing in this class changes it.
     */
    public int index=0;
    /**
     * Static, so every instance shares it. showQuestion reads it, but nothing in this class
     * assigns it.
     */
    public static QuizModel quizModel ;
    public ImageView backIcon;
    public RelativeLayout quizLayout;
    public ProgressBar progressBar;
    public CardView nextCard;
    public EditText answerInput;
    public TextView option1View,option2View,option3View  ,option4View,option5View  ,option6View;
@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordquiz);
    progressBar=findViewById(R.id.progrwssabr);
    quizLayout =findViewById(R.id.quizlout);
    backIcon=findViewById(R.id. backicon);
    option1View=findViewById(R.id.option1);
    option2View=findViewById(R.id.option2);
    option3View=findViewById(R.id.option3);
    option4View=findViewById(R.id.option4);
    answerInput=findViewById(R.id.edittext);
    option5View=findViewById(R.id.option5);
    option6View=findViewById(R.id.option6);
    nextCard=findViewById(R.id.nextcard);

    backIcon.setOnClickListener(new NavigationClickListener(this,1));


    // Hidden until data arrives; it stays hidden if the request cannot even be built.
    quizLayout.setVisibility(View.GONE);
        try {
            FrameLayout adview= findViewById(R.id.native_ad_container);
            ShimmerFrameLayout shimmer=findViewById(R.id.shimmer_view_container);

          AdManager.getInstance();
          AdManager.showNativeAd(this,adview,shimmer);}catch (Exception e){};

    try{
        ApiiInterface apiInterface=RetrofitClient.getClient("https://appconfig.example").create(ApiiInterface.class);
        // Reads the quiz link from AdConfigHolder.config, which must be non-null here. The reply
        // and network failures are handled asynchronously by WordquizFetchCallback.
        apiInterface.getAppStructure(AdConfigHolder.config.getQuiz_link())
                .enqueue(new WordquizFetchCallback(this));

    }catch (Exception e){
        quizLayout.setVisibility(View.GONE);

        Toast.makeText(this, "Try After Some Time", Toast.LENGTH_SHORT).show();
    }
    }


    /**
     * Requires quizModel to be set and currentIndex to be from 0 to size minus 1 of
     * getWord_quiz_details(). Otherwise get throws IndexOutOfBoundsException; with three
     * questions, index 2 is the last valid one. The list is fetched again for each of the six
     * options.
     */
    public static void showQuestion(WordquizActivity wordquizActivity, int currentIndex) {
        wordquizActivity.option1View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption1());
        wordquizActivity.option2View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption2());
        wordquizActivity.option3View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption3());
        wordquizActivity.option4View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption4());
        wordquizActivity.option5View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption5());
        wordquizActivity.option6View.setText(quizModel.getWord_quiz_details().get(currentIndex).getOption6());
    }
}
