/*
 * Restarts the chat when the replay dialog is confirmed: the reply counter goes back to 0, the
 * history is replaced by the first bot reply, and isTyping is cleared so ChatSendClickListener
 * posts messages again instead of clicking the refresh button.
 */
package com.evrirel.paino.Activity;

import android.content.DialogInterface;

import chat.ChatMessage;

public final class ChatResetListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;

    public ChatResetListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.replyIndex = 0;
        activity.messages.clear();
        activity.messages.add(new ChatMessage(2, activity.botReplies[activity.replyIndex]));
        activity.chatAdapter.notifyDataSetChanged();
        activity.isTyping = false;
    }


}
