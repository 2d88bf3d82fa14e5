package base.syncbox.model.live.av;

import core.net.minisock.result.AvResult;

/**
 * The reply to a call request: its result, the server's message and the new call's session.
 */
public class AvCallAuthRsp extends AvResult {

    public String message;
    public String sessionId;

    public AvCallAuthRsp(int resultCode) {
        super(resultCode);
    }

    @Override
    public String toString() {
        return "AvCallAuthRsp{resultCode=" + resultCode + ", message='" + message + "', sessionId='" + sessionId + "'}";
    }
}
