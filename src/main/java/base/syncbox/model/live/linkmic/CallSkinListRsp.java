package base.syncbox.model.live.linkmic;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/** The link room's skins the presenter can pick from. */
public class CallSkinListRsp {

    public RspHeadEntity rspHead;
    public List<LinkMicInfo> skins;
}
