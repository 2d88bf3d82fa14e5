/*
 * Parses a live room's last-message reply and reports it through a posted Result, together with
 * the room identity given at construction. The error path and the success path each post one
 * Result. Both carry the room identity, so a receiver can tell which room the outcome belongs to.
 */
package base.net.minisock.handler;

import base.common.utils.ObjectUtils;
import base.okhttp.utils.BaseResult;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.msg.LiveRoomLastMsgRsp;
import support.net.minisock.MinisockHandler;
import support.net.minisock.parser.MinisockAvParser;

public class LiveRoomLastMsgHandler extends MinisockHandler {
    public RoomIdentityEntity roomIdentity;

    public LiveRoomLastMsgHandler(Object tag, RoomIdentityEntity roomIdentityEntity, String logInfo) {
        super(tag, logInfo);
        this.roomIdentity = roomIdentityEntity;
    }

    @Override
    protected void onError(int errorCode) {
        // On failure the Result still carries the room identity, but no response is attached.
        new Result(this.caller, false, errorCode, this.roomIdentity, null).post();
    }

    @Override
    public void onSuccess(byte[] dataRsp) {
        LiveRoomLastMsgRsp rsp = MinisockAvParser.parseLiveRoomLastMsgRsp(dataRsp);
        // The log line is written only when parsing produced a response, because it reads fields
        // of rsp.
        if (ObjectUtils.isNotNull(rsp)) {
            log(toLogString(rsp.rspHead) + "主播发布的公告:" + rsp.content);
        }
        // Success here means only that parsing returned a non-null response. The error code is
        // always 0 on this path, and rsp is null whenever the flag is false.
        new Result(caller, ObjectUtils.isNotNull(rsp), 0, roomIdentity, rsp).post();
    }

    public static class Result extends BaseResult {
        public RoomIdentityEntity roomIdentity;
        public LiveRoomLastMsgRsp lastMsgRsp;

        public Result(Object flag, boolean flag_, int errorCode, RoomIdentityEntity roomIdentityEntity, LiveRoomLastMsgRsp lastMsgRsp) {
            super(flag, flag_, errorCode);
            this.roomIdentity = roomIdentityEntity;
            this.lastMsgRsp = lastMsgRsp;
        }

        protected Result(Object flag, boolean flag_, int errorCode) {
            super(flag, flag_, errorCode);
        }
    }
}
