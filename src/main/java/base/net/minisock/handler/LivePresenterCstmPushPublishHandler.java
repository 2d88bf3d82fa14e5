/*
 * Turns the reply to a presenter's custom push into a posted Result that carries the reply's head.
 * The bytes are parsed as a protobuf CstmPushPublishRsp and its head is converted to
 * RspHeadEntity. A parse exception is only logged.
 */
package base.net.minisock.handler;

import com.lanvalix.model.protobuf.PbLive;

import base.okhttp.utils.BaseResult;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;

/** The reply to a presenter's custom push: its head tells whether the push went out. */
public class LivePresenterCstmPushPublishHandler extends MinisockHandler {

    public LivePresenterCstmPushPublishHandler(Object owner) {
        super(owner, "presenter custom push publish");
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, null).post();
    }

    @Override
    public void onSuccess(byte[] extensionValue) {
        RspHeadEntity head = null;
        try {
            head = RspHeadEntity.from(PbLive.CstmPushPublishRsp.parseFrom(extensionValue).getRspHead());
        } catch (Exception e) {
            log(e);
        }
        log(head);
        // flag is true and code is 0 in every case. The outcome is carried by rspHeadEntity, which
        // is null when the bytes did not parse.
        new Result(owner, true, 0, head).post();
    }

    public static class Result extends BaseResult {
        public final RspHeadEntity rspHeadEntity;

        public Result(Object sender, boolean flag, int errorCode, RspHeadEntity rspHeadEntity) {
            super(sender, flag, errorCode);
            this.rspHeadEntity = rspHeadEntity;
        }
    }
}
