package com.lanvalix.md.feed.utils;

import com.lanvalix.data.feed.model.FeedPostInfo;
import com.lanvalix.data.feed.service.FeedPostService;

/** What follows the post button: the post goes out in the background (FeedPostService). */
public class FeedPostHandler {

    /** retry: a post that failed is sent again, in its place among the posting tasks. */
    public static void afterPublish(FeedPostInfo feedPostInfo, boolean retry) {
        if (feedPostInfo == null) {
            return;
        }
        FeedPostService.post(feedPostInfo, retry);
    }
}
