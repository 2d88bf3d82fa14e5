package base.syncbox.model.live.game;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The entrance of a room's H5 game: the page it opens and its icon.
 */
public class H5GameEntranceRsp {

    public RspHeadEntity rspHead;
    public String url;
    public String iconFid;

    @Override
    public String toString() {
        return "H5GameEntranceRsp{rspHead=" + rspHead + ", url='" + url + "', iconFid='" + iconFid + "'}";
    }
}
