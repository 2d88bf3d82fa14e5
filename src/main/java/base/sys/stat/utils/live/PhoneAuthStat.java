package base.sys.stat.utils.live;

import base.auth.library.mobile.PhoneAuthTag;
import core.common.stat.report.StatLogger;

/** The verification code screen's stat events. */
public class PhoneAuthStat {

    /** The code screen came to the front in the flow. */
    public static void recordAuthResume(PhoneAuthTag tag) {
        StatLogger.d("auth_vcode_show tag:" + tag);
    }

    /** A code was asked for again. */
    public static void recordVcodeResend(PhoneAuthTag tag) {
        StatLogger.d("auth_vcode_resend tag:" + tag);
    }

    /** A code was sent for checking, startTime being when the screen opened. */
    public static void recordVcodeSubmit(PhoneAuthTag tag, long startTime) {
        StatLogger.d("auth_vcode_submit tag:" + tag + ",duration:" + (System.currentTimeMillis() - startTime));
    }
}
