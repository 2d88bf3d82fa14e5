package com.lanvalix.data.user.model;

/**
 * The id a user shows to others: the id's text and whether it is a gold id.
 */
public class UserIdInfo {

    private final String userIdView;
    private final boolean goldId;

    public UserIdInfo(String userIdView, boolean goldId) {
        this.userIdView = userIdView;
        this.goldId = goldId;
    }

    public String getUserIdView() {
        return userIdView;
    }

    public boolean isGoldId() {
        return goldId;
    }
}
