/*
 * Turns the reply to opening or closing a linked user's mic or camera into a posted Result. The
 * room identity, the target uin and the operation given at construction are copied into every
 * Result, on success and on error alike. MinisockLinkParser reduces the reply to its head; a null
 * head becomes an onError Result with code 0.
 */
package base.net.minisock.handler;

import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.linkmic.MicCameraStatus;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockLinkParser;

/** The answer to opening or closing a linked user's mic or camera: the room, the user and what was done. */
public class LiveSytaToCtlMicHandler extends MinisockHandler {

    /**
     * These three values come from the request, not from the reply, so the listener knows which
     * room, which user and which mic or camera operation the answer belongs to.
     */
    private final RoomIdentityEntity identity;
    private final long uin;
    private final MicCameraStatus op;

    public LiveSytaToCtlMicHandler(Object owner, String keyTag, RoomIdentityEntity identity, long uin, MicCameraStatus op) {
        super(owner, keyTag);
        this.identity = identity;
        this.uin = uin;
        this.op = op;
    }

    @Override
    protected void onError(int errorCode) {
        new Result(owner, false, errorCode, identity, uin, op).post();
    }

    @Override
    public void onSuccess(byte[] data) {
        // parseOpRsp returns only the head; null means the reply did not parse.
        RspHeadEntity head = MinisockLinkParser.parseOpRsp(data);
        log(toLogString(head) + uin + " " + op);
        if (head == null) {
            onError(0);
        } else {
            new Result(owner, head.isSuccess(), head.code, identity, uin, op).post();
        }
    }

    public static class Result extends BaseResult {
        public final RoomIdentityEntity identityEntity;
        public final long uin;
        public final MicCameraStatus op;

        public Result(Object owner, boolean flag, int errorCode, RoomIdentityEntity identityEntity, long uin, MicCameraStatus op) {
            super(owner, flag, errorCode);
            this.identityEntity = identityEntity;
            this.uin = uin;
            this.op = op;
        }
    }
}
