package shared.data.model.family;

import java.io.Serializable;

/**
 * A family's invitation to join it, shown to a viewer of a room (the room message
 * LIVE_RECRUIT_FAMILY_INVITE_NTY): the family, its avatar and the member who invites.
 */
public class FamilyRecruitInvite implements Serializable {

    private final int familyId;
    private final String familyName;
    private final String avatarUrl;
    private final long targetUserId;

    public FamilyRecruitInvite(int familyId, String familyName, String avatarUrl, long targetUserId) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.avatarUrl = avatarUrl;
        this.targetUserId = targetUserId;
    }

    public int familyId() {
        return familyId;
    }

    public String familyName() {
        return familyName;
    }

    public String avatarUrl() {
        return avatarUrl;
    }

    /** The family's owner, to whom the application goes. */
    public long targetUserId() {
        return targetUserId;
    }

    @Override
    public String toString() {
        return "FamilyRecruitInvite{familyId=" + familyId + ", familyName='" + familyName + "', targetUserId=" + targetUserId + '}';
    }
}
