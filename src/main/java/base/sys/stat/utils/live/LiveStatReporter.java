package base.sys.stat.utils.live;

import base.auth.model.LoginType;
import core.common.stat.report.StatLogger;

/** The sign-up profile page's stat events. */
public class LiveStatReporter {

    /** What the profile held when the page was left (type 1 back, 2 paused). */
    public static void reportAuthComplete(int type, boolean hasAvatar, boolean hasName, boolean hasBirthday,
                                          boolean hasGender, LoginType loginType) {
        StatLogger.d("auth_complete type:" + type + ",avatar:" + hasAvatar + ",name:" + hasName
                + ",birthday:" + hasBirthday + ",gender:" + hasGender + ",loginType:" + loginType);
    }

    /** The profile page came to the front. */
    public static void reportResume() {
        StatLogger.d("auth_complete_resume");
    }
}
