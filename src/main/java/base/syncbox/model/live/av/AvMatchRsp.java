package base.syncbox.model.live.av;

import core.net.minisock.result.AvResult;

/**
 * The reply to a random match request: its result, and on failure the description and the data
 * the error handler shows (such as the price that could not be paid).
 */
public class AvMatchRsp extends AvResult {

    public String errorDesc;
    public String data;

    public AvMatchRsp(int resultCode) {
        super(resultCode);
    }

    public boolean isOk() {
        return isSuccess();
    }

    public int errorCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "AvMatchRsp{resultCode=" + resultCode + ", errorDesc='" + errorDesc + "', data='" + data + "'}";
    }
}
