/*
 * Loads the stored conversations on an IO thread and delivers them to the attached view on the
 * main thread. It also sends deletes and unread resets, keyed by user id. Every request joins one
 * CompositeSubscription, which detachView clears, and each load callback also checks the view for
 * null. Delete and clear-unread ignore both result and error, so the view hears nothing from them
 * and the list is not reloaded.
 */
package com.zalmerio.android.ui.notification;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.ui.notification.listener.NotificationsView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/** The notification list over the conversations kept on the device (NotificationStore). */
public class NotificationPresenter {
    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    private NotificationsView view;

    @Inject
    public NotificationPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(NotificationsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        // clear() unsubscribes every pending request but, unlike unsubscribe(), leaves the
        // composite usable. Attaching again and loading therefore still works.
        requests.clear();
    }

    public void loadNotifications() {
        requests.add(dataManager.getNotificationStore().loadNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notifications -> {
                    if (view != null) {
                        view.showNotifications(notifications);
                        view.onLoadFinished();
                    }
                }, error -> {
                    if (view != null) {
                        view.showToast(error.getMessage());
                        // onLoadFinished runs on failure as well, so the view can stop its loading
                        // state either way.
                        view.onLoadFinished();
                    }
                }));
    }

    public void deleteNotification(int userId) {
        // There is no observeOn because neither callback touches the view.
        requests.add(dataManager.getNotificationStore().deleteNotification(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(done -> {
                }, error -> {
                }));
    }

    public void clearUnread(int userId) {
        requests.add(dataManager.getNotificationStore().clearUnread(userId)
                .subscribeOn(Schedulers.io())
                .subscribe(done -> {
                }, error -> {
                }));
    }
}
