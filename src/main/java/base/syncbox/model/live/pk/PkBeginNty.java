package base.syncbox.model.live.pk;

import base.common.json.JsonWrapper;
import base.syncbox.model.live.RoomIdentityEntity;

import com.lanvalix.data.user.model.UserInfo;
import com.live.pk.model.PkType;

/**
 * A PK's begin as the room's PK helpers handle it (the begin notice, or one rebuilt from a
 * restored {@link PkInfo}): both rooms and anchors, the team PK's assistants, the titles, the
 * winning streaks, the length in seconds, and whether the loser is punished. The PK's kind and
 * whether it is a video PK come with the server's extra info ({@link #extInfo}, JSON).
 */
public class PkBeginNty {
    public RoomIdentityEntity room;
    public RoomIdentityEntity oppositeRoom;
    public UserInfo meUser;
    public UserInfo oppositeUser;
    /** The opposite anchor's avatar. */
    public String oppositeAnchorInfo;
    public String extInfo;
    public int duration;
    public PkUserInfo myAudience;
    public PkUserInfo oppositeAudience;
    public String myTitle;
    public String oppositeTitle;
    public int myWinTimes;
    public int oppositeWinTimes;
    /** A PK already under way, met again on (re)entering the room. */
    public boolean isResume;
    public boolean punishFlag;

    public PkType getPkType() {
        return PkType.Companion.parse(new JsonWrapper(extInfo).getInt("pkType", PkType.NORMAL.getValue()));
    }

    public boolean isVideo() {
        return new JsonWrapper(extInfo).getBoolean("video", false);
    }

    @Override
    public String toString() {
        return "PkBeginNty{oppositeRoom=" + oppositeRoom + ", duration=" + duration + ", extInfo=" + extInfo
                + ", isResume=" + isResume + ", punishFlag=" + punishFlag + '}';
    }
}
