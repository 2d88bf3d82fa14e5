package com.lanvalix.data.feed.service;

import base.okhttp.api.secure.biz.service.ApiFeedService;

import com.lanvalix.data.feed.model.MDFeedInfo;

import logging.biz.feed.FeedLog;

/** A feed's page: the feed as the app has it, while the server's latest state is asked for. */
public class FeedService {

    /**
     * The feed from memory (null when no list has shown it), and the request for its latest state
     * and owner, which FeedDetailShowHandler posts for the sender.
     */
    public static MDFeedInfo loadFeed(Object sender, String feedId, long ownerUid) {
        ApiFeedService.requestFeedDetail(sender, feedId, ownerUid);
        return FeedCache.getFeed(feedId);
    }

    /** A feed's page is about to open. */
    public static void onFeedOpen(String feedId) {
        FeedLog.INSTANCE.d("feed open:" + feedId);
    }

    /** The feed as the app has it in memory (null when no list or page has shown it). */
    public static MDFeedInfo getFeedInfo(Object sender, String feedId, long ownerUid) {
        return FeedCache.getFeed(feedId);
    }
}
