package com.lanvalix.data.feed.service;

import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;

import com.lanvalix.data.user.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The feeds in memory, by id, so that every list showing a feed shows its latest state.
 */
public class FeedCache {
    private static final Map<String, MDFeedInfo> feeds = new LinkedHashMap<>();

    public static synchronized MDFeedInfo getFeed(String feedId) {
        return feedId == null ? null : feeds.get(feedId);
    }

    public static synchronized void updateFeed(MDFeedInfo feedInfo) {
        if (feedInfo != null && feedInfo.getFeedId() != null) {
            feeds.put(feedInfo.getFeedId(), feedInfo);
        }
    }

    /** The feed's voice clip started, ticked or stopped: the lists showing it draw it again. */
    public static void update(MDFeedInfo feedInfo) {
        updateFeed(feedInfo);
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_AUDIO_UPDATE);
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

    /** The feed is gone: it leaves the cache and every list showing it drops it. */
    public static void deleteFeed(MDFeedInfo feedInfo) {
        if (feedInfo == null) {
            return;
        }
        synchronized (FeedCache.class) {
            feeds.remove(feedInfo.getFeedId());
        }
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_STATE_DELETE);
    }

    /** A comment was added (or removed): the count goes up (or down) by one. */
    public static void updateCommentCount(MDFeedInfo feedInfo, boolean isAdd) {
        if (feedInfo != null) {
            feedInfo.setCommentCount(isAdd);
            updateFeed(feedInfo);
            FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_COMMENT_COUNT_UPDATE);
        }
    }

    /** The server's comment count replaces the local one. */
    public static void updateCommentCount(MDFeedInfo feedInfo, long count) {
        if (feedInfo != null) {
            feedInfo.setCommentCount(count);
            updateFeed(feedInfo);
            FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_COMMENT_COUNT_UPDATE);
        }
    }

    /** The server's like count, the user's liked state and the first likers replace the local ones. */
    public static void updateLikes(MDFeedInfo feedInfo, long count, boolean liked, List<UserInfo> likeUsers) {
        feedInfo.setLikeCount(count);
        feedInfo.setLiked(liked);
        feedInfo.setLikeUsers(likeUsers);
        updateFeed(feedInfo);
        FeedUpdateEvent.post(feedInfo, MDUpdateFeedType.FEED_LIKE_COUNT_UPDATE);
    }
}
