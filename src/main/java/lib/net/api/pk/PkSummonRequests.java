/*
 * Sends two PK summon requests over MiniSockService. Each one builds a protobuf message around the
 * room identity and serialises it to bytes. The reply goes to a handler constructed with the
 * caller's tag.
 */
package lib.net.api.pk;

import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;

import java.util.Collection;

import base.net.minisock.handler.LivePkSummonListHandler;
import base.net.minisock.handler.LivePkSummonPushHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/** The presenter's summons of fans to the PK: the fans to choose from, and the summons sent. */
public class PkSummonRequests {

    /**
     * These are the command ids sent with each request; each id is paired with its own reply
     * handler class.
     */
    public static final int CMD_PK_SUMMON_LIST = 0x0758;
    public static final int CMD_PK_SUMMON_PUSH = 0x0759;

    public static void loadSummonList(Object tag, RoomIdentityEntity identity) {
        // A null identity returns before anything is sent, so no handler is created and the tag
        // never gets a reply.
        if (identity == null) {
            return;
        }
        // The list request uses the PKMatchupReq message and carries only the room identity.
        PbPk.PKMatchupReq req = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(identity)).build();
        MiniSockService.requestSock(CMD_PK_SUMMON_LIST, req.toByteArray(), new LivePkSummonListHandler(tag));
    }

    public static void pushSummon(Object tag, RoomIdentityEntity identity, Collection<Long> uids) {
        if (identity == null) {
            return;
        }
        // The uids are copied in unchanged; an empty collection sends a request for the room with
        // no fans listed.
        PbPk.PKSummonPushReq req = PbPk.PKSummonPushReq.newBuilder().setIdentity(identity(identity))
                .addAllUids(uids).build();
        MiniSockService.requestSock(CMD_PK_SUMMON_PUSH, req.toByteArray(), new LivePkSummonPushHandler(tag));
    }

    /**
     * Copies roomId and uin into the protobuf identity that both requests share.
     */
    private static PbLiveCommon.RoomIdentity identity(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }
}
