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

    /**
     * A user's shown id: his gold id (a charming one among them) when he has one, else his uid.
     */
    public UserIdInfo(long uid, String goldId, boolean charmingId) {
        this(goldId == null || goldId.isEmpty() ? String.valueOf(uid) : goldId, goldId != null && !goldId.isEmpty());
    }

    public String getUserIdView() {
        return userIdView;
    }

    public boolean isGoldId() {
        return goldId;
    }
}
