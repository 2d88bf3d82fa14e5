package com.lanvalix.data.event.feed;

import com.lanvalix.data.feed.model.MDFeedInfo;

/** The user's new post is out (the server took it): the main feed page goes to where it shows. */
public class FeedCreateEvent {
    public final MDFeedInfo feedInfo;

    public FeedCreateEvent(MDFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }
}
