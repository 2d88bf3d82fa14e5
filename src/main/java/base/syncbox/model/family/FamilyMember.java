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
