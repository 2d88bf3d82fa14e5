package com.lanvalix.data.feed.service;

import java.util.List;

import base.common.utils.ObjectUtils;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.FeedUpdateEvent;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.event.UserUpdateEvent;
import com.lanvalix.ui.feed.adapter.FeedListAdapter;

/**
 * Brings a feed list's items up to date with the feed and user events.
 */
public class FeedEventService {

    /** The feed's item, when the list shows it, takes the feed's new state; a deleted feed's item leaves the list. */
    public static void handleFeedUpdate(FeedListAdapter adapter, FeedUpdateEvent event, FeedListType feedListType) {
        if (adapter != null && event.getFeedInfo() != null) {
            if (event.isUpdateType(MDUpdateFeedType.FEED_STATE_DELETE)) {
                List<MDFeedInfo> feeds = adapter.getDataList();
                for (int i = feeds.size() - 1; i >= 0; i--) {
                    if (ObjectUtils.equals(feeds.get(i).getFeedId(), event.getFeedInfo().getFeedId())) {
                        adapter.removeItem(i);
                    }
                }
            } else {
                adapter.updateFeed(event.getFeedInfo());
            }
        }
    }

    /** The items of the user's feeds are drawn again. */
    public static void handleUserUpdate(FeedListAdapter adapter, UserUpdateEvent event, FeedListType feedListType) {
        if (adapter != null) {
            adapter.updateUser(event.getUid());
        }
    }
}
