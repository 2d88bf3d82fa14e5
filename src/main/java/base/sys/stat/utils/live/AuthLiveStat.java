package base.sys.stat.utils.live;

import base.auth.library.mobile.PhoneAuthTag;
import core.common.stat.report.StatLogger;

/** The phone sign-in screens' stat events. */
public class AuthLiveStat {

    /** The number screen was shown for the flow. */
    public static void onNumCheckShow(PhoneAuthTag tag) {
        StatLogger.d("auth_num_check_show tag:" + tag);
    }

    /** What the server knew of the number: 1 new, 2 with a password, 3 without one, 4 no answer. */
    public static void onPhoneCheckStatus(int status) {
        StatLogger.d("auth_phone_check status:" + status);
    }

    /** The password screen was shown for the flow. */
    public static void onPasswordShow(PhoneAuthTag tag) {
        StatLogger.d("auth_password_show tag:" + tag);
    }

    /** What the password screen did: 1 registered, 2 signed in, 3 sign-in refused, 4 password reset. */
    public static void onPasswordAction(PhoneAuthTag tag, int action) {
        StatLogger.d("auth_password_action tag:" + tag + ",action:" + action);
    }
}
