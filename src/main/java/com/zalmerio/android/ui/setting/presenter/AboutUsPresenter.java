/*
 * Feeds the about screen its version line. loadVersion shows the installed version name, and
 * onVersionClicked shows the same name with the user's id appended; both act only while a view is
 * attached, between attachView and detachView. setHighlighted only writes a log line.
 */
package com.zalmerio.android.ui.setting.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.setting.view.AboutUsView;

import javax.inject.Inject;

/**
 * The about screen's version line: the installed version, and for the hidden version taps the
 * signed-in user's id beside it (what support asks for).
 */
public class AboutUsPresenter {
    private static final String TAG = "AboutUsPresenter";

    private AboutUsView view;

    @Inject
    public AboutUsPresenter() {
    }

    public void attachView(AboutUsView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadVersion(Context context) {
        if (view != null) {
            view.showVersion(versionName(context));
        }
    }

    public void onVersionClicked(UserModel user) {
        if (view != null) {
            view.showVersion(versionName(view.getViewContext()) + " (ID " + user.getUserId() + ")");
        }
    }

    public void setHighlighted(boolean highlighted) {
        Log.i(TAG, "copyright highlight " + (highlighted ? "on" : "off"));
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
