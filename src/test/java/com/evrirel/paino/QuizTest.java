/*
 * Robolectric tests of the two quiz screens, each opened from its button on QuizoptionActivity and
 * fed by the HTTP server from StubServer. setUp starts that server, puts its address in
 * RetrofitClient's system property and writes an ad config whose quiz_link names the quiz file.
 * tearDown clears the property and stops the server. open() builds the options screen, waits for
 * the intent it starts, then builds the quiz and waits until its progress bar is gone or a toast
 * appears, so play begins only after the fetch has ended. Each test then taps the option cards and
 * the next card, checking toasts, backgrounds and the question index.
 */
package com.evrirel.paino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.evrirel.paino.Activity.QuizActivity;
import com.evrirel.paino.Activity.QuizoptionActivity;
import com.evrirel.paino.Activity.WordquizActivity;
import com.evrirel.paino.datamodel.AppStructureBase;
import com.evrirel.paino.model.QuizModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import ads.AdConfigHolder;
import network.RetrofitClient;
import server.StubServer;

/** Both quizzes, opened from the quiz options screen and fed by the stand-in server's quiz.json. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * A new server is started in setUp for every test.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // Requests go to the address in the server property, as the port-1 case in
        // failedFetchHidesTheQuiz shows; the link picks which file is requested.
        quizLink("https://quiz-service.example/quiz/quiz.json");
    }

    @After
    public void tearDown() {
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        server.stop(0);
    }

    private static void quizLink(String link) {
        // Replaces the whole config, so only quiz_link is set. The link is put into the JSON
        // unescaped, so it must not contain quotes.
        AdConfigHolder.config = new Gson().fromJson("{\"quiz_link\":\"" + link + "\"}", AppStructureBase.class);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 20 ms, about 60 s. On timeout it returns without failing, leaving
        // the next assertion to fail.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Clicks a button of the quiz options screen, starts the quiz it opens and waits for its fetch. */
    private static <T extends Activity> T open(int button, Class<T> cls) throws InterruptedException {
        QuizoptionActivity options = Robolectric.buildActivity(QuizoptionActivity.class).setup().get();
        options.findViewById(button).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it took, because
        // getNextStartedActivity returns each intent only once.
        await(() -> (next[0] = shadowOf(options).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // The toast count is taken before the quiz is built, so only a toast from this quiz's
        // fetch ends the wait.
        int toasts = ShadowToast.shownToastCount();
        T quiz = Robolectric.buildActivity(cls, next[0]).setup().get();
        // A GONE progress bar means the data arrived; a new toast means the fetch failed.
        await(() -> quiz.findViewById(R.id.progrwssabr).getVisibility() == View.GONE || ShadowToast.shownToastCount() > toasts);
        return quiz;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int color(View view) {
        // Assumes a plain ColorDrawable background; any other drawable fails the test with
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void qaQuizPlaysToTheEnd() throws Exception {
        QuizActivity quiz = open(R.id.qaquiz, QuizActivity.class);
        assertEquals(View.VISIBLE, quiz.quizLayout.getVisibility());
        assertEquals("How many keys does a standard piano have?", quiz.questionText.getText().toString());
        assertEquals("61", quiz.option1Text.getText().toString());
        // Next without a chosen option only shows a toast.
        quiz.nextCard.performClick();
        assertEquals("Please Select Option", toast());
        quiz.option1Card.performClick();
        // The chosen option's layout is coloured with selectoptioncolor.
        assertEquals(quiz.getColor(R.color.selectoptioncolor), color(quiz.backLayout1));
        quiz.nextCard.performClick();
        // A wrong choice shows the correct letter and stays on question 0.
        assertEquals("Answer Is : c", toast());
        assertEquals(0, quiz.currentQuestion);
        View[] cards = {quiz.option1Card, quiz.option2Card, quiz.option3Card, quiz.option4Card};
        // quizModel is a static field, so the fetched questions are read from the activity class.
        List<QuizModel.quiz_details> questions = QuizActivity.quizModel.getQuiz_details();
        assertTrue(questions.size() >= 5);
        for (QuizModel.quiz_details question : questions) {
            assertEquals(question.getQue(), quiz.questionText.getText().toString());
            // Answers are the letters a to d, and their index in "abcd" picks the card; for
            // example, c gives index 2, option3Card.
            cards["abcd".indexOf(question.getAnswer())].performClick();
            quiz.nextCard.performClick();
            assertEquals("Right Answer", toast());
            // After a right answer, option 1's layout is back to option1color for the next
            // question.
            assertEquals(quiz.getColor(R.color.option1color), color(quiz.backLayout1));
        }
        // The index stops at the last question, and the activity finishes instead of moving past
        // it.
        assertEquals(questions.size() - 1, quiz.currentQuestion);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wordQuizPlaysToTheEnd() throws Exception {
        WordquizActivity quiz = open(R.id.wordquiz, WordquizActivity.class);
        assertEquals(View.VISIBLE, quiz.quizLayout.getVisibility());
        // The six letter views hold the letters of the first answer, sonata, in another order.
        assertEquals("atsoan", "" + quiz.option1View.getText() + quiz.option2View.getText() + quiz.option3View.getText()
                + quiz.option4View.getText() + quiz.option5View.getText() + quiz.option6View.getText());
        quiz.nextCard.performClick();
        assertEquals("Please write the Answer", toast());
        // Sonata with a capital S is not accepted, and the toast gives the answer in lower case,
        // so the check is case-sensitive.
        quiz.answerInput.setText("Sonata");
        quiz.nextCard.performClick();
        assertEquals("Answer Is : sonata", toast());
        assertEquals(0, quiz.index);
        List<QuizModel.word_quiz_details> words = WordquizActivity.quizModel.getWord_quiz_details();
        assertTrue(words.size() >= 5);
        for (QuizModel.word_quiz_details word : words) {
            // Each word's option6 is used to confirm which word is on screen before answering.
            assertEquals(word.getOption6(), quiz.option6View.getText().toString());
            quiz.answerInput.setText(word.getAnswer());
            quiz.nextCard.performClick();
            assertEquals("Right Answer", toast());
        }
        // As in the other quiz, the index stops at the last word and the screen finishes.
        assertEquals(words.size() - 1, quiz.index);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void failedFetchHidesTheQuiz() throws Exception {
        // For a file the server does not have, both quizzes hide their layout and show a fixed
        // toast.
        quizLink("https://quiz-service.example/quiz/missing.json");
        QuizActivity quiz = open(R.id.qaquiz, QuizActivity.class);
        assertEquals(View.GONE, quiz.quizLayout.getVisibility());
        assertEquals("Try After Some Time", toast());
        WordquizActivity word = open(R.id.wordquiz, WordquizActivity.class);
        assertEquals(View.GONE, word.quizLayout.getVisibility());
        assertEquals("Try After Some Time", toast());
        // Nothing listens on port 1: the request itself fails and its error is shown.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        quiz = open(R.id.qaquiz, QuizActivity.class);
        assertEquals(View.GONE, quiz.quizLayout.getVisibility());
        // The toast text also serves as the assertion's failure message.
        assertTrue(toast(), toast().contains("127.0.0.1"));
    }
}
