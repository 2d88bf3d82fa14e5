package base.syncbox.model.live.linkmic;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The reply to a presenter's link-mic invite, with who invited whom.
 */
public class CallInviteAudienceJoinRsp {

    public RspHeadEntity rspHead;
    public String anchorUid;
    public String audienceUid;

    @Override
    public String toString() {
        return "CallInviteAudienceJoinRsp{rspHead=" + rspHead + ", anchorUid='" + anchorUid + "', audienceUid='" + audienceUid + "'}";
    }
}
