/*
 * Reads the response head of a rematch reply and posts a Result that echoes the agree flag given
 * at construction, so the receiver can tell an ask from an answer. An unreadable head posts flag
 * false with code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The answer to a presenter's ask (agree) or answer for a rematch with the same room. */
public class LivePkAgainHandler extends MinisockHandler {

    /**
     * agree is copied into every Result, including failures.
     */
    private final boolean agree;

    public LivePkAgainHandler(Object owner, boolean agree) {
        super(owner, "pkAgain");
        this.agree = agree;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, agree).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        RspHeadEntity head = MinisockPkParser.parseHead(data);
        log(toLogString(head) + agree);
        if (head == null) {
            onError(0);
        } else {
            new Result(owner, head.isSuccess(), head.code, agree).post();
        }
    }

    public static class Result extends BaseResult {
        public final boolean agree;

        public Result(Object owner, boolean flag, int errorCode, boolean agree) {
            super(owner, flag, errorCode);
            this.agree = agree;
        }

        @Override
        public String toString() {
            return "LivePkAgainHandler.Result{flag=" + flag + ", errorCode=" + errorCode + ", agree=" + agree + "}";
        }
    }
}
