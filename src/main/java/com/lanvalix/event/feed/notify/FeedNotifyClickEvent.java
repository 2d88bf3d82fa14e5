package com.lanvalix.event.feed.notify;

/** A notice (a comment, or a like, by its id) was opened: its list shows it as read. */
public class FeedNotifyClickEvent {
    public final String commentId;
    public final String likeId;

    public FeedNotifyClickEvent(String commentId, String likeId) {
        this.commentId = commentId;
        this.likeId = likeId;
    }
}
