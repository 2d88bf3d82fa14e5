package com.lanvalix.launcher;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.md.feed.notify.FeedNotifyActivity;

import base.sys.link.main.MainLinkHelper;

/** Opens the feed notices (the likes and comments of the user's feeds). */
public class FeedNoticeLauncher {

    /** tabId: the tab to show first (id_feednotify_tab_liked or _comments); null: the first. */
    public static void startFeedNotice(Activity activity, Integer tabId) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, FeedNotifyActivity.class);
        if (tabId != null) {
            intent.putExtra(MainLinkHelper.EXTRA_TAB_ID, tabId.intValue());
        }
        activity.startActivity(intent);
    }
}
