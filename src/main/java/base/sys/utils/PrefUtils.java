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
}
