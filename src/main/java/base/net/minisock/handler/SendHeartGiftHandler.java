/*
 * Reads the server's reply to sending a heart gift and posts the heart count it returns in a
 * Result. An error, a nonzero code or an unreadable reply posts a null rsp with a false flag.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbTask;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** Posts a heart gift's send: the hearts the user holds after it (the flag is set when it went). */
public class SendHeartGiftHandler extends MinisockHandler {

    public SendHeartGiftHandler(Object owner) {
        super(owner, "sendHeartGift");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        SendHeartGiftRsp rsp = null;
        // Stays 0 if parsing throws, so that failure posts code 0 with rsp null.
        int code = 0;
        try {
            PbTask.SendHeartGiftRsp reply = PbTask.SendHeartGiftRsp.parseFrom(extensionValue);
            code = reply.getRspHead().getCode();
            if (code == 0) {
                rsp = new SendHeartGiftRsp();
                rsp.heartGiftCount = reply.getHeartGiftCount();
            }
        } catch (Exception e) {
            log("parse failed: " + e);
        }
        // The flag follows rsp, which is built only on code 0, so rsp.heartGiftCount can be read
        // only when the flag is true.
        new Result(owner, rsp != null, code, rsp).post();
    }

    public static class SendHeartGiftRsp {
        /** the hearts the user holds after the send */
        public int heartGiftCount;
    }

    public static class Result extends BaseResult {
        public final SendHeartGiftRsp rsp;

        public Result(Object owner, boolean success, int errorCode, SendHeartGiftRsp rsp) {
            super(owner, success, errorCode);
            this.rsp = rsp;
        }
    }
}
