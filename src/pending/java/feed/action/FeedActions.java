/*
 * Static guide hooks that each take a FeedActionHost. shouldShowGuide returns false for any input,
 * and the other two bodies are empty.
 */
package feed.action;

import android.app.Activity;

public final class FeedActions {

    public static boolean shouldShowGuide(FeedActionHost host, Activity activity) {
        return false;
    }

    public static void dismissGuide(FeedActionHost host, long playUserId) {
    }

    public static void showGuide(FeedActionHost host, Activity activity, long playId, int visibleType) {
    }
}
