package net.biz.api.room;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LivePresenterCstmPushConfigHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/** The presenter's room asks whether a custom push to its followers may be written now. */
public class RoomEntryApi {

    public static final int CMD_LIVE_CSTM_PUSH_CONFIG = 0x0763;

    /** reqId (the send time) comes back in the handler's Result. */
    public static void reportRoomEntry(Object pageTag, RoomIdentityEntity identity, long reqId) {
        MiniSockService.requestSock(CMD_LIVE_CSTM_PUSH_CONFIG, PbLive.RoomReq.newBuilder()
                        .setIdentity(PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin))
                        .build().toByteArray(),
                new LivePresenterCstmPushConfigHandler(pageTag, reqId));
    }
}
