package base.sys.utils;

import com.lanvalix.model.pref.basic.DevicePref;

/**
 * Flags kept on the device, such as "this guide was shown".
 */
public class PrefUtils extends DevicePref {

    public static void saveFlag(String tag) {
        saveBoolean(tag, true);
    }

    public static boolean isTagSet(String tag) {
        return getBoolean(tag, false);
    }

    /** A new feature's red tip: it shows until its entry is tapped (clearTips). */
    public static boolean hasTips(String tag) {
        return !getBoolean(tag + "_cleared", false);
    }

    public static void clearTips(String tag) {
        saveBoolean(tag + "_cleared", true);
    }

    /** A one-time tip of this tag may show: true the first time only. */
    public static boolean canShowTip(String tag) {
        if (isTagSet(tag)) {
            return false;
        }
        saveFlag(tag);
        return true;
    }

    /** The first time a one-time tip is asked for (as canShowTip). */
    public static boolean isFirstShow(String tag) {
        return canShowTip(tag);
    }
}
