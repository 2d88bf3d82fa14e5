/*
 * Binds a list of stored conversations to rows of item_room_notification, each showing the
 * sender's nickname, latest message and unread count. setNotifications replaces the whole list and
 * redraws every row. getNotifications hands back the same list object the adapter holds, so
 * changes made through it show only after a notify call. A delete tap reports the row's current
 * adapter position to the listener chosen in setListener.
 */
package com.zalmerio.android.ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.ui.notification.listener.NotificationsView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The conversations: the sender, the latest message and the unread count, and a delete button that
 * hands its row to the list's remove listener.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until setNotifications is called.
     */
    private ArrayList<NotificationDBModel> notifications = new ArrayList<>();
    private NotificationRemoveListener removeListener;

    @Inject
    public NotificationAdapter() {
    }

    /** The list that shows the rows; it hears their deletes when it is a remove listener too. */
    public void setListener(NotificationsView view) {
        // A view that does not implement NotificationRemoveListener leaves the field null, and
        // delete taps are then ignored. Calling this again replaces any earlier listener.
        removeListener = view instanceof NotificationRemoveListener ? (NotificationRemoveListener) view : null;
    }

    public void setNotifications(ArrayList<NotificationDBModel> notifications) {
        // The list is kept by reference, not copied.
        this.notifications = notifications;
        notifyDataSetChanged();
    }

    public ArrayList<NotificationDBModel> getNotifications() {
        return notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_notification, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row. The
        // row's views are looked up again on each bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NotificationDBModel notification = notifications.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_notification_name)).setText(notification.getUserInfo().getNickname());
        ((TextView) row.findViewById(R.id.tv_notification_message)).setText(notification.getLatestMessage());
        TextView unread = row.findViewById(R.id.tv_notification_unread);
        unread.setText(String.valueOf(notification.getUnread()));
        // A zero count hides the badge with GONE, so it takes no space. For example, getUnread()
        // of 3 shows "3".
        unread.setVisibility(notification.getUnread() > 0 ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.tv_notification_delete).setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because rows can move
            // after binding. NO_POSITION means the row is being removed or laid out, and the tap
            // is dropped.
            if (removeListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                removeListener.removeNotification(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
