package com.lanvalix.data.feed.service;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;

/**
 * Brings a feed list's items up to date with the feed and user events.
 */
public class FeedEventService {

    /** The feed's item, when the list shows it, takes the feed's new state. */
    public static void handleFeedUpdate(FeedListAdapter adapter, FeedUpdateEvent event, FeedListType feedListType) {
        if (adapter != null && event.getFeedInfo() != null) {
            adapter.updateFeed(event.getFeedInfo());
        }
    }

    /** The items of the user's feeds are drawn again. */
    public static void handleUserUpdate(FeedListAdapter adapter, UserUpdateEvent event, FeedListType feedListType) {
        if (adapter != null) {
            adapter.updateUser(event.getUid());
        }
    }
}
