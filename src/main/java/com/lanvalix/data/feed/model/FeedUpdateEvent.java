/*
 * post wraps a feed and the kinds of change in one event and sends it on the event bus. Receivers
 * read the feed and check each kind with isUpdateType before refreshing it.
 */
package com.lanvalix.data.feed.model;

import com.lanvalix.data.feed.service.MDUpdateFeedType;
import com.lanvalix.event.bus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * A feed's state changed (liked, counts...): every list that shows the feed updates its item.
 */
public class FeedUpdateEvent {
    private final MDFeedInfo feedInfo;
    private final List<MDUpdateFeedType> updateTypes;

    public FeedUpdateEvent(MDFeedInfo feedInfo, MDUpdateFeedType... updateTypes) {
        this.feedInfo = feedInfo;
        // When no types are passed, the list is empty and isUpdateType answers false for every
        // kind.
        this.updateTypes = Arrays.asList(updateTypes);
    }

    public static void post(MDFeedInfo feedInfo, MDUpdateFeedType... updateTypes) {
        EventBus.post(new FeedUpdateEvent(feedInfo, updateTypes));
    }

    public MDFeedInfo getFeedInfo() {
        return feedInfo;
    }

    public boolean isUpdateType(MDUpdateFeedType updateType) {
        return updateTypes.contains(updateType);
    }
}
