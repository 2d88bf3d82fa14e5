/*
 * Decodes PK replies and the begin/end room messages into the app's models. Most methods parse one
 * protobuf type inside a catch of Throwable, log under TAG and return null on failure.
 * parseStrangerListRsp and parseSummonListRsp hand back the raw protobuf, and parseEndRsp
 * delegates wholly to LiveProtoConverter. The public helpers toFriendList and toSummonUsers
 * convert protobuf friend lists into models. Room identities all go through toRoomIdentity and
 * users through CommonConverter.toUserInfo, and the class keeps no state.
 */
package support.net.minisock.parser;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.live.pk.model.PkType;

import java.util.ArrayList;
import java.util.List;

import base.net.minisock.convert.CommonConverter;
import base.net.minisock.convert.LiveProtoConverter;
import base.syncbox.model.live.RoomIdentityEntity;
import base.syncbox.model.live.pk.PkBeginNty;
import base.syncbox.model.live.pk.PkEndNty;
import base.syncbox.model.live.pk.PkEndRsp;
import base.syncbox.model.live.pk.PkFriendInfo;
import base.syncbox.model.live.pk.PkFriendListRsp;
import base.syncbox.model.live.pk.PkInOperationRsp;
import base.syncbox.model.live.pk.SummonUser;
import lib.socket.core.entity.RspHeadEntity;

/**
 * The PK replies (PkRequests', LivePkApi's); null when a reply can't be read. The end's answer is
 * LiveProtoConverter's, the users CommonConverter's.
 */
public final class MinisockPkParser {

    private static final String TAG = "MinisockPkParser";

    private MinisockPkParser() {
    }

    public static PkInOperationRsp parseInOperationRsp(byte[] data) {
        try {
            PbPk.PKInOperationRsp rsp = PbPk.PKInOperationRsp.parseFrom(data);
            PkInOperationRsp result = new PkInOperationRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.inPk = rsp.getInOperation();
            result.startTime = rsp.getStartTime();
            result.pkLevel = rsp.getPkLevel();
            // oppositeRoomInfo is left at the model's default when there is no opponent; without
            // this check toRoomIdentity would build an identity from an empty message.
            if (rsp.hasOpponent()) {
                result.oppositeRoomInfo = toRoomIdentity(rsp.getOpponent());
            }
            // The raw PK type number is mapped through PkType.Companion.parse.
            result.pkType = PkType.Companion.parse(rsp.getPkType());
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseInOperationRsp", e);
            return null;
        }
    }

    public static PkFriendListRsp parseFriendListRsp(byte[] data) {
        try {
            PbPk.PKFriendlistRsp rsp = PbPk.PKFriendlistRsp.parseFrom(data);
            PkFriendListRsp result = new PkFriendListRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.friendList = toFriendList(rsp.getFriendsList());
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseFriendListRsp", e);
            return null;
        }
    }

    public static PbPk.PKStrangerListRsp parseStrangerListRsp(byte[] data) {
        try {
            return PbPk.PKStrangerListRsp.parseFrom(data);
        } catch (Throwable e) {
            Log.e(TAG, "parseStrangerListRsp", e);
            return null;
        }
    }

    public static PkEndRsp parseEndRsp(byte[] data) {
        // There is no catch here, so failure handling is whatever LiveProtoConverter.parsePkEndRsp
        // does.
        return LiveProtoConverter.parsePkEndRsp(data);
    }

    /**
     * The head of a PK reply that answers nothing more: every such reply (PKRsp, PKChallengeRspRsp,
     * PKEncoreRsp, PKCancelMatchupRsp) carries it first.
     */
    public static RspHeadEntity parseHead(byte[] data) {
        try {
            // Every reply routed here is read with PKCancelMatchupRsp's schema, so this relies on
            // the head sitting in the same field in each; the other fields are skipped.
            return RspHeadEntity.from(PbPk.PKCancelMatchupRsp.parseFrom(data).getRspHead());
        } catch (Throwable e) {
            Log.e(TAG, "parseHead", e);
            return null;
        }
    }

    public static PbPk.PKSummonFriendListRsp parseSummonListRsp(byte[] data) {
        try {
            return PbPk.PKSummonFriendListRsp.parseFrom(data);
        } catch (Throwable e) {
            Log.e(TAG, "parseSummonListRsp", e);
            return null;
        }
    }

