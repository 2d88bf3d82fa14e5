/*
 * Stores each SwitchAction's on/off state in the app's private "switches" preferences under the
 * action's server key. A switch that was never saved reads as its defaultOn.
 */
package base.sys.notify;

import android.content.Context;
import android.content.SharedPreferences;

import base.sys.app.AppInfoUtils;

/**
 * The user's switches as last set or fetched.
 */
public class SwitchStore {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("switches", Context.MODE_PRIVATE);
    }

    public static boolean isSwitchOn(SwitchAction action) {
        return prefs().getBoolean(action.getKey(), action.getDefaultOn());
    }

    /**
     * A key that matches no SwitchAction reads as off, whatever any default says.
     */
    public static boolean isSwitchOn(String key) {
        for (SwitchAction action : SwitchAction.values()) {
            if (action.getKey().equals(key)) {
                return isSwitchOn(action);
            }
        }
        return false;
    }

    public static void saveSwitch(SwitchAction action, boolean on) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs().edit().putBoolean(action.getKey(), on).apply();
    }
}
