/*
 * Scrolls the chat list to its last item; the target is the item count minus one, so the chat
 * needs at least one message for a valid position.
 */
package com.evrirel.paino.Activity;

public final class ChatScrollRunnable implements Runnable {
    public final ChatActivity activity;

    public ChatScrollRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatActivity chatActivity = this.activity;
        chatActivity.chatList.smoothScrollToPosition(chatActivity.chatAdapter.getItemCount() - 1);
    }


}
