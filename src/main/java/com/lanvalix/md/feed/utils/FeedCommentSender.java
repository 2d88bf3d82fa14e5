package com.lanvalix.md.feed.utils;

import com.lanvalix.data.feed.model.FeedType;
import com.lanvalix.data.feed.model.MDFeedInfo;

public class FeedCommentSender {

    /** A feed whose content is paid for: a secret image or video. */
    public static boolean isPayFeed(MDFeedInfo feedInfo) {
        return feedInfo != null && FeedType.isSecretFeed(feedInfo.getFeedType());
    }
}
