/*
 * Carries one fetched profile to listeners, who call isUser to find their own.
 */
package com.lanvalix.data.user.model;

/** A user's profile was fetched. */
public class UserGetEvent {

    public final UserInfo user;

    public UserGetEvent(UserInfo user) {
        this.user = user;
    }

    /**
     * Matches on uid only; false for a null user.
     */
    public boolean isUser(long uid) {
        return user != null && user.getUid() == uid;
    }
}
