package com.lanvalix.ui.feed.request;

import base.sys.stat.bigdata.ProfileSourceType;
import base.widget.activity.BaseActivity;

import core.app.config.AppConfig;

/** What a feed page's likers ask for: a tap on one opens the liker's profile. */
public class FeedLikeRequest {
    public final BaseActivity activity;

    public FeedLikeRequest(BaseActivity activity) {
        this.activity = activity;
    }

    public void showLiker(long uid) {
        AppConfig.startUserProfile(activity, uid, ProfileSourceType.FEED_DETAIL_LIKE);
    }
}
