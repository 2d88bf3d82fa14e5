package net.live.pk.request;

import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;

import base.net.minisock.handler.LivePkAcceptHandler;
import base.net.minisock.handler.LivePkAgainHandler;
import base.net.minisock.handler.LivePkConfigHandler;
import base.net.minisock.handler.LivePkEndHandler;
import base.net.minisock.handler.LivePkSendFriendOr2v2Handler;
import base.net.minisock.handler.LivePkSendHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/**
 * A presenter's PK requests to the socket server: asking a room (config, friend or team PK), a
 * random match, the reply to another room's challenge, ending the PK and a rematch. Each answer is
 * posted as its handler's Result for the sender.
 */
public class PkRequests {

    public static final int CMD_PK_MATCHUP = 0x0725;
    public static final int CMD_PK_IN_OPERATION = 0x0751;
    public static final int CMD_PK_SEND = 0x0754;
    public static final int CMD_PK_CHALLENGE_REPLY = 0x0755;
    public static final int CMD_PK_END = 0x0756;
    public static final int CMD_PK_ENCORE = 0x0757;

    /** Whether the room is in a PK now. */
    public static void fetchPkConfig(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        PbPk.PKMatchupReq req = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(identity)).build();
        MiniSockService.requestSock(CMD_PK_IN_OPERATION, req.toByteArray(), new LivePkConfigHandler(tag));
    }

    /** Asks the opposite room for a PK of the kind; the asked presenter's answer comes later. */
    public static void sendConfigPk(Object tag, RoomIdentityEntity me, RoomIdentityEntity opposite, PkType pkType, String streamId) {
        if (me == null || opposite == null) {
            return;
        }
        PbPk.PKReq req = PbPk.PKReq.newBuilder().setMe(identity(me)).setOpponent(identity(opposite))
                .setPkType(type(pkType)).setStreamId(streamId == null ? "" : streamId).build();
        MiniSockService.requestSock(CMD_PK_SEND, req.toByteArray(), new LivePkSendHandler(tag));
    }

    /** Asks a followed presenter's room for a PK of the given length (seconds). */
    public static void sendFriendPk(Object tag, RoomIdentityEntity me, RoomIdentityEntity friendRoom, PkType pkType, int duration, String friendAvatar) {
        sendMatchup(tag, me, friendRoom, pkType, duration);
    }

    /** Asks a followed presenter's room for a team (2v2) PK. */
    public static void sendTeamPk(Object tag, RoomIdentityEntity me, RoomIdentityEntity friendRoom, int duration, String friendAvatar) {
        sendMatchup(tag, me, friendRoom, PkType.TEAM, duration);
    }

    private static void sendMatchup(Object tag, RoomIdentityEntity me, RoomIdentityEntity friendRoom, PkType pkType, int duration) {
        if (me == null || friendRoom == null) {
            return;
        }
        PbPk.PKMatchupReq req = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(me)).setFriendUin(friendRoom.uin)
                .setPkType(type(pkType)).setDuration(duration).build();
        MiniSockService.requestSock(CMD_PK_MATCHUP, req.toByteArray(), new LivePkSendFriendOr2v2Handler(tag, "friendPk", pkType));
    }

    /**
     * Waits for a random room to PK with (the punishment's make-up chosen); the request is
     * returned so that the wait can be cancelled with it.
     */
    public static PbPk.PKMatchupReq.Builder startRandomMatch(Object tag, RoomIdentityEntity identity, PkType pkType, String makeupId) {
        if (identity == null) {
            return null;
        }
        PbPk.PKMatchupReq.Builder builder = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(identity))
                .setPkType(type(pkType)).setMakeupId(makeupId == null ? "" : makeupId);
        MiniSockService.requestSock(CMD_PK_MATCHUP, builder.build().toByteArray(), new LivePkSendFriendOr2v2Handler(tag, "randomPk", pkType));
        return builder;
    }

    /** Takes (accept) or refuses another room's PK challenge, the one numbered seqNo. */
    public static void replyPkChallenge(Object tag, RoomIdentityEntity myRoom, RoomIdentityEntity oppositeRoom, long seqNo, boolean accept,
                                        boolean fixedDuration, int duration, PkType pkType, String makeupId) {
        if (myRoom == null || oppositeRoom == null) {
            return;
        }
        PbPk.PKChallengeRspReq req = PbPk.PKChallengeRspReq.newBuilder().setMe(identity(myRoom)).setOpponent(identity(oppositeRoom))
                .setSeqNo(seqNo).setAccept(accept).setFixedDuration(fixedDuration).setDuration(duration)
                .setPkType(type(pkType)).setMakeupId(makeupId == null ? "" : makeupId).build();
        MiniSockService.requestSock(CMD_PK_CHALLENGE_REPLY, req.toByteArray(), new LivePkAcceptHandler(tag));
    }

    /** Ends the PK between the two rooms. */
    public static void endPk(Object tag, RoomIdentityEntity me, RoomIdentityEntity opposite, PkType pkType, String reason) {
        if (me == null || opposite == null) {
            return;
        }
        PbPk.PKEndReq req = PbPk.PKEndReq.newBuilder().setMe(identity(me)).setOpponent(identity(opposite))
                .setPkType(type(pkType)).setReason(reason == null ? "" : reason).build();
        MiniSockService.requestSock(CMD_PK_END, req.toByteArray(), new LivePkEndHandler(tag));
    }

    /** After a PK, asks (agree) for a rematch with the same room; it starts once both rooms asked. */
    public static void sendPkAgain(Object tag, RoomIdentityEntity me, RoomIdentityEntity opposite, boolean agree) {
        if (me == null || opposite == null) {
            return;
        }
        PbPk.PKEncoreReq req = PbPk.PKEncoreReq.newBuilder().setMe(identity(me)).setOpponent(identity(opposite)).setAgree(agree).build();
        MiniSockService.requestSock(CMD_PK_ENCORE, req.toByteArray(), new LivePkAgainHandler(tag, agree));
    }

    private static int type(PkType pkType) {
        return (pkType == null ? PkType.NORMAL : pkType).getValue();
    }

    private static PbLiveCommon.RoomIdentity identity(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }
}
