/*
 * Turns the immediate reply to a PK invitation into a Result that carries only success and code.
 * Only the response head is parsed; if it is null, onError posts a failure with code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockPkParser;

/** The answer to a presenter asking a room for a PK (the asked presenter answers later, as LivePkRsp). */
public class LivePkSendHandler extends MinisockHandler {

    public LivePkSendHandler(Object owner) {
        super(owner, "sendPk");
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
            // The Result has no body: the asked presenter's answer comes later as a separate
            // message.
            new Result(owner, head.isSuccess(), head.code).post();
        }
    }

    public static class Result extends BaseResult {
        public Result(Object owner, boolean flag, int errorCode) {
            super(owner, flag, errorCode);
        }
    }
}
