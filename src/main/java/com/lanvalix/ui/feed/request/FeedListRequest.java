package com.lanvalix.ui.feed.request;

import android.content.Intent;

import base.okhttp.api.secure.biz.service.ApiFeedService;
import base.widget.activity.BaseActivity;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.feed.ui.FeedDetailsActivity;

/**
 * What a feed list's items ask for, on behalf of the page (its tag and activity) that shows them.
 */
public class FeedListRequest {
    public final Object pageTag;
    public final BaseActivity activity;
    public final FeedListType feedListType;

    public FeedListRequest(Object pageTag, BaseActivity activity, FeedListType feedListType) {
        this.pageTag = pageTag;
        this.activity = activity;
        this.feedListType = feedListType;
    }

    /**
     * Likes the feed: nothing is sent when it is liked already or has no owner; otherwise the like
     * shows at once and the request goes out.
     */
    public void likeFeed(MDFeedInfo feedInfo) {
        UserInfo owner = feedInfo.getUserInfo();
        if (feedInfo.isLiked() || owner == null) {
            return;
        }
        FeedCache.updateLiked(feedInfo);
        ApiFeedService.likeFeed(feedInfo, owner.getUid(), "");
    }

    /** Opens the feed's own page (FeedDetailsActivity: the feed, its likes and comments). */
    public void showFeedDetails(MDFeedInfo feedInfo) {
        UserInfo owner = feedInfo.getUserInfo();
        if (owner == null || feedInfo.getFeedId() == null) {
            return;
        }
        Intent intent = new Intent(activity, FeedDetailsActivity.class);
        intent.putExtra("id", feedInfo.getFeedId());
        intent.putExtra("owner", owner.getUid());
        activity.startActivity(intent);
    }
}
