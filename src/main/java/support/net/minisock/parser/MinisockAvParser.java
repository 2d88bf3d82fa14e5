/*
 * Parses the protobuf bodies of socket replies for calls, matching, live rooms, PKs and the super
 * winner game, and copies their fields into the app's response models. Nearly every public method
 * puts parseFrom and the copying in one try block that logs any Throwable under TAG and returns
 * null, so the caller gets either a filled model or null. The room-list parsers share toRooms and
 * change a set owned by the caller, which drops rooms already shown across pages. parseInRoomRsp
 * and parsePkInfo read PK data with the private toPkInfo, toRoomIdentity and toContributors
 * helpers.
 */
package support.net.minisock.parser;

import android.util.Log;

import com.lanvalix.model.protobuf.PbAvTalkLive;
import com.lanvalix.model.protobuf.PbAvTalkMatch;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbPk;
import com.lanvalix.model.protobuf.PbSuperWinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.net.handler.util.LiveRoomConvertKt;
import base.syncbox.model.live.LiveEnterRoomRsp;
import base.syncbox.model.live.admin.LiveUserBanStatusRsp;
import base.syncbox.model.live.av.AvCallAuthRsp;
import base.syncbox.model.live.av.AvMatchInfoRsp;
import base.syncbox.model.live.av.AvMatchRsp;
import base.syncbox.model.live.game.H5GameEntranceRsp;
import base.syncbox.model.live.msg.LiveMsgBody;
import base.syncbox.model.live.gift.GiftSendResult;
import base.syncbox.model.live.linkmic.AudienceInviteLinkRsp;
import base.syncbox.model.live.linkmic.CallInviteAudienceJoinRsp;
import base.syncbox.model.live.msg.LiveRoomLastMsgRsp;
import base.syncbox.model.live.pk.PkInfo;
import base.syncbox.model.live.pk.PkInfoRsp;
import base.syncbox.model.live.pk.PkSendRsp;
import base.syncbox.model.live.LiveRoomSession;
import base.syncbox.model.live.contributor.LiveContributor;
import base.net.minisock.convert.CommonConverter;
import base.net.minisock.convert.LiveProtoConverter;
import com.live.pk.model.LivePkInfo;
import com.live.pk.model.PkProphecyStatus;
import com.live.pk.model.PkType;
import base.syncbox.model.live.room.CountryListCfgElement;
import base.syncbox.model.live.room.CountryListCfgRsp;
import base.syncbox.model.live.room.FollowPresentersRsp;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomStatus;
import base.syncbox.model.live.room.LiveSwitchEntity;
import base.syncbox.model.live.RoomIdentityEntity;
import com.lanvalix.data.user.model.UserInfo;
import base.syncbox.model.live.room.NearbyRoomEntity;
import base.syncbox.model.live.room.RoomListQueryRsp;
import base.syncbox.model.live.room.RoomRecommendRsp;
import base.syncbox.model.live.superwinner.SuperWinnerCfgRsp;
import base.syncbox.model.live.superwinner.SuperWinnerCtrlRsp;
import base.syncbox.model.live.superwinner.SuperWinnerPlayerJoinRsp;
import lib.socket.core.entity.RspHeadEntity;
import support.net.minisock.model.AvResult;

/**
 * Turns the socket replies of calls and live rooms into the app's models; a reply that does not
 * parse gives null. Where LiveProtoConverter makes the same model from the same reply (the super
 * winner's control answer, an entered room's house, a PK's two users), it or CommonConverter does
 * the work.
 */
public class MinisockAvParser {

    /**
     * The log tag used by each catch block below.
     */
    private static final String TAG = "MinisockAvParser";

