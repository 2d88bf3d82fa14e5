package base.sys.stat.utils.live;

import base.auth.library.mobile.PhoneAuthTag;
import core.common.stat.report.StatLogger;

/** The phone sign-in screens' stat events. */
public class AuthLiveStat {

    /** The password screen was shown for the flow. */
    public static void onPasswordShow(PhoneAuthTag tag) {
        StatLogger.d("auth_password_show tag:" + tag);
    }

    /** What the password screen did: 1 registered, 2 signed in, 3 sign-in refused, 4 password reset. */
    public static void onPasswordAction(PhoneAuthTag tag, int action) {
        StatLogger.d("auth_password_action tag:" + tag + ",action:" + action);
    }
}
