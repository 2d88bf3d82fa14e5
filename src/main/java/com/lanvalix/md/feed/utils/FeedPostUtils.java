package com.lanvalix.md.feed.utils;

import android.util.Log;

import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.feed.service.FeedPostService;

import base.okhttp.api.secure.biz.handler.FeedCreateHandler;

public class FeedPostUtils {

    /** A posted feed goes into the feed cache; a failed post is logged with its error. Either way it is no posting task any more. */
    public static void handlePostResult(FeedCreateHandler.Result result) {
        boolean posted = result.getFlag() && result.getFeedInfo() != null;
        if (posted) {
            FeedCache.updateFeed(result.getFeedInfo());
        } else {
            Log.w("FeedPost", "post failed: " + result.getErrorCode() + " " + result.getErrorMsg());
        }
        FeedPostService.onPostAnswered(result.getFeedPostInfo(), posted ? result.getFeedInfo() : null);
    }
}
