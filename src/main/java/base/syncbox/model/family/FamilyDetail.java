package base.syncbox.model.family;

import java.io.Serializable;
import java.util.List;

/**
 * A family's page as its detail shows it: name, avatar, cover, level and points, the user's place
 * in it, its owner, its activity, its description and its top contributors' avatars.
 */
public class FamilyDetail implements Serializable {
    public int familyId;
    public String familyName;
    public String familyAvatar;
    public String familyBackground;
    public String familyDeclaration;
    public int familyLevel;
    public int familyNextLevel;
    /** the family's points, the points where its level starts, and where the next one does */
    public long familyLevelScore;
    public long familyCurrentLevelScore;
    public long familyNextLevelScore;
    public FamilyRole familyRole = FamilyRole.Unknown;
    public boolean isInThisFamily;
    public boolean hasApplyJoin;
    public long groupChatId;
    public long ownerUid;
    public String ownerName;
    public String familyActivityFid;
    public String familyActivityLink;
    public String rulesPage;
    public List<String> avatarList;
    /** 1: a request to join is accepted at once */
    public int joinType;

    public boolean isAutoJoin() {
        return joinType == 1;
    }
}
