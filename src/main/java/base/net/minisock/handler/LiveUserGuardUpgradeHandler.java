/*
 * Reads the server's reply to a guard upgrade and posts its cost in a Result. The Result also
 * carries the quote flag and level the request was made with, so the listener knows which call
 * answered.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import base.okhttp.utils.BaseResult;
import support.net.minisock.MinisockHandler;

/** A guard upgrade's price (quote) or the upgrade bought, for a level (error 2053: not enough coins). */
public class LiveUserGuardUpgradeHandler extends MinisockHandler {

    private final boolean quote;
    private final int level;

    public LiveUserGuardUpgradeHandler(Object owner, boolean quote, int level) {
        super(owner, "guard upgrade");
        this.quote = quote;
        this.level = level;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, quote, level, 0).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        // Starts at -1, so an unreadable reply posts a failure with code -1 and cost 0, not
        // something that looks like success.
        int code = -1;
        long cost = 0;
        try {
            PbLive.GuardUpgradeRsp rsp = PbLive.GuardUpgradeRsp.parseFrom(extensionValue);
            code = rsp.getRspHead().getCode();
            cost = rsp.getCost();
        } catch (Exception e) {
            log(e);
        }
        // Success is judged by the code alone; the cost is passed on as read even when the code is
        // nonzero, and is 0 on error.
        new Result(owner, code == 0, code, quote, level, cost).post();
    }

    public static class Result extends BaseResult {
        public final boolean quote;
        public final int level;
        public final long cost;

        public Result(Object sender, boolean flag, int errorCode, boolean quote, int level, long cost) {
            super(sender, flag, errorCode);
            this.quote = quote;
            this.level = level;
            this.cost = cost;
        }
    }
}