    /**
     * The reply's code goes into the constructor, and the message, session, server mode, call type
     * and the other side's uid, nick and avatar are copied into fields. The code is not checked
     * here, so a failed reply still gives a model.
     */
    public static AvCallAuthRsp parseCallAuth(byte[] data) {
        try {
            PbAvTalkLive.S2CAvCallAuthRsp rsp = PbAvTalkLive.S2CAvCallAuthRsp.parseFrom(data);
            AvCallAuthRsp result = new AvCallAuthRsp(rsp.getCode());
            result.message = rsp.getMessage();
            result.sessionId = rsp.getSessionId();
            result.svrMode = rsp.getSvrMode();
            result.callType = rsp.getCallType();
            result.oppositeUid = rsp.getOppositeUid();
            result.oppositeNick = rsp.getOppositeNick();
            result.oppositeAvatar = rsp.getOppositeAvatar();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseCallAuth", e);
            return null;
        }
    }

    /** A gift's send (command 1799): its error when the reply's head is not a success. */
    public static GiftSendResult parseGiftSendResult(byte[] data) {
        try {
            PbLive.LiveSendGiftRsp rsp = PbLive.LiveSendGiftRsp.parseFrom(data);
            GiftSendResult result = new GiftSendResult();
            // Only a failed head is stored as error, and on success error keeps the model's
            // default. The transaction id, combo, count, coins and time are copied in both cases.
            if (!RspHeadEntity.isSuccessCode(rsp.getRspHead().getCode())) {
                result.error = RspHeadEntity.from(rsp.getRspHead());
            }
            result.transId = rsp.getTransId();
            result.combo = rsp.getCombo();
            result.count = rsp.getCount();
            result.remainCoins = rsp.getRemainCoins();
            result.useSilverCoins = rsp.getUseSilverCoins();
            result.giftTime = rsp.getGiftTime();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseGiftSendResult", e);
            return null;
        }
    }

    /**
     * The code goes into the constructor, and desc and data are copied whatever that code is.
     */
    public static AvMatchRsp parseMatch(byte[] data) {
        try {
            PbAvTalkMatch.S2CAvMatchRsp rsp = PbAvTalkMatch.S2CAvMatchRsp.parseFrom(data);
            AvMatchRsp result = new AvMatchRsp(rsp.getCode());
            result.errorDesc = rsp.getDesc();
            result.data = rsp.getData();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseMatch", e);
            return null;
        }
    }

    /**
     * Prices, balance and tip are copied whatever code is passed to the constructor.
     */
    public static AvMatchInfoRsp parseMatchInfo(byte[] data) {
        try {
            PbAvTalkMatch.S2CAvMatchInfoRsp rsp = PbAvTalkMatch.S2CAvMatchInfoRsp.parseFrom(data);
            AvMatchInfoRsp result = new AvMatchInfoRsp(rsp.getCode());
            result.audioPrice = rsp.getAudioPrice();
            result.videoPrice = rsp.getVideoPrice();
            result.balance = rsp.getBalance();
            result.tip = rsp.getTip();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseMatchInfo", e);
            return null;
        }
    }

    /**
     * The switch query and switch set replies are returned as the protobuf messages themselves,
     * without conversion, and are null only when parsing throws.
     */
    public static PbLive.LiveSwitchesQureyRsp parseLiveSwitchesQueryRsp(byte[] data) {
        try {
            return PbLive.LiveSwitchesQureyRsp.parseFrom(data);
        } catch (Throwable e) {
            Log.e(TAG, "parseLiveSwitchesQueryRsp", e);
            return null;
        }
    }

    public static PbLive.LiveSetSwitchesRsp parseLiveSetSwitchesRsp(byte[] data) {
        try {
            return PbLive.LiveSetSwitchesRsp.parseFrom(data);
        } catch (Throwable e) {
            Log.e(TAG, "parseLiveSetSwitchesRsp", e);
            return null;
        }
    }

