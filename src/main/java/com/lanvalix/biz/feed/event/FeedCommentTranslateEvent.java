package com.lanvalix.biz.feed.event;

/** A comment's translation changed on the page whose tag is pageTag. */
public class FeedCommentTranslateEvent {
    public final Object pageTag;

    public FeedCommentTranslateEvent(Object pageTag) {
        this.pageTag = pageTag;
    }
}
