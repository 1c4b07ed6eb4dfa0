/*
 * Renders a chat transcript with two bubble layouts. getItemViewType maps each ChatMessage by its
 * type field, and onCreateViewHolder inflates the matching layout. onBindViewHolder asks
 * getItemViewType again to choose which holder class to cast to before setting the message text.
 * The list passed to the constructor is stored and read on every call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrirel.paino.R;

import chat.ChatMessage;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<ChatMessage> messages;
    /**
     * View-type codes handed to RecyclerView; they only need to differ from each other, and both
     * create and bind compare against these fields rather than literals.
     */
    public int youViewType = 2;
    public int meViewType = 1;

    @Override
    public final int getItemViewType(int i) {
        // Message type 1 selects the "me" layout; any other value, such as 0 or 2, falls to the
        // "you" layout.
        if (this.messages.get(i).type == 1) {
            return this.meViewType;
        }
        return this.youViewType;
    }

    public final class YouViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public YouViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text_chat_you);
        }
    }

    public ChatAdapter(Context context, ArrayList<ChatMessage> arrayList) {
        this.context = context;
        this.messages = arrayList;
    }

    public final class MeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public MeViewHolder(View view) {
            super(view);
            this.text = view.findViewById(R.id.text_chat_me);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == this.meViewType) {
            return new MeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.card_view_chat_msg_me, viewGroup, false));
        }
        if (i == this.youViewType) {
            return new YouViewHolder(LayoutInflater.from(this.context).inflate(R.layout.card_view_chat_msg_you, viewGroup, false));
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast follows the same type decision that onCreateViewHolder used, so the holder
        // class matches the layout created for this position's message.
        ChatMessage chatitem = this.messages.get(i);
        (getItemViewType(i) == this.meViewType ? ((MeViewHolder) viewHolder).text : ((YouViewHolder) viewHolder).text).setText(chatitem.text);
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }
}
