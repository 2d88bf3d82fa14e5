package base.syncbox.model.live.pk;

import java.util.ArrayList;
import java.util.List;

import base.common.json.JsonWrapper;
import base.syncbox.model.live.RoomIdentityEntity;

import com.lanvalix.data.user.model.UserInfo;
import com.live.pk.model.PkType;

/**
 * The room's PK as the server reports it on entering the room, from which the PK helpers restore
 * a PK under way or its punishment. {@link #status}: {@link #STATUS_PKING}, {@link
 * #STATUS_TEAM_PKING}, {@link #STATUS_PUNISHING}, else none. The audience lists hold each side's
 * assistants, the first of them shown.
 */
public class PkInfo {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PKING = 1;
    public static final int STATUS_TEAM_PKING = 2;
    public static final int STATUS_PUNISHING = 3;

    public int status;
    public RoomIdentityEntity oppositeRoom;
    public UserInfo meUser;
    public UserInfo oppositeUser;
    /** The opposite anchor's avatar. */
    public String oppositeAnchorInfo;
    /** The server's extra info (JSON): the PK's kind and whether it is a video PK. */
    public String extInfo;
    /** Seconds left of the PK, or of its punishment. */
    public int duration;
    public List<PkUserInfo> myAudienceInfos = new ArrayList<>();
    public List<PkUserInfo> oppositeAudienceInfos = new ArrayList<>();
    public String myTitle;
    public String oppositeTitle;
    public int myWinTimes;
    public int oppositeWinTimes;
    public boolean isResume;
    public boolean punishFlag;
    /** 1 won, -1 lost, 0 a draw, from this side. */
    public int result;
    public int myDiamonds;
    public int oppositeDiamonds;
    public PkResultInfo resultInfo;
    public PkRoundInfo roundInfo;

    public boolean isPking() {
        return status == STATUS_PKING;
    }

    public boolean isTeamPking() {
        return status == STATUS_TEAM_PKING;
    }

    public boolean isPunishing() {
        return status == STATUS_PUNISHING;
    }

    public int getDuration() {
        return duration;
    }

    public PkType getPkType() {
        return PkType.Companion.parse(new JsonWrapper(extInfo).getInt("pkType", PkType.NORMAL.getValue()));
    }

    public boolean isVideo() {
        return new JsonWrapper(extInfo).getBoolean("video", false);
    }

    @Override
    public String toString() {
        return "PkInfo{status=" + status + ", oppositeRoom=" + oppositeRoom + ", duration=" + duration
                + ", result=" + result + ", diamonds=" + myDiamonds + ":" + oppositeDiamonds + '}';
    }
}
