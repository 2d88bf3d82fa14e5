package com.zalmerio.android.ui.launcher;

import android.app.Activity;
import android.content.Intent;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.main.MainActivity;

import base.okhttp.api.secure.normal.ApiNormalServiceKt;

import javax.inject.Inject;

/**
 * Asks for the site config and the AB test config, as the launch screen BaseLoadActivity does, and
 * decides the first real screen: the intro guide until this version's guide has been seen, then
 * the main screen for a signed-in user (opened the widget's way when the widget started the app),
 * else sign-in.
 */
public class LauncherPresenter {
    static final int GUIDE_VERSION = 55;

    private final DataManager dataManager;
    private LauncherView view;

    @Inject
    public LauncherPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void attachView(LauncherView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void handleIntent(Activity activity, Intent intent) {
        ApiNormalServiceKt.requestApiConfig();
        ApiNormalServiceKt.requestAbTestConfig();
        AccountDataManager account = dataManager.getAccountDataManager();
        Intent next;
        if (account.getGuideVersion() < GUIDE_VERSION) {
            next = StarVedioActivity.newIntent(activity);
        } else if (dataManager.getCurrentUser() != null && account.isLoginValid()) {
            int widget = intent == null ? 0 : intent.getIntExtra("widget_to_launcher", 0);
            next = widget != 0 ? MainActivity.createWidgetLaunchIntent(activity, widget) : MainActivity.createIntent(activity);
        } else {
            next = AuthActivity.createIntent(activity, false);
        }
        activity.startActivity(next);
        activity.finish();
    }
}
