package core.net.link.api;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.live.linkmic.model.LinkMicUser;

import base.net.minisock.handler.LiveRoomReportHandler;
import base.net.minisock.handler.LiveSytaToAudienceApplyHandler;
import base.net.minisock.handler.LiveSytaToCtlMicHandler;
import base.net.minisock.handler.LiveSytaToHungUpCallHandler;
import base.net.minisock.handler.LiveSytaToInviteAudienceHandler;
import base.net.minisock.handler.LiveSytaToRefuseAudienceLinkHandler;
import base.net.minisock.handler.LiveSytaToRespondInviteHandler;
import base.net.minisock.handler.LiveSytaToSkinListHandler;
import base.net.minisock.handler.LiveSytaToSkinSetHandler;
import base.net.minisock.handler.LiveSytaToUserWaitingHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.linkmic.LinkMicInfo;
import base.syncbox.model.live.linkmic.MicCameraStatus;
import ixdevik.service.api.MiniSockService;

/**
 * The link-mic requests of a live room to the socket server. Each answer is posted as its
 * handler's Result for the sender.
 */
public class MedalLinkApi {

    public static final int CMD_LINK_STREAM = 0x0706;
    public static final int CMD_LINK_AUDIENCE_APPLY = 0x0723;
    public static final int CMD_LINK_INVITE_AUDIENCE = 0x0724;
    public static final int CMD_LINK_RESPOND_INVITE = 0x0740;
    public static final int CMD_LINK_HUNG_UP = 0x0741;
    public static final int CMD_LINK_MIC_CAMERA = 0x0742;
    public static final int CMD_LINK_SKIN_LIST = 0x0743;
    public static final int CMD_LINK_SKIN_SET = 0x0744;
    public static final int CMD_LINK_CALLER_REPLY = 0x0745;
    public static final int CMD_LINK_CALLERS = 0x0746;

    /**
     * The presenter tells the server a linked user's stream: linked false when the stream went
     * and the user waits to link again.
     */
    public static void linkStream(Object tag, RoomIdentityEntity identity, long uin, String streamId, boolean linked) {
        if (identity == null) {
            return;
        }
        PbLiveCall.LinkStreamReq req = PbLiveCall.LinkStreamReq.newBuilder()
                .setIdentity(identity(identity))
                .setUin(uin).setStreamId(streamId == null ? "" : streamId).setLinked(linked).build();
        MiniSockService.requestSock(CMD_LINK_STREAM, req.toByteArray(), new LiveRoomReportHandler(tag, "linkStream"));
    }

    /** A viewer asks the presenter to link. */
    public static void sendLinkRequest(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.newBuilder().setIdentity(identity(identity))
                .setUin(ProfileSourceHelper.currentUid()).build();
        MiniSockService.requestSock(CMD_LINK_AUDIENCE_APPLY, req.toByteArray(), new LiveSytaToAudienceApplyHandler(tag, identity, "sendLinkRequest"));
    }

    /** The presenter invites a viewer to link (fromList: picked from the room's viewers, logged). */
    public static void inviteSytaTo(Object tag, RoomIdentityEntity identity, LinkMicUser user, boolean fromList) {
        if (identity == null || user == null) {
            return;
        }
        PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.newBuilder().setIdentity(identity(identity)).setUin(user.uid).build();
        MiniSockService.requestSock(CMD_LINK_INVITE_AUDIENCE, req.toByteArray(), new LiveSytaToInviteAudienceHandler(tag,
                String.valueOf(identity.uin), String.valueOf(user.uid), fromList ? "inviteFromList" : "invite"));
    }

    /** The viewer answers the presenter's invite, or the presenter's taking of its own request (isRequest). */
    public static void respondInvite(Object tag, RoomIdentityEntity identity, boolean accept, boolean isRequest) {
        if (identity == null) {
            return;
        }
        PbLiveCall.C2SCallResultReq req = PbLiveCall.C2SCallResultReq.newBuilder().setIdentity(identity(identity))
                .setAgree(accept).setIsRequest(isRequest).build();
        MiniSockService.requestSock(CMD_LINK_RESPOND_INVITE, req.toByteArray(), new LiveSytaToRespondInviteHandler(tag, isRequest));
    }

