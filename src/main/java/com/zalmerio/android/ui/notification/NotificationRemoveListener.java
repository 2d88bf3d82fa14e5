package com.zalmerio.android.ui.notification;

/** Takes a conversation off the notification list (its row's delete). */
public interface NotificationRemoveListener {
    void removeNotification(int position);
}
