package com.lanvalix.biz.feed.event;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.event.bus.EventBus;

/** The page whose tag is pageTag is to answer the comment; delayed: once its window has the focus. */
public class FeedCommentReplyEvent {
    public final Object pageTag;
    public final MDComment comment;
    public final boolean delayed;

    public FeedCommentReplyEvent(Object pageTag, MDComment comment, boolean delayed) {
        this.pageTag = pageTag;
        this.comment = comment;
        this.delayed = delayed;
    }

    public static void post(Object pageTag, MDComment comment, boolean delayed) {
        EventBus.post(new FeedCommentReplyEvent(pageTag, comment, delayed));
    }
}
