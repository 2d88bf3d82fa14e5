/*
 * Serializable holder for call details: the other party's uid, nickname, avatar and gender, the
 * server mode and call type, a roll text, a session id, and whether the call costs coins and how
 * many. The fields are public and are filled either directly or through convertAvScheduleNty.
 */
package base.syncbox.model.av;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.model.protobuf.PbImCommon;

import java.io.Serializable;

public class AvAuthSuccessNty implements Serializable {
    public boolean isCost;
    public AvAuthSuccessNty() {
    }

    public PbImCommon.SvrMode svrMode;
    public PbImCommon.CallType callType;
    public long oppositeUid;
    public String oppositeNick;
    public String oppositeAvatar;
    public String rollText;
    public String sessionId;
    public Gendar oppositeGendar;

    public int coin;

    /**
     * 会话通知
     */
    public static AvAuthSuccessNty convertAvScheduleNty(AvScheduleNty nty) {
        // Copies each matching field from the schedule notice one by one. sessionId has no
        // counterpart in that notice and stays null. The gender goes through Gendar.valueOf, and
        // any error it raises is not caught here.
        AvAuthSuccessNty avAuthSuccess = new AvAuthSuccessNty();
        avAuthSuccess.svrMode = nty.svrMode;
        avAuthSuccess.callType = nty.callType;
        avAuthSuccess.oppositeUid = nty.oppositeUid;
        avAuthSuccess.oppositeNick = nty.oppositeNick;
        avAuthSuccess.oppositeAvatar = nty.oppositeAvatar;
        avAuthSuccess.rollText = nty.rollText;
        avAuthSuccess.isCost = nty.isCost;
        avAuthSuccess.coin = nty.coin;
        avAuthSuccess.oppositeGendar = Gendar.valueOf(nty.oppositeGender);

        return avAuthSuccess;
    }

    @Override
    public String toString() {
        return "AvAuthSuccessNty{" +
                "svrMode=" + svrMode +
                ", callType=" + callType +
                ", oppositeUid=" + oppositeUid +
                ", oppositeNick='" + oppositeNick + '\'' +
                ", oppositeAvatar='" + oppositeAvatar + '\'' +
                ", rollText='" + rollText + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", isCost=" + isCost +
                ", coin=" + coin +
                ", oppositeGendar=" + oppositeGendar +
                '}';
    }
}
