package base.syncbox.model.live.av;

import core.net.minisock.result.AvResult;

/**
 * What matching costs: the audio and video prices a minute, the user's balance and a tip.
 */
public class AvMatchInfoRsp extends AvResult {

    public int audioPrice;
    public int videoPrice;
    public long balance;
    public String tip;

    public AvMatchInfoRsp(int resultCode) {
        super(resultCode);
    }

    @Override
    public String toString() {
        return "AvMatchInfoRsp{resultCode=" + resultCode + ", audioPrice=" + audioPrice + ", videoPrice=" + videoPrice
                + ", balance=" + balance + ", tip='" + tip + "'}";
    }
}
