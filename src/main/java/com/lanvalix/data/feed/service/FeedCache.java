package com.lanvalix.data.feed.service;

import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The feeds in memory, by id, so that every list showing a feed shows its latest state.
 */
public class FeedCache {
    private static final Map<String, MDFeedInfo> feeds = new LinkedHashMap<>();

    public static synchronized void updateFeed(MDFeedInfo feedInfo) {
        if (feedInfo != null && feedInfo.getFeedId() != null) {
            feeds.put(feedInfo.getFeedId(), feedInfo);
        }
    }

    /**
     * The current user likes the feed: it counts the like at once and every list showing it
     * updates, before the request goes out.
     */
    public static void updateLiked(MDFeedInfo feedInfo) {
        feedInfo.setLikeCountAdd();
        updateFeed(feedInfo);
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_LIKE_UPDATE);
    }
}