    /**
     * There is no catch, so an exception from the converter propagates to the caller. Output order
     * matches the input, and an empty list gives an empty list.
     */
    public static List<SummonUser> toSummonUsers(List<PbPk.PKSummonFriend> friends) {
        List<SummonUser> result = new ArrayList<>();
        for (PbPk.PKSummonFriend friend : friends) {
            SummonUser summonUser = new SummonUser();
            summonUser.user = CommonConverter.toUserInfo(friend.getBaseInfo());
            summonUser.receiveDiamond = friend.getReceiveDiamond();
            result.add(summonUser);
        }
        return result;
    }

    public static List<PkFriendInfo> toFriendList(List<PbPk.PKFriendInfo> friends) {
        List<PkFriendInfo> result = new ArrayList<>();
        for (PbPk.PKFriendInfo friend : friends) {
            PkFriendInfo info = new PkFriendInfo();
            // Each friend's room session and user info are converted separately and combined into
            // one PkFriendInfo.
            info.roomIdentity = toRoomIdentity(friend.getRoomSession());
            info.userInfo = CommonConverter.toUserInfo(friend.getUserInfo());
            result.add(info);
        }
        return result;
    }

    /** A bout's begin (the room message LIVE_BEGIN_PK's content), seen from the room it came to. */
    public static PkBeginNty parseBeginPk(ByteString content) {
        try {
            PbPk.BeginPK nty = PbPk.BeginPK.parseFrom(content);
            PkBeginNty result = new PkBeginNty();
            // toRoomIdentity returns a new entity on each call, so setting streamId touches only
            // this result; the room and the opponent each get their own stream id.
            result.room = toRoomIdentity(nty.getRoomSession());
            result.room.streamId = nty.getStreamId();
            // There is no presence check, so an absent opponent becomes an identity built from
            // protobuf defaults, not null.
            result.oppositeRoom = toRoomIdentity(nty.getOpponent());
            result.oppositeRoom.streamId = nty.getOpponentStreamId();
            result.meUser = CommonConverter.toUserInfo(nty.getMeInfo());
            result.oppositeUser = CommonConverter.toUserInfo(nty.getOpponentInfo());
            // oppositeAnchorInfo takes just the opponent's avatar, read from the same message
            // already converted into oppositeUser.
            result.oppositeAnchorInfo = nty.getOpponentInfo().getAvatar();
            result.extInfo = nty.getExtInfo();
            result.duration = nty.getDuration();
            // The "mine" victory count goes to myWinTimes and the opponent's to oppositeWinTimes.
            result.myWinTimes = nty.getMineVictories();
            result.oppositeWinTimes = nty.getOpponentVictories();
            result.punishFlag = nty.getFacePunishment();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseBeginPk", e);
            return null;
        }
    }

    /** A bout's end (the room message LIVE_END_PK's content), seen from the room it came to. */
    public static PkEndNty parseEndPk(ByteString content) {
        try {
            PbPk.EndPK nty = PbPk.EndPK.parseFrom(content);
            PkEndNty result = new PkEndNty();
            // Values are copied through setters as sent; nothing is recomputed from the diamond
            // counts.
            result.setResult(nty.getResult());
            result.setActive(nty.getIsActive());
            result.setShowResult(nty.getShowResult());
            result.setShowAgainDialog(nty.getIsShowEncore());
            result.setShowAnnounce(nty.getIsShowAnnounce());
            result.setWinTimes(nty.getVictories());
            result.setPkType(PkType.Companion.parse(nty.getPkType()));
            // The remaining punishment seconds become punishDuration.
            result.setPunishDuration(nty.getPunishmentLeftSecs());
            result.setMyDiamonds(nty.getMineDiamonds());
            result.setOppositeDiamonds(nty.getOpponentDiamonds());
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseEndPk", e);
            return null;
        }
    }

    private static RoomIdentityEntity toRoomIdentity(PbLiveCommon.RoomIdentity identity) {
        // Only the room id and uin are kept; where a stream id is needed, the caller sets it
        // afterwards.
        return new RoomIdentityEntity(identity.getRoomId(), identity.getUin());
    }
}
