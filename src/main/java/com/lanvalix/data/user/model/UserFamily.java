package com.lanvalix.data.user.model;

import java.io.Serializable;

/** The family (team) that a user belongs to, as his profile shows it; an id of 0 is none. */
public class UserFamily implements Serializable {
    private final long familyId;
    private final String familyName;
    private final String familyAvatar;
    private final int familyLevel;
    /** the family's group chat; 0 for none */
    private final long familyGroupId;

    public UserFamily(long familyId, String familyName, String familyAvatar, int familyLevel) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.familyAvatar = familyAvatar;
        this.familyLevel = familyLevel;
        this.familyGroupId = 0;
    }

    /** A party room's family ({@code ModuleFamily.toUserFamily}: int ids), with its group chat. */
    public UserFamily(int familyId, String familyName, String familyAvatar, int familyLevel, long familyGroupId) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.familyAvatar = familyAvatar;
        this.familyLevel = familyLevel;
        this.familyGroupId = familyGroupId;
    }

    public long getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyAvatar() {
        return familyAvatar;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }
}
