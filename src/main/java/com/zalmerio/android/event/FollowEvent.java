package com.zalmerio.android.event;

/** The signed-in user now follows (or no longer follows) a user. */
public class FollowEvent {
    public int userId;
    public boolean following;

    public FollowEvent() {
    }

    public FollowEvent(int userId, boolean following) {
        this.userId = userId;
        this.following = following;
    }
}
