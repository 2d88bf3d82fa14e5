package app.net.live.pk;

import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;

import base.net.minisock.handler.LiveCancelRandomPkHandler;
import base.net.minisock.handler.LiveContributionListHandler;
import base.net.minisock.handler.LivePkFriendListHandler;
import base.net.minisock.handler.LivePkStrangerListHandler;
import base.syncbox.model.live.RoomIdentityEntity;
import ixdevik.service.api.MiniSockService;

/** The PK dialog's requests: the rooms a presenter may ask for a PK, and leaving a random match; the contribution boards. */
public class LivePkApi {

    public static final int CMD_PK_CANCEL_MATCHUP = 0x0750;
    public static final int CMD_PK_FRIENDS = 0x0752;
    public static final int CMD_PK_STRANGERS = 0x0753;
    public static final int CMD_CONTRIBUTION_LIST = 0x075A;

    /** The followed presenters live now and free for a PK (fetchCount: only to know whether there are any). */
    public static void fetchFriendList(Object tag, RoomIdentityEntity identity, PkType pkType, boolean fetchCount) {
        if (identity == null) {
            return;
        }
        PbPk.PKMatchupReq req = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(identity))
                .setPkType((pkType == null ? PkType.NORMAL : pkType).getValue()).build();
        MiniSockService.requestSock(CMD_PK_FRIENDS, req.toByteArray(), new LivePkFriendListHandler(tag, fetchCount));
    }

    /** The other presenters live now and free for a PK. */
    public static void fetchStrangerList(Object tag, RoomIdentityEntity identity) {
        if (identity == null) {
            return;
        }
        PbPk.PKMatchupReq req = PbPk.PKMatchupReq.newBuilder().setIdentity(identity(identity)).build();
        MiniSockService.requestSock(CMD_PK_STRANGERS, req.toByteArray(), new LivePkStrangerListHandler(tag));
    }

    /** Stops waiting for the random match that the request (PkRequests.startRandomMatch's) began. */
    public static void cancelRandomPk(Object tag, RoomIdentityEntity identity, PbPk.PKMatchupReq.Builder matchup) {
        if (identity == null) {
            return;
        }
        PbPk.PKCancelMatchupReq req = PbPk.PKCancelMatchupReq.newBuilder().setIdentity(identity(identity))
                .setPkType(matchup == null ? PkType.NORMAL.getValue() : matchup.getPkType()).build();
        MiniSockService.requestSock(CMD_PK_CANCEL_MATCHUP, req.toByteArray(), new LiveCancelRandomPkHandler(tag));
    }

    /** Who gave the user gifts in the room, for the contribution board (type 1: a link, 2: a PK). */
    public static void fetchContributionList(Object tag, RoomIdentityEntity identity, long uin, int type) {
        if (identity == null) {
            return;
        }
        PbPk.ContributionListReq req = PbPk.ContributionListReq.newBuilder().setIdentity(identity(identity))
                .setUin(uin).setType(type).build();
        MiniSockService.requestSock(CMD_CONTRIBUTION_LIST, req.toByteArray(), new LiveContributionListHandler(tag));
    }

    private static PbLiveCommon.RoomIdentity identity(RoomIdentityEntity identity) {
        return PbLiveCommon.RoomIdentity.newBuilder().setRoomId(identity.roomId).setUin(identity.uin).build();
    }
}
