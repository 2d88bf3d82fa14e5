package base.sys.strategy;

import com.lanvalix.model.pref.basic.DevicePref;

import java.util.List;

import base.common.json.JsonWrapper;

/**
 * The server's tab config, kept on the device as its JSON: which page the app starts on, the
 * first tab of each section, and the pages it hides. An empty config resets to the defaults
 * (every page shown).
 */
public class TabStrategy extends DevicePref {

    private static final String KEY_TAB_CONFIG = "TAB_STRATEGY_CONFIG";

    public static void setConfig(String config) {
        saveString(KEY_TAB_CONFIG, config == null ? "" : config);
    }

    static JsonWrapper getConfig() {
        return new JsonWrapper(getString(KEY_TAB_CONFIG, ""));
    }

    /** The tab named under that key, or null when the config names none (or none known). */
    static FuncTabType getTab(String key) {
        JsonWrapper config = getConfig();
        if (!config.isValid()) {
            return null;
        }
        String name = config.getString(key, "");
        for (FuncTabType type : FuncTabType.values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** False only for a page that the config hides. */
    public static boolean isTabEnabled(FuncTabType type) {
        JsonWrapper config = getConfig();
        if (!config.isValid()) {
            return true;
        }
        List<String> invisible = config.getStringList("invisiblePage");
        return invisible == null || !invisible.contains(type.name());
    }
}
