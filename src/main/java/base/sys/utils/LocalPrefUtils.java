package base.sys.utils;

import com.lanvalix.model.pref.basic.DevicePref;

/**
 * Texts kept on the device across starts, such as the last gift list the server gave.
 */
public class LocalPrefUtils extends DevicePref {

    public static void saveString(String key, String value) {
        DevicePref.saveString(key, value);
    }

    /** The kept text, or "" when there is none. */
    public static String getString(String key) {
        return DevicePref.getString(key, "");
    }
}
