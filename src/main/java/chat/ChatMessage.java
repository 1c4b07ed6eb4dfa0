package chat;

/**
 * One line of the chat. type 1 is a message sent by the user, 2 a bot reply; ChatAdapter shows
 * type 1 with the "me" layout and any other type with the "you" layout.
 */
public final class ChatMessage {
    public final int type;
    public final String text;

    public ChatMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
