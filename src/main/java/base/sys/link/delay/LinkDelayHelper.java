package base.sys.link.delay;

import android.app.Activity;

import base.sys.link.LinkOpener;

/**
 * Opens a delayed link from the main screen.
 */
public class LinkDelayHelper {

    public static void handle(Activity activity, LinkDelayEvent event) {
        if (event != null) {
            LinkOpener.open(activity, event.link);
        }
    }
}
