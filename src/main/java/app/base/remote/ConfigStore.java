package app.base.remote;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote config's values as last fetched (FirebaseConfigFetcher), by key.
 */
public final class ConfigStore {

    public static final Map<String, String> configMap = new ConcurrentHashMap<>();

    private ConfigStore() {
    }

    /** The key's value, or null while the fetched config has none. */
    public static String getString(String key) {
        return configMap.get(key);
    }
}
