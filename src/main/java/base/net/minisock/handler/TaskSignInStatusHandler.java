/*
 * Reads the server's sign-in status reply into a SignUpStatus and posts it. A nonzero code or an
 * unreadable reply posts null with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbTask;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** Posts the user's sign-in status: the days signed in so far and whether today is signed. */
public class TaskSignInStatusHandler extends MinisockHandler {

    public TaskSignInStatusHandler(Object owner, String tag) {
        super(owner, tag);
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        SignUpStatus status = null;
        // Left at 0 if parsing throws, so that failure is posted with code 0.
        int code = 0;
        try {
            PbTask.SignUpStatusRsp reply = PbTask.SignUpStatusRsp.parseFrom(extensionValue);
            code = reply.getRspHead().getCode();
            if (code == 0) {
                status = new SignUpStatus();
                status.signInDay = reply.getSignInDay();
                status.signedToday = reply.getSignedToday();
            }
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        // The flag is true exactly when status is non-null, which happens only on code 0.
        new Result(owner, status != null, code, status).post();
    }

    /**
     * Filled only on code 0, a fresh instance per reply; the Result exposes it under the field
     * name sc2SignUpStatusRsp.
     */
    public static class SignUpStatus {
        public int signInDay;
        public boolean signedToday;
    }

    public static class Result extends BaseResult {
        public final SignUpStatus sc2SignUpStatusRsp;

        public Result(Object owner, boolean success, int errorCode, SignUpStatus sc2SignUpStatusRsp) {
            super(owner, success, errorCode);
            this.sc2SignUpStatusRsp = sc2SignUpStatusRsp;
        }
    }
}
