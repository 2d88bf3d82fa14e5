package base.sys.stat.utils.live;

import core.common.stat.report.StatLogger;

/**
 * The stats of the live notification settings page: entering it, each presenter's switch changed,
 * and what was sent on leaving it.
 */
public class LivePushStatUtils {

    public static void onPageEnter() {
        StatLogger.d("live_push_setting_enter");
    }

    public static void onAnchorSwitchChanged(long anchorUid, boolean isOn) {
        StatLogger.d("live_push_setting_anchor uid=" + anchorUid + " on=" + isOn);
    }

    public static void onPageExit(boolean isTotalOff, boolean isTotalSwitchUpdate) {
        StatLogger.d("live_push_setting_exit off=" + isTotalOff + " totalUpdated=" + isTotalSwitchUpdate);
    }
}
