package com.lanvalix.biz.feed.event;

/** A comment's options are shown over the page: its input closes. */
public class FeedCommentShowEvent {
}
