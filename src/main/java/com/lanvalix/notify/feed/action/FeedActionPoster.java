package com.lanvalix.notify.feed.action;

import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.event.bus.EventBus;

/**
 * Tells the pages on the bus that the user acted on a feed (1: liked it), as the action is made.
 */
public class FeedActionPoster {

    public static void postAction(int action, MDFeedInfo feedInfo) {
        EventBus.post(new FeedAction(action, feedInfo));
    }

    public static class FeedAction {
        public final int action;
        public final MDFeedInfo feedInfo;

        FeedAction(int action, MDFeedInfo feedInfo) {
            this.action = action;
            this.feedInfo = feedInfo;
        }
    }
}
