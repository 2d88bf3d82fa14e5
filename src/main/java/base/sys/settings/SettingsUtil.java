package base.sys.settings;

import org.json.JSONException;
import org.json.JSONObject;

import core.common.store.ConfigStore;

/**
 * The site config's structured values, as /api/config last gave them (ConfigStore).
 */
public class SettingsUtil {

    /**
     * The banner config under key, a JSON object {"link": ..., "image": ...}; null when the site
     * config has none or it is not such an object.
     */
    /** A setting's value as the server configured it (ConfigStore). */
    public static String getString(String key) {
        return ConfigStore.getString(key);
    }

    /** The web game link (the presenter's toolbox menu while linked). */
    public static boolean isLinkWebEnabled() {
        return ConfigStore.isEnabled("link_web");
    }

    public static TopupConfig getConfig(String key) {
        String value = ConfigStore.getString(key);
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            return new TopupConfig(json.optString("link"), json.optString("image"));
        } catch (JSONException e) {
            return null;
        }
    }
}
