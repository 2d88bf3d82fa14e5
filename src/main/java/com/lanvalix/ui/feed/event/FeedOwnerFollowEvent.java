package com.lanvalix.ui.feed.event;

import com.lanvalix.data.user.model.UserInfo;

/**
 * A feed's owner was followed from the page whose tag is the sender.
 */
public class FeedOwnerFollowEvent {
    private final Object sender;
    private final UserInfo followInfo;

    public FeedOwnerFollowEvent(Object sender, UserInfo followInfo) {
        this.sender = sender;
        this.followInfo = followInfo;
    }

    public Object getSender() {
        return sender;
    }

    public UserInfo getFollowInfo() {
        return followInfo;
    }

    public long getUid() {
        return followInfo == null ? 0 : followInfo.getUid();
    }
}
