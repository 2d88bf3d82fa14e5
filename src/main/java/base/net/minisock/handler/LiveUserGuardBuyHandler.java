/*
 * Turns the reply to a guard purchase into a Result that carries only success and the head's code.
 * A parse exception is logged rather than thrown.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** A guard bought (error 2053: not enough coins). */
public class LiveUserGuardBuyHandler extends MinisockHandler {

    public LiveUserGuardBuyHandler(Object owner) {
        super(owner, "guard buy");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // -1 stays when parsing throws, so an unreadable reply posts flag false with errorCode -1.
        // A head code of 2053 posts flag false with 2053.
        int code = -1;
        try {
            code = PbLive.GuardBuyRsp.parseFrom(extensionValue).getRspHead().getCode();
        } catch (Exception e) {
            log(e);
        }
        new Result(owner, code == 0, code).post();
    }

    public static class Result extends BaseResult {
        public Result(Object sender, boolean flag, int errorCode) {
            super(sender, flag, errorCode);
        }
    }
}
