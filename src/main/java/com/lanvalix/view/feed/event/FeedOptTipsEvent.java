package com.lanvalix.view.feed.event;

/** A feed's guide tips (like, comment, say hi) are done with: target is the feed's id. */
public class FeedOptTipsEvent {
    private final String target;

    public FeedOptTipsEvent(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
