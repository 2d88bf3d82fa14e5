package base.syncbox.model.av;

import com.lanvalix.model.protobuf.PbImCommon;

import java.io.Serializable;

/**
 * The notice that a scheduled call is starting: with whom, how, and what it costs.
 */
public class AvScheduleNty implements Serializable {

    public PbImCommon.SvrMode svrMode;
    public PbImCommon.CallType callType;
    public long oppositeUid;
    public String oppositeNick;
    public String oppositeAvatar;
    public String rollText;
    public boolean isCost;
    public int coin;
    public int oppositeGender;
}
