/*
 * Posts the bot's next chat reply: it appends a message of type 2 chosen by the activity's
 * replyIndex, refreshes the adapter, plays the ring sound and scrolls to the newest item.
 */
package com.evrirel.paino.Activity;

import chat.ChatMessage;

public final class ChatAutoReplyRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatAutoReplyRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        // Reply slot 2 is built from the user's last text held in title rather than taken from
        // botReplies; every other index must lie within botReplies.
        if (activity.replyIndex == 2) {
            activity.messages.add(new ChatMessage(2, "Nice to meet you " + activity.title + ", We are Jeffy Puppet   Family , do you know us  ? \ud83d\ude01 \ud83d\ude0a"));
        } else {
            activity.messages.add(new ChatMessage(2, activity.botReplies[activity.replyIndex]));
        }
        activity.chatAdapter.notifyDataSetChanged();
        // The ring sound plays once per bot reply, when it could be prepared.
        if (activity.ringPlayer != null) {
            activity.ringPlayer.start();
        }
        // The scroll is queued on the list so it runs after this adapter refresh has been handled.
        activity.chatList.post(new Runnable() {
            @Override
            public final void run() {
                ChatActivity chatActivity = ChatAutoReplyRunnable.this.activity;
                chatActivity.chatList.smoothScrollToPosition(chatActivity.chatAdapter.getItemCount() - 1);
            }
        });
    }


}
