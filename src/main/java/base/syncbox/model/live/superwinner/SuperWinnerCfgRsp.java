package base.syncbox.model.live.superwinner;

import java.util.List;

import com.lanvalix.model.protobuf.PbCommon;

import core.net.minisock.result.AvResult;

/**
 * The room's super winner settings: the entrance fees and the player counts a presenter picks from.
 */
public class SuperWinnerCfgRsp extends AvResult {
    public int defaultIdx;
    public List<Integer> entranceFees;
    public boolean on;

    public List<Integer> config;
    public List<Integer> extConfig;

    public SuperWinnerCfgRsp(PbCommon.RspHead rspHead) {
        super(rspHead.getCode());
    }
}
