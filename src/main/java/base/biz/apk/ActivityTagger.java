package base.biz.apk;

import core.common.log.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import base.sys.link.LinkOpener;
import core.common.store.ConfigStore;

/**
 * The app's current campaign ("activity_link" of the site config): its page opens once for each
 * campaign, the first time a main page asks.
 */
public class ActivityTagger {

    /**
     * True if the campaign's page opened.
     */
    public static boolean tryShow(Activity activity) {
        String link = ConfigStore.getString("activity_link");
        if (activity == null || TextUtils.isEmpty(link)) {
            return false;
        }
        SharedPreferences prefs = activity.getSharedPreferences("activity_tagger", Context.MODE_PRIVATE);
        if (link.equals(prefs.getString("shown_link", null))) {
            return false;
        }
        prefs.edit().putString("shown_link", link).apply();
        LinkOpener.open(activity, link);
        return true;
    }

    /** A main screen has started under its page tag; its pages then ask for the campaign (tryShow). */
    public static void mark(Activity activity, String pageTag) {
        Logger.d("ActivityTagger", activity.getClass().getSimpleName() + " started as " + pageTag);
    }
}
