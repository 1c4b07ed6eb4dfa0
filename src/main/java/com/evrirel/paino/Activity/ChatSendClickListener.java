/*
 * Click handler keyed by a kind number. Kind 0 sends a chat message: it hides the keyboard and
 * raises the reply counter, then shows a rating dialog when the counter reaches maxMessageLength,
 * clicks the refresh button while isTyping is set, and otherwise adds the user's message and
 * schedules a bot reply 500 ms later. Kind 1 marks quiz option "b" as chosen, and any other kind
 * finishes the StartActivity. ChatActivity's replyIndex, isTyping, title, messages and adapter are
 * shared with ChatAutoReplyRunnable, ChatResetListener and ChatScrollRunnable.
 */
package com.evrirel.paino.Activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evrirel.paino.R;

import ads.AdManager;
import chat.ChatMessage;

public final class ChatSendClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChatSendClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChatActivity chatActivity = (ChatActivity) this.target;

                // The text is kept in title so the delayed bot reply at index 2 can greet with it.
                chatActivity.title = chatActivity.messageInput.getText().toString();
                if (chatActivity.title.isEmpty()) {
                    Toast.makeText(chatActivity, "Empty Message", Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) chatActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    View currentFocus = chatActivity.getCurrentFocus();
                    // With no focused view, a new detached View is used; its window token is null,
                    // so the hide call then has no window to act on.
                    if (currentFocus == null) {
                        currentFocus = new View(chatActivity);
                    }
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    try {
                        // The counter is raised before the check, so with maxMessageLength 5 the
                        // fifth send opens the rating dialog instead of posting; that send also
                        // sets isTyping, so later sends take the refresh-button branch until a
                        // reset clears it.
                        if (++chatActivity.replyIndex == chatActivity.maxMessageLength) {
                            chatActivity.isTyping = true;
                            AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity);
                            LinearLayout linearLayout = new LinearLayout(chatActivity);
                            RatingBar ratingBar = new RatingBar(chatActivity);
                            ratingBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            ratingBar.setNumStars(4);
                            ratingBar.setStepSize(1.0f);
                            linearLayout.addView(ratingBar);
                            builder.setIcon(android.R.drawable.btn_star_big_on);
                            builder.setTitle("Please rate us on Google Play");
                            builder.setView(linearLayout);
                            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener());
                            // OK opens the store page through ChatRateClickListener kind 0, and
                            // Cancel closes the dialog through the shared DialogCancelListener.
                            builder.setPositiveButton(android.R.string.ok, new ChatRateClickListener(chatActivity, 0)).setNegativeButton("Cancel", DialogCancelListener.INSTANCE);
                            builder.create();
                            builder.show();
                        } else if (!chatActivity.isTyping) {
                            chatActivity.messages.add(new ChatMessage(1, chatActivity.title));
                            chatActivity.messageInput.setText("");
                            chatActivity.chatAdapter.notifyDataSetChanged();
                            chatActivity.chatList.post(new ChatScrollRunnable(chatActivity));
                            // new Handler() binds to the current thread's looper, the main thread
                            // in a click handler, so the delayed reply may touch views.
                            new Handler().postDelayed(new ChatAutoReplyRunnable(chatActivity), 500);
                        } else {
                            chatActivity.refreshButton.performClick();
                        }
                    } catch (Exception unused) {
                    }
                    try {
                        AdManager.showAd(chatActivity, null, false);
                    } catch (Exception unused2) {
                    }
                }

                return;
            }
            case 1: {
                QuizLoadCallback quizLoadCallback = (QuizLoadCallback) this.target;
                quizLoadCallback.activity.selectedAnswer = "b";
                // Same selection pattern as the other option handlers, with option 2 highlighted
                // and blinking and the others reset.
                quizLoadCallback.activity.backLayout1.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option1color));
                quizLoadCallback.activity.backLayout2.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.selectoptioncolor));
                quizLoadCallback.activity.backLayout3.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option3color));
                quizLoadCallback.activity.backLayout4.setBackgroundColor(quizLoadCallback.activity.getResources().getColor(R.color.option4color));

                final AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(50L);
                alphaAnimation.setStartOffset(20L);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(Animation.INFINITE);
                quizLoadCallback.activity.option2Text.startAnimation(alphaAnimation);
                quizLoadCallback.activity.option1Text.clearAnimation();
                quizLoadCallback.activity.option3Text.clearAnimation();
                quizLoadCallback.activity.option4Text.clearAnimation();
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here and expects a StartActivity.
                StartActivity startActivity = (StartActivity) this.target;
                startActivity.finish();
                return;
            }
        }
    }
}
