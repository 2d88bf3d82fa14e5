/*
 * Builds family-invite requests for a room and sends them under command 0x071E, with the reply
 * going to a LiveRecruitFamilyInviteHandler made for the sender. Both public methods fill a
 * RecruitFamilyInviteReq builder with the room identity and pass it to send, which turns it into
 * bytes and attaches the handler.
 */
package net.api.live.request;

import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCommon;

import base.net.minisock.handler.LiveRecruitFamilyInviteHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/** A recruiting presenter's family invites (command 0x071E): to one family, or to the whole room. */
public class RecruitFamilyApi {

    public static final int CMD_LIVE_FAMILY_INVITE = 0x071E;

    /** The presenter's recruit words, sent to the whole room. */
    public static void sendRecruitContent(Object sender, RoomIdentityEntity identity, String content) {
        send(sender, PbLive.RecruitFamilyInviteReq.newBuilder().setIdentity(toPb(identity))
                .setInviteAll(true).setContent(content), true);
    }

    /** familyId 0 invites the whole room. */
    public static void inviteFamily(Object sender, RoomIdentityEntity identity, long familyId) {
        // For example, familyId 0 sets inviteAll to true but still writes family id 0, while an id
        // such as 42 invites only that family.
        boolean all = familyId == 0;
        send(sender, PbLive.RecruitFamilyInviteReq.newBuilder().setIdentity(toPb(identity))
                .setInviteAll(all).setFamilyId(familyId), all);
    }

    /**
     * identity must not be null, because its roomId and uin are read directly.
     */
    private static PbLiveCommon.RoomIdentity toPb(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }

    /**
     * The same inviteAll value set on the request is also given to the handler.
     */
    private static void send(Object sender, PbLive.RecruitFamilyInviteReq.Builder req, boolean inviteAll) {
        MiniSockService.requestSock(CMD_LIVE_FAMILY_INVITE, req.build().toByteArray(),
                new LiveRecruitFamilyInviteHandler(sender, "recruit family invite", inviteAll));
    }
}
