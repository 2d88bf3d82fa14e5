package com.lanvalix.md.feed.utils;

import android.util.Log;

import com.lanvalix.data.feed.service.FeedCache;

import base.okhttp.api.secure.biz.handler.FeedCreateHandler;

public class FeedPostUtils {

    /** A posted feed goes into the feed cache; a failed post is logged with its error. */
    public static void handlePostResult(FeedCreateHandler.Result result) {
        if (result.getFlag() && result.getFeedInfo() != null) {
            FeedCache.updateFeed(result.getFeedInfo());
        } else {
            Log.w("FeedPost", "post failed: " + result.getErrorCode() + " " + result.getErrorMsg());
        }
    }
}
