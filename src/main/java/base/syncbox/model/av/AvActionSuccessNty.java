package base.syncbox.model.av;

import com.lanvalix.model.protobuf.PbImCommon;

import java.io.Serializable;

/**
 * Pushed to both sides when a call is answered: the session, its kind, this side's role, the
 * other side, and the stream this side publishes.
 */
public class AvActionSuccessNty implements Serializable {

    public String sessionId;
    public PbImCommon.SvrMode svrMode;
    public PbImCommon.CallType callType;
    public PbImCommon.AvRoleType avRoleType;
    public long oppositeUid;
    public String oppositeNick;
    public String oppositeAvatar;
    public String rollText;
    public boolean isCost;
    public int coin;
    public String streamId;

    @Override
    public String toString() {
        return "AvActionSuccessNty{sessionId='" + sessionId + "', callType=" + callType + ", avRoleType=" + avRoleType
                + ", oppositeUid=" + oppositeUid + ", streamId='" + streamId + "'}";
    }
}
