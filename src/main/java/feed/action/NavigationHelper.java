package feed.action;

import android.app.Activity;

import base.sys.stat.bigdata.ProfileSourceType;
import base.sys.web.WebNavigator;
import core.app.config.AppConfig;

import lib.basement.R;

/**
 * Where the feed's clicks lead, through the app's own page routes.
 */
public final class NavigationHelper {
    private static final NavigationHelper INSTANCE = new NavigationHelper();

    /** The picture of a post's "add more" entry. */
    public final int defaultCover = R.drawable.ic_feed_create_add;

    private NavigationHelper() {
    }

    public static NavigationHelper getInstance() {
        return INSTANCE;
    }

    /** The profile page of the user uid; a null uid opens nothing. */
    public static void openProfile(Activity activity, Long uid, ProfileSourceType sourceType) {
        if (activity != null && uid != null) {
            AppConfig.openProfile(activity, uid, sourceType);
        }
    }

    /** A web page (an activity's H5 page) in the app's web viewer. */
    public static void openUrl(Activity activity, String url) {
        WebNavigator.open(activity, url);
    }
}
