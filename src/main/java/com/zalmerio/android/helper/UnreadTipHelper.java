package com.zalmerio.android.helper;

import android.view.View;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.data.model.notification.NotificationDBModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The unread mark of the messages: shown while any stored conversation (NotificationStore) has
 * unread messages.
 */
public class UnreadTipHelper {

    public static void refresh(View tipView) {
        if (tipView == null) {
            return;
        }
        LiveApplication.get(tipView.getContext()).getAppComponent().dataManager().getNotificationStore().loadNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> {
                    boolean unread = false;
                    for (NotificationDBModel notification : notifications) {
                        unread |= notification.getUnread() > 0;
                    }
                    tipView.setVisibility(unread ? View.VISIBLE : View.GONE);
                }, error -> tipView.setVisibility(View.GONE));
    }
}