    /** The presenter hangs up a user's pending call or, kick, its running link. */
    public static void hungUpCall(Object tag, RoomIdentityEntity identity, long uin, String streamId, boolean kick) {
        if (identity == null) {
            return;
        }
        PbLiveCall.C2SHungupCallReq req = PbLiveCall.C2SHungupCallReq.newBuilder().setIdentity(identity(identity))
                .setUin(uin).setStreamId(streamId == null ? "" : streamId).setKick(kick).build();
        MiniSockService.requestSock(CMD_LINK_HUNG_UP, req.toByteArray(), new LiveSytaToHungUpCallHandler(tag, uin));
    }

    /** The presenter of the room (roomId) hangs up a user's link. */
    public static void hangUpLink(Object tag, long roomId, long uin, String streamId, boolean kick) {
        hungUpCall(tag, new RoomIdentityEntity(roomId, ProfileSourceHelper.currentUid()), uin, streamId, kick);
    }

    /** Opens or closes a linked user's mic or camera: the user's own, or, by the presenter, any linked user's. */
    public static void updateMicCameraStatus(Object tag, String keyTag, RoomIdentityEntity identity, long uin, MicCameraStatus status) {
        if (identity == null || status == null) {
            return;
        }
        PbLiveCall.C2SCallCtlMicCameraReq req = PbLiveCall.C2SCallCtlMicCameraReq.newBuilder().setIdentity(identity(identity))
                .setUin(uin).setOp(status.ordinal()).build();
        MiniSockService.requestSock(CMD_LINK_MIC_CAMERA, req.toByteArray(), new LiveSytaToCtlMicHandler(tag, keyTag, identity, uin, status));
    }

    /** The link room's skins. */
    public static void requestSkinList(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.newBuilder().setIdentity(identity(identity)).build();
        MiniSockService.requestSock(CMD_LINK_SKIN_LIST, req.toByteArray(), new LiveSytaToSkinListHandler(tag));
    }

    /** The presenter picks the link room's skin. */
    public static void setSkin(Object tag, RoomIdentityEntity identity, LinkMicInfo skin) {
        if (identity == null || skin == null) {
            return;
        }
        PbLiveCall.CallSkinSetReq req = PbLiveCall.CallSkinSetReq.newBuilder().setIdentity(identity(identity))
                .setPicture(skin.fid == null ? "" : skin.fid).build();
        MiniSockService.requestSock(CMD_LINK_SKIN_SET, req.toByteArray(), new LiveSytaToSkinSetHandler(tag));
    }

    /** The presenter takes (agree) or refuses a viewer's request to link. */
    public static void refuseLink(Object tag, RoomIdentityEntity identity, LinkMicUser user, boolean agree) {
        if (identity == null || user == null) {
            return;
        }
        PbLiveCall.C2SCallerReplyReq req = PbLiveCall.C2SCallerReplyReq.newBuilder().setIdentity(identity(identity))
                .setUin(user.uid).setAgree(agree).build();
        MiniSockService.requestSock(CMD_LINK_CALLER_REPLY, req.toByteArray(), new LiveSytaToRefuseAudienceLinkHandler(tag, user, agree));
    }

    /** The viewers waiting to link in the room. */
    public static void fetchApplyList(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        PbLiveCall.CallLinkReq req = PbLiveCall.CallLinkReq.newBuilder().setIdentity(identity(identity)).build();
        MiniSockService.requestSock(CMD_LINK_CALLERS, req.toByteArray(), new LiveSytaToUserWaitingHandler(tag));
    }

    private static PbLiveCommon.RoomIdentity identity(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }
}
