package support.util.cache;

import android.content.Context;

import ixdevik.micosocket.sdk.push.PushManager;

/**
 * Small values kept between starts (the country list of the room lists...).
 */
public class BeautyDataCache {

    public static final String countryListKey = "country_list";

    public static void save(String key, String value) {
        Context context = PushManager.getInstance().getContext();
        if (context != null) {
            context.getSharedPreferences("beauty_data_cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
