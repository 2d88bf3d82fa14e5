package base.syncbox.model.live.pk;

import com.live.pk.model.PkType;

import base.syncbox.model.live.LiveRoomSession;

/**
 * Another presenter asks this room for a PK: both rooms, the ask's number (its reply names it),
 * the asker, the PK's length and kind, the punishment's make-up and how the PK was opened.
 */
public class PKChallengeNty {
    public LiveRoomSession myRoom;
    public LiveRoomSession oppositeRoom;
    public long seq_no;
    public String nickname;
    public String avatar;
    public int duration;
    public PkType pkType = PkType.NORMAL;
    public String punishMakeupId;
    public int openMode;

    @Override
    public String toString() {
        return "PKChallengeNty{myRoom=" + myRoom + ", oppositeRoom=" + oppositeRoom + ", seq_no=" + seq_no
                + ", nickname='" + nickname + "', duration=" + duration + ", pkType=" + pkType + "}";
    }
}
