/*
 * Shows a dialog offering the link held in the config's "live_popup_link", limited by ReqLimitPref
 * under the key "LIVE_POPUP" with a one-day span; the positive button hands the link to
 * LinkOpener.
 */
package base.sys.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.res.StringRes;
import base.sys.link.LinkOpener;
import com.lanvalix.model.pref.basic.ReqLimitPref;
import core.common.store.ConfigStore;

/**
 * The live lists' popup that the site config names ("live_popup_link"), once a day.
 */
public class LivePopupUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * True if the popup showed.
     */
    public static boolean tryShowPopup(Activity activity) {
        String link = ConfigStore.getString("live_popup_link");
        // A missing activity or link returns false before the saved time is touched.
        if (activity == null || TextUtils.isEmpty(link) || !ReqLimitPref.canInvokeNoAdmin("LIVE_POPUP", DAY)) {
            return false;
        }
        // The time is saved before the dialog shows, so the day counts even if the user cancels.
        ReqLimitPref.saveRefreshTime("LIVE_POPUP");
        new AlertDialog.Builder(activity)
                .setMessage(StringRes.string_live_popup_message)
                .setNegativeButton(StringRes.string_cancel, null)
                .setPositiveButton(StringRes.string_live_popup_open, (dialog, which) -> LinkOpener.open(activity, link))
                .show();
        return true;
    }
}
