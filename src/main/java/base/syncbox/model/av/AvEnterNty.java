package base.syncbox.model.av;

import com.lanvalix.model.protobuf.PbImCommon;

import java.io.Serializable;

/**
 * Pushed when a side enters the call: the session, the other side, both streams and when the call
 * began.
 */
public class AvEnterNty implements Serializable {

    public String sessionId;
    public PbImCommon.SvrMode svrMode;
    public PbImCommon.CallType callType;
    public long oppositeUid;
    public String oppositeNick;
    public String oppositeAvatar;
    public String rollText;
    public int coin;
    public String meStreamId;
    public String oppositeStreamId;
    public long timeBeginSecs;
}
