package com.lanvalix.md.pay.security;

import androidx.fragment.app.Fragment;

import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.okhttp.api.secure.biz.account.ApiBizAccountPayPwd;
import base.widget.activity.BaseActivity;

import com.lanvalix.md.dialog.utils.DialogWhich;

/**
 * Asks for the pay password before diamonds or coins leave the wallet, through the screen's
 * {@link PswSecurityManagerFragment}: a passed check (or a skipped phone hint when no password is
 * set) lets the action of its type go on with its data.
 */
public class SecurityPasswordHelper {

    private static final String TAG = "PswSecurityManager";

    /** Reads whether the user has a pay password, and his bound accounts (the phone its setup's code goes to). */
    public static void init() {
        ApiBizAccountPayPwd.payPwdGet();
        ApiBizAccountInfoKt.fetchAccountInfos(null);
    }

    public static void verify(BaseActivity activity, final int type, final Object data) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        PswSecurityManagerFragment manager = fragment instanceof PswSecurityManagerFragment
                ? (PswSecurityManagerFragment) fragment : new PswSecurityManagerFragment();
        manager.launch(activity, type, data);
    }

    /** The phone hints' answers (773, 774) go to the screen's password manager. */
    public static boolean handleDialogResult(BaseActivity activity, int requestCode, DialogWhich which) {
        if (activity == null || (requestCode != 773 && requestCode != 774)) {
            return false;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof PswSecurityManagerFragment) {
            ((PswSecurityManagerFragment) fragment).onDialogAction(requestCode, which);
        }
        return true;
    }
}
