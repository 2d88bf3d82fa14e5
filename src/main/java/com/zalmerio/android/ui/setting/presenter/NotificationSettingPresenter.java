/*
 * Keeps two device flags in the private preferences file "notification_setting": the load methods
 * read them into the view and the update methods write them. The followed broadcasters arrive page
 * by page from the data source, and each one's switch is sent back through setSubscribe.
 * attachView must come first, because it opens the preferences and every method uses the view or
 * prefs. detachView drops the view and clears pending requests, so the presenter can be attached
 * again.
 */
package com.zalmerio.android.ui.setting.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.setting.view.NotificationSettingView;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Live notifications: whether they are on and the do-not-disturb switch (kept on the device),
 * and, for each followed broadcaster, whether its lives are notified (kept by the backend).
 */
public class NotificationSettingPresenter {
    private static final String PREFS = "notification_setting";
    private static final String KEY_LIVE = "live_notification";
    private static final String KEY_DISTURB = "live_not_disturb";

    private final DataManager dataManager;
    private final CompositeSubscription requests = new CompositeSubscription();
    private NotificationSettingView view;
    private SharedPreferences prefs;

    @Inject
    public NotificationSettingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(NotificationSettingView view) {
        this.view = view;
        // prefs is only set here, so a load or update before the first attach finds it null.
        prefs = view.getViewContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void detachView() {
        view = null;
        // clear, unlike unsubscribe, leaves the CompositeSubscription open for requests made after
        // a later attach.
        requests.clear();
    }

    public void loadNotificationSetting() {
        // Default when never stored: notifications on.
        view.setNotificationEnabled(prefs.getBoolean(KEY_LIVE, true));
    }

    public void loadDisturbSetting() {
        // Default when never stored: do-not-disturb off.
        view.setNotificationDisturbEnabled(prefs.getBoolean(KEY_DISTURB, false));
    }

    public void updateNotificationSetting(boolean enabled) {
        // apply writes to disk in the background; later reads in this process see the new value at
        // once.
        prefs.edit().putBoolean(KEY_LIVE, enabled).apply();
    }

    public void updateDisturbSetting(boolean enabled) {
        prefs.edit().putBoolean(KEY_DISTURB, enabled).apply();
    }

    /** A page of the followed broadcasters, from offset. */
    public void loadSubscribeList(int offset, int count, Context context) {
        // Offline, only the no-network state is shown; otherwise offset and count go to the data
        // source unchanged.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showNoNetworkState();
            return;
        }
        requests.add(dataManager.getDataSource(context).getSubscribeList(offset, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The view may have been detached while the request ran.
                    if (view == null) {
                        return;
                    }
                    // A null list and an empty list both count as none, and this holds for any
                    // page, not only the first.
                    if (response.getUserRelationModel() == null || response.getUserRelationModel().isEmpty()) {
                        view.showEmptyState();
                    } else {
                        view.showSubscribeList(response);
                    }
                }, error -> {
                    if (view != null) {
                        view.showErrorState();
                    }
                }));
    }

    public void subscribe(UserModel user, int position) {
        setSubscribe(user, position, true);
    }

    public void unsubscribe(UserModel user, int position) {
        setSubscribe(user, position, false);
    }

    /**
     * view is read when called, so an attached view is needed. Success changes nothing here. On
     * failure the row at position is set back to the opposite value: a failed subscribe sends
     * false.
     */
    private void setSubscribe(UserModel user, int position, boolean subscribe) {
        Subscription request = dataManager.getDataSource(view.getViewContext()).setSubscribe(user.getUserId(), subscribe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, error -> {
                    if (view != null) {
                        view.revertSubscribeState(position, !subscribe);
                    }
                });
        requests.add(request);
    }
}
