package com.lanvalix.event.feed.notify;

import com.lanvalix.data.feed.model.MDComment;

/** A comment was deleted: the lists showing it drop it. */
public class FeedCommentDeleteEvent {
    public final String commentId;
    public final MDComment comment;

    public FeedCommentDeleteEvent(String commentId) {
        this.commentId = commentId;
        this.comment = null;
    }

    public FeedCommentDeleteEvent(MDComment comment) {
        this.commentId = comment.getCommentId();
        this.comment = comment;
    }
}
