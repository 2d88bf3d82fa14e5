package base.syncbox.model.live.room;

import java.util.List;

import lib.socket.core.entity.RspHeadEntity;

/**
 * The countries the room lists can be filtered by.
 */
public class CountryListCfgRsp {

    public RspHeadEntity rspHead;
    public List<CountryListCfgElement> countries;
}
