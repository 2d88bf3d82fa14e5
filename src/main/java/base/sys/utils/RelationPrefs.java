package base.sys.utils;

import android.content.Context;
import android.content.SharedPreferences;

import base.sys.app.AppInfoUtils;

/**
 * The signed-in user's relation counts (friends, following, fans) as last counted, by key.
 */
public class RelationPrefs {

    private static SharedPreferences prefs() {
        return AppInfoUtils.getAppContext().getSharedPreferences("relation", Context.MODE_PRIVATE);
    }

    public static long getCount(String key) {
        return prefs().getLong(key, 0);
    }
}
