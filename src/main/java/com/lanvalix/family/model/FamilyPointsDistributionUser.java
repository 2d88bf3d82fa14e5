package com.lanvalix.family.model;

import java.io.Serializable;

/**
 * A family member that points can be given to, known by its uid, shown by its name and avatar.
 */
public class FamilyPointsDistributionUser implements Serializable {
    private final long uid;
    private String displayName;
    private String avatar;

    public FamilyPointsDistributionUser(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
