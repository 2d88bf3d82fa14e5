package com.lanvalix.md.dialog;

import base.widget.activity.BaseActivity;

import com.zalmerio.android.R;

/**
 * The pay password's phone hints, answered through the screen's onDialogResult: 773 offers to
 * verify the phone to set a password (cancel goes on without one), 774 asks to bind a phone first.
 */
public class PhoneBindDialogs {

    private static final int DIALOG_PHONE_VERIFY_HINT = 773;
    private static final int DIALOG_PHONE_BIND_HINT = 774;

    public static void showPhoneVerifyHint(BaseActivity activity) {
        if (activity != null) {
            DialogHelper.showAlert(activity, DIALOG_PHONE_VERIFY_HINT,
                    activity.getString(R.string.string_pswsecurity_phone_verify_hint), true, true);
        }
    }

    public static void showPhoneBindHint(BaseActivity activity) {
        if (activity != null) {
            DialogHelper.showAlert(activity, DIALOG_PHONE_BIND_HINT,
                    activity.getString(R.string.string_pswsecurity_phone_bind_hint), true, true);
        }
    }
}
