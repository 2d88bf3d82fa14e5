package com.lanvalix.md.feed.personal;

import base.okhttp.api.secure.biz.handler.RelationModifyHandler;

/** A user's feed list, as the screen that holds it calls it. */
public interface FeedsContent {

    void onHostFinish();

    /** A follow that the screen asked for has been answered. */
    void onRelationModified(RelationModifyHandler.Result result);

    /** Ends a page load that the screen stopped (the follow tip was declined). */
    void completeLoadMore();
}
