/*
 * Names a target and an admin by uin and name; the two boxed fields start null.
 */
package base.syncbox.model.live.room;

public class LiveKickUinNty {
    public Long liveBanTimeType;
    public Integer operatorType;
    public String targetUserName;
    public long targetUin;
    public String optAdminUserName;
    public long optAdminUin;
}
