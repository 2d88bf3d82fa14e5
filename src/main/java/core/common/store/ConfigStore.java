package core.common.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import base.sys.app.AppInfoUtils;

/**
 * The site config's values, as /api/config last gave them.
 */
public class ConfigStore {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("site_config", Context.MODE_PRIVATE);
    }

    public static void saveAll(Map<String, String> values) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> value : values.entrySet()) {
            editor.putString(value.getKey(), value.getValue());
        }
        editor.apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    /**
     * A switch of the site config: "1" or "true" is on.
     */
    public static boolean isEnabled(String key) {
        String value = getString(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