    /**
     * The rooms of a list, less those already shown: a refresh (filterOnline) starts the shown
     * rooms afresh; each room kept is added to them. Mode kPKingNew also gives the PK pairs.
     */
    public static RoomListQueryRsp parseRoomList(byte[] data, boolean filterOnline, Set<Long> excludeIds, int queryMode) {
        try {
            PbLive.RoomListQueryRsp rsp = PbLive.RoomListQueryRsp.parseFrom(data);
            // Clearing the set before toRooms makes a refresh start it with only this page's room
            // ids, while a later page keeps the earlier ids so repeats are dropped. For example,
            // ids {5, 7} from page one and a page two holding rooms 7 and 9 give only room 9.
            if (filterOnline && excludeIds != null) {
                excludeIds.clear();
            }
            RoomListQueryRsp result = new RoomListQueryRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.elements = toRooms(rsp.getElementsList(), excludeIds);
            result.total = rsp.getTotal();
            // pkInfos is always a list, and it stays empty in every mode other than kPKingNew.
            result.pkInfos = new ArrayList<>();
            if (queryMode == PbLive.RoomListQueryMode.kPKingNew_VALUE) {
                for (PbLive.PkRoomPair pair : rsp.getPkInfosList()) {
                    RoomListQueryRsp.PkInfo info = new RoomListQueryRsp.PkInfo();
                    info.hostRoom = LiveRoomConvertKt.toLiveRoomEntity(pair.getHost());
                    info.guestRoom = LiveRoomConvertKt.toLiveRoomEntity(pair.getGuest());
                    // Every pair is tagged PK_NORMAL whatever its kind. The host and guest rooms
                    // use the same element converter as the listed rooms, but are not checked
                    // against excludeIds.
                    info.pkType = RoomListQueryRsp.PKType.PK_NORMAL;
                    info.startTime = pair.getStartTime();
                    info.endTime = pair.getEndTime();
                    result.pkInfos.add(info);
                }
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseRoomList", e);
            return null;
        }
    }

    /** The followed presenters' rooms that are live; on refresh the known uins start afresh. */
    public static List<LiveRoomEntity> parseFollowOnline(byte[] data, boolean refresh, Set<Long> followUids) {
        try {
            PbLive.RoomListQueryRsp rsp = PbLive.RoomListQueryRsp.parseFrom(data);
            // Unlike the room lists, this set is keyed by presenter uin rather than room id.
            if (refresh && followUids != null) {
                followUids.clear();
            }
            List<LiveRoomEntity> rooms = new ArrayList<>();
            for (PbLiveCommon.RoomListElement element : rsp.getElementsList()) {
                LiveRoomEntity room = LiveRoomConvertKt.toLiveRoomEntity(element);
                // Set.add returns false for a uin already present, so a later room of the same
                // presenter is dropped. A null set filters nothing, and a null from the converter
                // is skipped.
                if (room != null && (followUids == null || followUids.add(room.identity.uin))) {
                    rooms.add(room);
                }
            }
            return rooms;
        } catch (Throwable e) {
            Log.e(TAG, "parseFollowOnline", e);
            return null;
        }
    }

    public static List<NearbyRoomEntity> parseNearby(byte[] data, boolean refresh, Set<Long> exclusionIds) {
        try {
            PbLive.RoomListQueryRsp rsp = PbLive.RoomListQueryRsp.parseFrom(data);
            if (refresh && exclusionIds != null) {
                exclusionIds.clear();
            }
            List<NearbyRoomEntity> rooms = new ArrayList<>();
            for (PbLiveCommon.RoomListElement element : rsp.getElementsList()) {
                // Nearby rooms need an identity on the raw element and are keyed by its room id.
                // The common fields are filled into a new NearbyRoomEntity before the distance is
                // added.
                if (element.hasIdentity() && (exclusionIds == null || exclusionIds.add(element.getIdentity().getRoomId()))) {
                    NearbyRoomEntity room = LiveRoomConvertKt.fillLiveRoomEntity(new NearbyRoomEntity(), element);
                    room.distance = element.getDistance();
                    rooms.add(room);
                }
            }
            return rooms;
        } catch (Throwable e) {
            Log.e(TAG, "parseNearby", e);
            return null;
        }
    }

    /**
     * Unlike parseRoomList, this method never clears excludeIds and only adds to it.
     */
    public static RoomRecommendRsp parseRoomRecommend(byte[] data, Set<Long> excludeIds) {
        try {
            PbLive.RoomListQueryRsp rsp = PbLive.RoomListQueryRsp.parseFrom(data);
            RoomRecommendRsp result = new RoomRecommendRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.roomList = toRooms(rsp.getElementsList(), excludeIds);
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseRoomRecommend", e);
            return null;
        }
    }

    /**
     * Each converted room's id is added to excludeIds, and the room is kept only when the add
     * succeeds. Ids already in the set, and repeats within the same page, are therefore dropped,
     * and the caller's set is changed in place.
     */
    private static List<LiveRoomEntity> toRooms(List<PbLiveCommon.RoomListElement> elements, Set<Long> excludeIds) {
        List<LiveRoomEntity> rooms = new ArrayList<>();
        for (PbLiveCommon.RoomListElement element : elements) {
            LiveRoomEntity room = LiveRoomConvertKt.toLiveRoomEntity(element);
            if (room != null && (excludeIds == null || excludeIds.add(room.identity.roomId))) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /**
     * Each country keeps its code, name and flag, passed to the constructor in that order.
     */
    public static CountryListCfgRsp parseCountryConfig(byte[] data) {
        try {
            PbLive.CountryListCfgRsp rsp = PbLive.CountryListCfgRsp.parseFrom(data);
            CountryListCfgRsp result = new CountryListCfgRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.countries = new ArrayList<>();
            for (PbLive.CountryListCfg country : rsp.getCountriesList()) {
                result.countries.add(new CountryListCfgElement(country.getCountry(), country.getName(), country.getFlag()));
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseCountryConfig", e);
            return null;
        }
    }

    public static FollowPresentersRsp parseFollowPresenters(byte[] data) {
        try {
            PbLive.FollowPresentersRsp rsp = PbLive.FollowPresentersRsp.parseFrom(data);
            FollowPresentersRsp result = new FollowPresentersRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // isEnd is the inverse of hasMore, so a reply that leaves hasMore unset (false) reads
            // as the last page.
            result.isEnd = !rsp.getHasMore();
            result.presenters = new ArrayList<>();
            for (PbLive.FollowPresenter presenter : rsp.getPresentersList()) {
                LiveRoomEntity entity = new LiveRoomEntity();
                // Only the uin of a followed presenter is known, so the room id is 0. The avatar
                // is stored both in the pusher info and in presenterAvatar.
                entity.identity = new RoomIdentityEntity(0, presenter.getUin());
                UserInfo pusher = new UserInfo();
                pusher.setUid(presenter.getUin());
                pusher.setDisplayName(presenter.getNickname());
                pusher.setAvatar(presenter.getAvatar());
                entity.pusherInfo = pusher;
                entity.presenterAvatar = presenter.getAvatar();
                result.presenters.add(entity);
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseFollowPresenters", e);
            return null;
        }
    }

    /** The presenter's notice, or null when the reply failed or does not parse. */
    public static String parseAnchorNotice(byte[] data) {
        try {
            PbLive.AnchorNoticeRsp rsp = PbLive.AnchorNoticeRsp.parseFrom(data);
            // A failed head also gives null, so the caller cannot tell it apart from an unreadable
            // reply.
            return RspHeadEntity.isSuccessCode(rsp.getRspHead().getCode()) ? rsp.getNotice() : null;
        } catch (Throwable e) {
            Log.e(TAG, "parseAnchorNotice", e);
            return null;
        }
    }

    public static LiveRoomLastMsgRsp parseLiveRoomLastMsgRsp(byte[] data) {
        try {
            PbLive.LiveRoomLastMsgRsp rsp = PbLive.LiveRoomLastMsgRsp.parseFrom(data);
            LiveRoomLastMsgRsp result = new LiveRoomLastMsgRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            result.content = rsp.getContent();
            // Messages are added to result.msgs, which this method never creates. If the list is
            // null the add throws, and the whole reply comes back as null.
            for (com.lanvalix.model.protobuf.PbMessage.Msg msg : rsp.getMsgsList()) {
                result.msgs.add(api.live.room.proto.LiveMsgProto.fromProto(msg));
            }
            // The cursor is cast to int, which keeps only its low 32 bits.
            result.cursor = (int) rsp.getCursor();
            result.msgId = rsp.getMsgId();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseLiveRoomLastMsgRsp", e);
            return null;
        }
    }

    public static LiveUserBanStatusRsp parseLiveUserBanStatusRsp(byte[] data) {
        try {
            PbLive.LiveUserBanStatusRsp rsp = PbLive.LiveUserBanStatusRsp.parseFrom(data);
            LiveUserBanStatusRsp result = new LiveUserBanStatusRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // Only the head and the ban status number are copied, without reading the number here.
            result.banStatus = rsp.getBanStatus();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseLiveUserBanStatusRsp", e);
            return null;
        }
    }

    public static H5GameEntranceRsp parseH5Entrance(byte[] data) {
        try {
            PbLive.H5GameEntranceRsp rsp = PbLive.H5GameEntranceRsp.parseFrom(data);
            H5GameEntranceRsp result = new H5GameEntranceRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // The url and the icon fid are copied as given, even when the head reports a failure.
            result.url = rsp.getUrl();
            result.iconFid = rsp.getIconFid();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseH5Entrance", e);
            return null;
        }
    }

    public static AvResult parseFamilyInvite(byte[] data) {
        try {
            PbLive.RecruitFamilyInviteRsp rsp = PbLive.RecruitFamilyInviteRsp.parseFrom(data);
            // Only the head's code and the invite-all flag of the reply are kept.
            return new AvResult(rsp.getRspHead().getCode(), rsp.getInviteAll());
        } catch (Throwable e) {
            Log.e(TAG, "parseFamilyInvite", e);
            return null;
        }
    }

    public static AudienceInviteLinkRsp parseAudienceApply(byte[] data) {
        try {
            // An audience link application keeps only its head's code.
            return new AudienceInviteLinkRsp(PbLiveCall.AudienceInviteLinkRsp.parseFrom(data).getRspHead().getCode());
        } catch (Throwable e) {
            Log.e(TAG, "parseAudienceApply", e);
            return null;
        }
    }

    public static CallInviteAudienceJoinRsp parseInviteAudience(byte[] data) {
        try {
            CallInviteAudienceJoinRsp result = new CallInviteAudienceJoinRsp();
            // Only the head of the invite reply is kept.
            result.rspHead = RspHeadEntity.from(PbLiveCall.CallInviteAudienceJoinRsp.parseFrom(data).getRspHead());
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseInviteAudience", e);
            return null;
        }
    }

    public static SuperWinnerCfgRsp parseSuperWinnerCfgRsp(byte[] data) {
        try {
            PbSuperWinner.SuperWinnerCfgRsp rsp = PbSuperWinner.SuperWinnerCfgRsp.parseFrom(data);
            // The raw head goes into the constructor, and the entrance fees and maximum player
            // counts are kept as protobuf lists.
            SuperWinnerCfgRsp result = new SuperWinnerCfgRsp(rsp.getRspHead());
            result.config = rsp.getEntranceFeesList();
            result.extConfig = rsp.getMaxPlayersList();
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseSuperWinnerCfgRsp", e);
            return null;
        }
    }

    public static SuperWinnerCtrlRsp parseSuperWinnerCtrlRsp(byte[] data) {
        // This method has no try block of its own, so handling of unreadable data is up to
        // LiveProtoConverter.
        return LiveProtoConverter.parseSuperWinnerCtrlRsp(data);
    }

    public static SuperWinnerPlayerJoinRsp parseSuperWinnerPlayerJoinRsp(byte[] data) {
        try {
            return new SuperWinnerPlayerJoinRsp(PbSuperWinner.SuperWinnerPlayerJoinRsp.parseFrom(data).getRspHead());
        } catch (Throwable e) {
            Log.e(TAG, "parseSuperWinnerPlayerJoinRsp", e);
            return null;
        }
    }

    public static PkSendRsp parsePkSendResult(byte[] data) {
        try {
            // A PK send is answered with a PKMatchupRsp, and only its code is kept.
            return new PkSendRsp(PbPk.PKMatchupRsp.parseFrom(data).getRspHead().getCode());
        } catch (Throwable e) {
            Log.e(TAG, "parsePkSendResult", e);
            return null;
        }
    }

    /** The answer to entering a room: the room, its status, its presenter, his income, its house and its PK bout. */
    public static LiveEnterRoomRsp parseInRoomRsp(byte[] data) {
        try {
            PbLive.InRoomRsp rsp = PbLive.InRoomRsp.parseFrom(data);
            LiveEnterRoomRsp result = new LiveEnterRoomRsp();
            result.rspHeadEntity = RspHeadEntity.from(rsp.getRspHead());
            result.roomIdentity = toRoomIdentity(rsp.getRoomSession());
            result.income = rsp.getIncome();
            result.roomStatus = LiveRoomStatus.valueOf(rsp.getRoomStatus());
            result.freeGiftNum = rsp.getFreeGiftNum();
            result.persenterLevel = rsp.getPresenterLevel();
            result.viewerNum = rsp.getViewerNum();
            result.playUrl = rsp.getPlayUrl();
            result.currentAnchorName = rsp.getName();
            result.currentAnchorAvatar = rsp.getAvatar();
            if (rsp.hasPkInfo()) {
                // The PK info arrives as bytes inside the room reply and is parsed separately. If
                // that parse throws, the catch below drops the whole room reply, not just the PK
                // part.
                result.pkInfo = toPkInfo(PbPk.PKInfoRsp.parseFrom(rsp.getPkInfo()));
            }
            if (rsp.hasHouse()) {
                result.liveHouseInfo = LiveProtoConverter.toLiveHouseInfo(rsp.getHouse());
            }
            if (rsp.hasSwitches()) {
                // Only closeHourBoard is taken from the switches.
                result.switchEntity = new LiveSwitchEntity();
                result.switchEntity.closeHourBoard = rsp.getSwitches().getCloseHourBoard();
            }
            if (rsp.hasMsgDirect()) {
                // A direct message from the server keeps its type and content.
                result.liveMsgDirectFromServer = new LiveMsgBody(rsp.getMsgDirect().getType(), rsp.getMsgDirect().getContent());
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parseInRoomRsp", e);
            return null;
        }
    }

    /** The PK bout a room is in, seen from the room (a punishment's seconds left as its duration). */
    private static PkInfo toPkInfo(PbPk.PKInfoRsp rsp) {
        PkInfo info = new PkInfo();
        info.status = rsp.getStatus();
        info.oppositeRoom = toRoomIdentity(rsp.getOppositeIdentity());
        // The stream id is set afterwards, because toRoomIdentity fills only the room id and uin.
        info.oppositeRoom.streamId = rsp.getOppositeStreamId();
        info.meUser = CommonConverter.toUserInfo(rsp.getMeUser());
        info.oppositeUser = CommonConverter.toUserInfo(rsp.getOppositeUser());
        info.oppositeAnchorInfo = rsp.getOppositeUser().getAvatar();
        // extInfo carries the PK type as one-key JSON text; for example, PK type 2 gives
        // {"pkType":2}.
        info.extInfo = "{\"pkType\":" + rsp.getPkType() + "}";
        // isPunishing is asked only after status is set above. During a punishment the seconds
        // left replace the bout length, so 45 seconds left of a 300-second bout gives a duration
        // of 45.
        info.duration = info.isPunishing() ? rsp.getPunishmentLeftSecs() : rsp.getDuration();
        info.myWinTimes = rsp.getMeVictories();
        info.oppositeWinTimes = rsp.getOppositeVictories();
        // An empty face punishment text means no punishment, and any other text sets punishFlag.
        info.punishFlag = !rsp.getFacePunishment().isEmpty();
        info.result = rsp.getResult();
        info.myDiamonds = rsp.getMeDiamonds();
        info.oppositeDiamonds = rsp.getOppositeDiamonds();
        return info;
    }

    /** The room a room reply (leaving it, being in it) is about; null when it failed. */
    public static RoomIdentityEntity parseRoomInfo(byte[] data) {
        try {
            PbLive.RoomRsp rsp = PbLive.RoomRsp.parseFrom(data);
            // A failed head and a reply without a session both give null, just like a parse
            // failure.
            if (!RspHeadEntity.isSuccessCode(rsp.getRspHead().getCode()) || !rsp.hasRoomSession()) {
                return null;
            }
            return toRoomIdentity(rsp.getRoomSession());
        } catch (Throwable e) {
            Log.e(TAG, "parseRoomInfo", e);
            return null;
        }
    }

    /**
     * The fields are read without checks, so an unset message gives protobuf's defaults, 0 and 0.
     */
    private static RoomIdentityEntity toRoomIdentity(PbLiveCommon.RoomIdentity identity) {
        return new RoomIdentityEntity(identity.getRoomId(), identity.getUin());
    }

    /** The PK a room is in (no seq_no: none, livePkInfo stays null); null when unreadable. */
    public static PkInfoRsp parsePkInfo(byte[] data) {
        try {
            PbPk.PKInfoRsp rsp = PbPk.PKInfoRsp.parseFrom(data);
            PkInfoRsp result = new PkInfoRsp();
            result.rspHead = RspHeadEntity.from(rsp.getRspHead());
            // The presence of seq_no decides whether the room is in a PK. Without it, the result
            // carries only the head.
            if (rsp.hasSeqNo()) {
                PbLiveCommon.RoomIdentity opposite = rsp.getOppositeIdentity();
                // The opposite session gets the stream id and zeros for its last two arguments. A
                // missing pkKingInfo is passed as null rather than a default message, and the PK
                // type and prophecy status are read through their own parse helpers.
                result.livePkInfo = new LivePkInfo(rsp.getSeqNo(), rsp.getStatus(),
                        new LiveRoomSession(opposite.getRoomId(), opposite.getUin(), rsp.getOppositeStreamId(), 0, 0),
                        rsp.getDuration(), rsp.getResult(), rsp.getOppositeCoverFid(),
                        toContributors(rsp.getMeContributorsList()), toContributors(rsp.getOppositeContributorsList()),
                        CommonConverter.toLiveUserInfo(rsp.getMeUser()), CommonConverter.toLiveUserInfo(rsp.getOppositeUser()),
                        PkType.Companion.parse(rsp.getPkType()), rsp.getFacePunishment(),
                        rsp.getMeVictories(), rsp.getOppositeVictories(), rsp.getPunishmentLeftSecs(), rsp.getTouchOn(),
                        rsp.getMeRankLevel(), rsp.getOppositeRankLevel(), rsp.getMeDiamonds(), rsp.getOppositeDiamonds(),
                        rsp.getMePowerValue(), rsp.getOppositePowerValue(),
                        rsp.hasPkKingInfo() ? rsp.getPkKingInfo() : null, rsp.getMeRankPkHistoryUrl(),
                        rsp.getIsProphecyPk(), rsp.getProphecyRemainTime(),
                        PkProphecyStatus.Companion.parse(rsp.getProphecyStatus()));
            }
            return result;
        } catch (Throwable e) {
            Log.e(TAG, "parsePkInfo", e);
            return null;
        }
    }

    /** A side's contributors, ranked in the order given. */
    private static List<LiveContributor> toContributors(List<PbPk.Contributor> contributors) {
        List<LiveContributor> result = new ArrayList<>();
        for (PbPk.Contributor contributor : contributors) {
            // The rank is the list size before the add plus one, so the first contributor gets
            // rank 1 and the third gets rank 3.
            result.add(new LiveContributor(result.size() + 1, contributor.getUser().getAvatar(), contributor.getUser().getUin()));
        }
        return result;
    }
}
