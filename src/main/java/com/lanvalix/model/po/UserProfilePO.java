package com.lanvalix.model.po;

/**
 * One row of USER_PROFILE_PO: a user whose profile is kept.
 */
public class UserProfilePO {

    private Long uid;

    public UserProfilePO() {
    }

    public UserProfilePO(Long uid) {
        this.uid = uid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
