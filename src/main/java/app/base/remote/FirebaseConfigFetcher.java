package app.base.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

import core.common.log.Logger;

/**
 * Fetches Firebase Remote Config and keeps its values in ConfigStore.
 */
public final class FirebaseConfigFetcher {

    private FirebaseConfigFetcher() {
    }

    /** Fetches now, whatever the last fetch's age; the store then holds the active values. */
    public static void forceFetch() {
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.fetchAndActivate().addOnCompleteListener(task -> {
            Logger.d("FirebaseConfigFetcher", "fetched:" + task.isSuccessful());
            ConfigStore.configMap.clear();
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : config.getAll().entrySet()) {
                ConfigStore.configMap.put(entry.getKey(), entry.getValue().asString());
            }
        });
    }
}
