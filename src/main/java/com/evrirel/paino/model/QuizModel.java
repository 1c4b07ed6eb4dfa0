package com.evrirel.paino.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The quiz JSON of the config's quiz_link. One file holds both quizzes: quiz_details for the Q&A
 * quiz and word_quiz_details for the word quiz.
 */
@Keep
public class QuizModel implements Serializable {

    @SerializedName("quiz_details")
    private ArrayList<quiz_details> quiz_details;

    @SerializedName("word_quiz_details")
    private ArrayList<word_quiz_details> word_quiz_details;

    /**
     * One Q&A question with four options. answer is the letter of the right option, "a" to "d",
     * as QuizClickListener compares it with the letter picked.
     */
    @Keep
    public class quiz_details {
        @SerializedName("que")
        private String que;

        @SerializedName("optiona")
        private String optiona;

        @SerializedName("optionb")
        private String optionb;

        @SerializedName("optionc")
        private String optionc;

        @SerializedName("optiond")
        private String optiond;

        @SerializedName("answer")
        private String answer;

        public String getQue() {
            return que;
        }

        public String getOptiona() {
            return optiona;
        }

        public String getOptionb() {
            return optionb;
        }

        public String getOptionc() {
            return optionc;
        }

        public String getOptiond() {
            return optiond;
        }

        public String getAnswer() {
            return answer;
        }
    }

    /**
     * One word-quiz question: six words shown as hints and the word to type, compared exactly.
     */
    @Keep
    public class word_quiz_details {
        @SerializedName("option1")
        private String option1;

        @SerializedName("option2")
        private String option2;

        @SerializedName("option3")
        private String option3;

        @SerializedName("option4")
        private String option4;

        @SerializedName("option5")
        private String option5;

        @SerializedName("option6")
        private String option6;

        @SerializedName("answer")
        private String answer;

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getOption5() {
            return option5;
        }

        public String getOption6() {
            return option6;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public ArrayList<quiz_details> getQuiz_details() {
        return quiz_details;
    }

    public ArrayList<word_quiz_details> getWord_quiz_details() {
        return word_quiz_details;
    }
}
