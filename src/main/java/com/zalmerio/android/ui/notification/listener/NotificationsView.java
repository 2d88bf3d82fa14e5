package com.zalmerio.android.ui.notification.listener;

import android.content.Context;

import com.zalmerio.android.data.model.notification.NotificationDBModel;

import java.util.ArrayList;

/** A list of the conversations that users' messages started, newest first. */
public interface NotificationsView {
    Context getViewContext();

    void showToast(String message);

    void showNotifications(ArrayList<NotificationDBModel> notifications);

    void onLoadFinished();
}
