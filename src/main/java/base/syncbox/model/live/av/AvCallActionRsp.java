package base.syncbox.model.live.av;

import core.net.minisock.result.AvResult;

/**
 * The reply to answering a call: its result and the stream the call plays.
 */
public class AvCallActionRsp extends AvResult {

    public String streamId;

    public AvCallActionRsp(int resultCode) {
        super(resultCode);
    }

    @Override
    public String toString() {
        return "AvCallActionRsp{resultCode=" + resultCode + ", streamId='" + streamId + "'}";
    }
}
