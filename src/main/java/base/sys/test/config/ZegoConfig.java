package base.sys.test.config;

import core.util.pref.PrefStore;

/**
 * The debug page's Zego switches (make sign-in, publishing or playing fail), by key, kept across
 * starts; all off at first.
 */
public class ZegoConfig extends PrefStore {

    private static final String PREF_FILE = "zego_test_config";

    public static boolean isEnabled(String key) {
        return getBoolean(PREF_FILE, key, false);
    }

    public static void setEnabled(String key, boolean enabled) {
        putBoolean(PREF_FILE, key, enabled);
    }
}
