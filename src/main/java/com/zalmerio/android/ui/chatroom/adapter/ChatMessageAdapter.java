/*
 * Keeps its own list of messages and puts each new one at index 0, notifying just that insert, so
 * position 0 is always the newest. Clearing empties the list and redraws every row. Each row shows
 * its message's sendable text with link movement so that spans in it can be tapped, and a tap on
 * the row reports its current position to the click listener.
 */
package com.zalmerio.android.ui.chatroom.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.chatroom.BaseChatModel;
import com.zalmerio.android.data.model.chatroom.SysChatModel;
import com.zalmerio.android.ui.chatroom.listener.ItemClickListener;

import java.util.ArrayList;

/**
 * The room's chat lines, newest first (the list is laid out from the bottom): each line is its
 * message's text, whose sender name opens the sender.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ChatViewHolder> {
    private final Context context;
    /**
     * getMessages returns this same list, so a caller that changes it must also notify the
     * adapter.
     */
    private final ArrayList<BaseChatModel> messages = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public ChatMessageAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ArrayList<BaseChatModel> getMessages() {
        return messages;
    }

    public <T extends BaseChatModel> void addMessage(T message) {
        // Example: with [b, a], adding c gives [c, b, a], and only position 0 is announced.
        messages.add(0, message);
        notifyItemInserted(0);
    }

    public void addSysMessage(SysChatModel message) {
        addMessage(message);
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChatViewHolder holder, int position) {
        holder.text.setText(messages.get(position).getSendableString(context));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Read at tap time because each insert at 0 moves every row down; during a
                    // change it can be NO_POSITION.
                    itemClickListener.onUserItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChatViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.txt_chat_message);
            // Link movement lets clickable spans in the text answer taps.
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
