package base.syncbox.model.live.goods;

import lib.socket.core.entity.RspHeadEntity;

/**
 * An invite code bound: the bonus it gives.
 */
public class BindInviteCodeRsp {
    public RspHeadEntity rspHead;
    public InviteBonusInfo inviteBonus;
}
