package com.lanvalix.event.feed.notify;

/** A comment was deleted: the lists showing it drop it. */
public class FeedCommentDeleteEvent {
    public final String commentId;

    public FeedCommentDeleteEvent(String commentId) {
        this.commentId = commentId;
    }
}
