package com.lanvalix.data.feed.service;

import com.lanvalix.data.feed.model.MDFeedInfo;

/**
 * A post of the user's went out: the pages that show the user's new posts come back to their top.
 */
public class FeedPostEvent {
    /** The posted feed. */
    public final MDFeedInfo feedInfo;

    public FeedPostEvent(MDFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }
}
