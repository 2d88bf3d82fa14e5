package base.auth.library.mobile.model;

import android.widget.TextView;

import base.auth.library.mobile.PhoneAuthTag;
import base.common.utils.ResourceUtils;

import res.strings.StringRes;

/** The texts of the phone screens, by flow. */
public class PhoneAuthUiHelper {

    /** The number screen's title: the phone to sign in with, or the phone to bind. */
    public static String numCheckTitle(PhoneAuthTag tag) {
        return ResourceUtils.resourceString(PhoneAuthTag.PHONE_AUTH_BIND == tag || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET == tag
                ? StringRes.string_phone_bind : StringRes.string_phone_signin);
    }

    /** The code screen's title: sign in, bind a phone, set a new password, or check the phone. */
    public static String getTitle(PhoneAuthTag tag) {
        switch (tag) {
            case PHONE_AUTH_LOGIN:
            case PHONE_AUTH_REGISTER:
            case PHONE_AUTH_LOGIN_AND_REGISTER:
                return ResourceUtils.resourceString(StringRes.string_phone_signin);
            case PHONE_AUTH_BIND:
            case PHONE_AUTH_UPDATE_BIND_SET:
                return ResourceUtils.resourceString(StringRes.string_phone_bind);
            case PHONE_AUTH_FORGOT_PASSWORD:
            case PHONE_AUTH_RESET_PASSWORD:
                return ResourceUtils.resourceString(StringRes.string_psw_reset);
            default:
                return ResourceUtils.resourceString(StringRes.string_phone_verify);
        }
    }

    /** The password screen's title: sign in, set a password, or set a new one. */
    public static String passwordTitle(PhoneAuthTag tag) {
        switch (tag) {
            case PHONE_AUTH_LOGIN:
                return ResourceUtils.resourceString(StringRes.string_phone_signin);
            case PHONE_AUTH_FORGOT_PASSWORD:
            case PHONE_AUTH_RESET_PASSWORD:
                return ResourceUtils.resourceString(StringRes.string_psw_reset);
            default:
                return ResourceUtils.resourceString(StringRes.string_psw_set);
        }
    }

    /** The password screen's button: sign in, or go on with the flow. */
    public static void setNextText(TextView nextButton, PhoneAuthTag tag) {
        nextButton.setText(PhoneAuthTag.PHONE_AUTH_LOGIN == tag ? StringRes.string_phone_signin : StringRes.string_next);
    }
}
