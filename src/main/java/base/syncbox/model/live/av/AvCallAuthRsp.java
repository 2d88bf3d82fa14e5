package base.syncbox.model.live.av;

import com.lanvalix.model.protobuf.PbImCommon;

import core.net.minisock.result.AvResult;

/**
 * The reply to a call request: its result, the server's message and the new call's session.
 */
public class AvCallAuthRsp extends AvResult {

    public String message;
    public String sessionId;
    /** The call asked for: its kind and the user called. */
    public PbImCommon.SvrMode svrMode;
    public PbImCommon.CallType callType;
    public long oppositeUid;
    public String oppositeNick;
    public String oppositeAvatar;

    public AvCallAuthRsp(int resultCode) {
        super(resultCode);
    }

    @Override
    public String toString() {
        return "AvCallAuthRsp{resultCode=" + resultCode + ", message='" + message + "', sessionId='" + sessionId + "'}";
    }
}
