/*
 * Turns the reply to a presenter's summon of fans into a Result that carries only success and
 * code. Only the response head is parsed; a null head becomes an onError Result with code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The answer to a presenter that summoned fans to the PK. */
public class LivePkSummonPushHandler extends MinisockHandler {

    public LivePkSummonPushHandler(Object owner) {
        super(owner, "pkSummonPush");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        RspHeadEntity head = MinisockPkParser.parseHead(data);
        log(toLogString(head));
        if (head == null) {
            onError(0);
        } else {
            // No body is kept: the head's success and code are the whole answer.
            new Result(owner, head.isSuccess(), head.code).post();
        }
    }

    public static class Result extends BaseResult {
        public Result(Object owner, boolean flag, int errorCode) {
            super(owner, flag, errorCode);
        }
    }
}
