/*
 * Binds each chat message to a reused row of item_message for a ListView. The signed-in user is
 * read once, in the constructor, and decides each row's side by comparing user ids. Taps on the
 * avatar and on the status text go to listeners that can be set at any time, because they are
 * checked when the tap happens. setMessages only swaps the list, so the caller must notify the
 * adapter for the rows to redraw.
 */
package com.zalmerio.android.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.image.ImageLoader;
import com.zalmerio.android.data.model.message.MessageAdapterModel;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.message.listener.MessageAvatarListener;
import com.zalmerio.android.ui.message.listener.MessageResendListener;
import com.zalmerio.android.ui.user.helper.AvatarUrlHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages: the sender's avatar beside the text, the signed-in user's own on the other
 * side; a message going or failed says so, and a tap on a failed one sends it again.
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Read once at construction. If it is null, no message counts as the user's own, and every row
     * is laid out left to right.
     */
    private final UserModel currentUser;
    /**
     * Starts empty so the count is 0 before setMessages. Afterwards it is the caller's own list,
     * so the caller's later edits show on the next redraw.
     */
    private List<MessageAdapterModel> messages = new ArrayList<>();
    private MessageResendListener retryListener;
    private MessageAvatarListener avatarClickListener;

    public MessageAdapter(Context context) {
        this.context = context;
        this.currentUser = LiveApplication.get(context).getAppComponent().dataManager().getCurrentUser();
    }

    public void setMessages(List<MessageAdapterModel> messages) {
        this.messages = messages;
    }

    public void setRetryListener(MessageResendListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setAvatarClickListener(MessageAvatarListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public MessageAdapterModel getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the message ids rather than the positions.
        return getItem(position).getMsgId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A reused row still carries the last message's layout direction, listeners and status, so
        // each is set again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        final MessageAdapterModel model = getItem(position);
        // Compared by user id. A message whose sender id equals the signed-in user's id is
        // mirrored right to left, putting the avatar on the opposite side.
        boolean mine = currentUser != null && model.getUser() != null
                && model.getUser().getUserId() == currentUser.getUserId();
        row.setLayoutDirection(mine ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        ImageView avatar = row.findViewById(R.id.iv_message_avatar);
        if (model.getUser() != null) {
            ImageLoader.with(context).load(AvatarUrlHelper.getAvatarUrl(model.getUser(), 4)).into(avatar);
        }
        // Set again on every bind so a reused row opens this message's sender and not the one it
        // showed before.
        avatar.setOnClickListener(v -> {
            if (avatarClickListener != null && model.getUser() != null) {
                avatarClickListener.openUserProfile(model.getUser());
            }
        });

        ((TextView) row.findViewById(R.id.tv_message_content)).setText(model.getMessageModel().getContent());
        TextView status = row.findViewById(R.id.tv_message_status);
        // Any status other than sent shows the label. It reads failed for a failed message and
        // sending for every other unsent state.
        status.setVisibility(model.getStatus() == MessageAdapterModel.STATUS_SENT ? View.GONE : View.VISIBLE);
        status.setText(model.getStatus() == MessageAdapterModel.STATUS_FAILED
                ? R.string.message_status_failed : R.string.message_status_sending);
        // Only a failed message resends. The position is the one captured at bind time, an index
        // into the current message list.
        status.setOnClickListener(v -> {
            if (retryListener != null && model.getStatus() == MessageAdapterModel.STATUS_FAILED) {
                retryListener.resendMessage(position);
            }
        });
        return row;
    }
}
