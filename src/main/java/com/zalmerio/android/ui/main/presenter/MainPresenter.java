package com.zalmerio.android.ui.main.presenter;

import android.content.Context;

import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.main.MainView;

import javax.inject.Inject;

/**
 * The main screen's logic: the signed-in user it shows, the broadcast it opens, the guides and the
 * update prompt it asks the screen to show.
 */
public class MainPresenter {
    private final DataManager dataManager;
    private MainView view;
    private UserModel user;

    @Inject
    public MainPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void init(Context context, MainView view, UserModel user) {
        this.view = view;
        this.user = user;
        AccountDataManager account = dataManager.getAccountManager();
        if (account.shouldShowUpdate()) {
            view.showUpdateDialog(account.isForceUpdate());
        }
    }

    public void detach(Context context) {
        view = null;
    }

    /** Back on the screen: the stored user may have changed meanwhile (profile edits, sign-in). */
    public void onRestarted(Context context) {
        UserModel current = dataManager.getCurrentUser();
        if (view != null && current != null) {
            user = current;
            view.updateUser(current);
        }
    }

    /** After a pause: the user as stored now. */
    public void resumeSync() {
        onRestarted(view == null ? null : view.getViewContext());
    }

    /** Tells the user that a live of theirs ended while they were away. */
    public void showLiveNotice(Context context) {
        if (view != null) {
            view.showToastResource(R.string.main_live_notice);
        }
    }

    public void openLiveCamera(Context context) {
        if (view != null) {
            view.startLive();
        }
    }

    /** Tells the user, once, how to start a broadcast. */
    public void showLiveGuide(Context context) {
        if (view != null) {
            view.showToastResource(R.string.start_broadcast_guide);
            dataManager.getAccountManager().setLiveGuideShown(true);
        }
    }
}
