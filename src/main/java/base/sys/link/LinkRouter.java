package base.sys.link;

import android.app.Activity;
import android.net.Uri;

import com.live.common.old.task.LivePageSourceType;

import core.app.config.AppConfig;
import support.core.sdk.tracker.ActivityTracker;

/**
 * Follows the app's own links over the screen in front: "/live/pub?uid=" enters that user's live
 * room; any other link opens as LinkOpener opens it.
 */
public class LinkRouter {

    public static void route(Uri link) {
        Activity activity = ActivityTracker.getResumed();
        if (activity == null || link == null) {
            return;
        }
        String uid = link.getQueryParameter("uid");
        if ("/live/pub".equals(link.getPath()) && uid != null) {
            AppConfig.startLiveRoom(activity, Long.parseLong(uid), LivePageSourceType.RECOMMEND_NOVICE_DIALOG, 0);
        } else {
            LinkOpener.open(activity, link.toString());
        }
    }

    public static void openLink(String link) {
        if (link != null) {
            route(Uri.parse(link));
        }
    }
}
