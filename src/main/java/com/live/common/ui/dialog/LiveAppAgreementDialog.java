package com.live.common.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.res.StringRes;
import base.sys.link.LinkOpener;
import com.live.util.AppInfo;

/**
 * Asks the user to agree to the app's user terms (the address the server's A/B settings give);
 * agreeing keeps those terms as agreed.
 */
public class LiveAppAgreementDialog {

    public static void show(Activity activity) {
        String terms = AppInfo.getUserTerms();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(StringRes.string_user_terms_title)
                .setMessage(StringRes.string_user_terms_message)
                .setCancelable(false)
                .setPositiveButton(StringRes.string_user_terms_agree, (dialog, which) -> AppInfo.saveAgreedTerms(terms));
        if (!TextUtils.isEmpty(terms)) {
            builder.setNeutralButton(StringRes.string_user_terms_read, (dialog, which) -> LinkOpener.open(activity, terms));
        }
        builder.show();
    }

    /**
     * Shows the dialog while the user has not agreed to the current terms; true if it showed.
     */
    public static boolean showIfNeeded(Activity activity) {
        String terms = AppInfo.getUserTerms();
        if (activity == null || TextUtils.isEmpty(terms) || terms.equals(AppInfo.getAgreedTerms())) {
            return false;
        }
        show(activity);
        return true;
    }
}
