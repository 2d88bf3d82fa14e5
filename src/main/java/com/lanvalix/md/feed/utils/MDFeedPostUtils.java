package com.lanvalix.md.feed.utils;

import android.content.Context;

import com.lanvalix.data.feed.model.MDFeedInfo;

import base.sys.app.AppInfoUtils;

public class MDFeedPostUtils {
    private static final String PREFS = "MDFeedPostUtils";

    /** Keeps the type of the user's last post and where it was posted from. */
    public static void recordLastPost(MDFeedInfo feedInfo, String extraInfo) {
        if (feedInfo == null || feedInfo.getFeedType() == null) {
            return;
        }
        AppInfoUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("last_post_type", feedInfo.getFeedType().getCode())
                .putString("last_post_extra", extraInfo)
                .apply();
    }
}
