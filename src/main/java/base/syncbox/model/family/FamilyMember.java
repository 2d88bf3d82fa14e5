package base.syncbox.model.family;

import java.io.Serializable;

/**
 * A family member as the member lists show it.
 */
public class FamilyMember implements Serializable {
    public long uid;
    public String displayName;
    public String avatar;
    public FamilyRole familyRole = FamilyRole.Unknown;
    /** 1 for the member picker's section header, whose familyRole names the section; 0 for a member. */
    public int type;

    public long getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isFamilyAdmin() {
        return familyRole == FamilyRole.ADMIN;
    }
}
