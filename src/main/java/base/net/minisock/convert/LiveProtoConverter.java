/*
 * Converts protobuf messages from the live-room socket layer into the app's model objects. Request
 * replies arrive as byte[] and pushed notifications as ByteString. parseLiveMsg is the central
 * entry point: it decodes a message envelope, copies the sender, family and medal fields, then
 * picks a content parser by LiveMsgType and stores that parser's result as untyped content. Most
 * parsers follow one pattern: decode, copy fields into a new model, and on a decode error log it
 * and return null. Shared helpers such as toRoomSession, toLiveGiftInfo, toContributorList and
 * toSytaToStreams are reused by many parsers. The class keeps no state of its own; buildPusherInfo
 * and parseLiveMsg read the current user through outside providers.
 */
package base.net.minisock.convert;

import base.syncbox.model.live.GuardType;
import base.syncbox.model.live.LiveEnterRoomRsp;
import base.syncbox.model.live.LiveRoomSession;
import base.syncbox.model.live.admin.AdminNotify;
import base.syncbox.model.live.admin.BanUinNty;
import base.syncbox.model.live.barrage.LiveBarrage;
import base.syncbox.model.live.barrage.LiveBarrageType;
import base.syncbox.model.live.contributor.LiveContributor;
import base.syncbox.model.live.game.LiveGameType;
import base.syncbox.model.live.gift.LiveGiftAttrType;
import base.syncbox.model.live.gift.LiveGiftInfo;
import base.syncbox.model.live.gift.LiveGiftRecord;
import base.syncbox.model.live.gift.LiveGiftType;
import base.syncbox.model.live.gift.LiveHotGift;
import base.syncbox.model.live.gift.LiveRandomGiftWorld;
import base.syncbox.model.live.gift.LuckyGiftNty;
import base.syncbox.model.live.gift.LuckyGiftRewardEntity;
import base.syncbox.model.live.house.LiveHouseEnterEntity;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.house.LiveHouseNextShowEntity;
import base.syncbox.model.live.house.LiveHousePrepareEnterEntity;
import base.syncbox.model.live.house.LiveHousePrepareLeaveEntity;
import base.syncbox.model.live.linkmic.CallCtlMicCameraRsp;
import base.syncbox.model.live.linkmic.LinkMicStreams;
import base.syncbox.model.live.linkmic.LiveCallCloseMode;
import base.syncbox.model.live.linkmic.LiveCallInviteResultNty;
import base.syncbox.model.live.msg.LiveMsgEntity;
import base.syncbox.model.live.msg.LiveMsgType;
import base.syncbox.model.live.msg.MessageFromBg;
import base.syncbox.model.live.pk.PKChallengeNty;
import base.syncbox.model.live.pk.PkAnnounce;
import base.syncbox.model.live.pk.PkFriendInfo;
import base.syncbox.model.live.pk.PkMoraInfo;
import base.syncbox.model.live.pk.PkRankInviteNty;
import base.syncbox.model.live.pk.PkSummonFriend;
import base.syncbox.model.live.rank.LiveRank;
import base.syncbox.model.live.rank.RankChangeNty;
import base.syncbox.model.live.record.ViewRecordEntity;
import base.syncbox.model.live.record.ViewRecordsRsp;
import base.syncbox.model.live.room.CarJoinParser;
import base.syncbox.model.live.room.GuardLevelUpgrade;
import base.syncbox.model.live.room.HotValueParser;
import base.syncbox.model.live.room.LiveHourRankNty;
import base.syncbox.model.live.room.LiveKickUinNty;
import base.syncbox.model.live.room.LiveRoomEntity;
import base.syncbox.model.live.room.LiveRoomMode;
import base.syncbox.model.live.room.LiveRoomModeUtil;
import base.syncbox.model.live.room.LiveRoomMsgEntity;
import base.syncbox.model.live.room.LiveRoomStChangeEntity;
import base.syncbox.model.live.room.LiveRoomStatus;
import base.syncbox.model.live.room.LiveRoomUserCtrlNty;
import base.syncbox.model.live.room.LiveNtyByShareEntity;
import base.syncbox.model.live.room.LiveSticker;
import base.syncbox.model.live.room.NormalRedEnvelopeEntity;
import base.syncbox.model.live.room.RoomElementConverter;
import base.syncbox.model.live.room.ThemePendantEntity;
import base.syncbox.model.live.room.TyfonNty;
import base.syncbox.model.live.room.TyfonTop1Nty;
import base.syncbox.model.live.superwinner.SuperWinnerInfo;
import base.syncbox.model.live.superwinner.SuperWinnerPlayer;
import base.syncbox.model.live.superwinner.SuperWinnerStatus;
import base.syncbox.model.live.superwinner.SuperWinnerStatusReport;
import base.syncbox.model.live.treasure.ClickCandyEndRsp;
import base.syncbox.model.live.treasure.TreasureChestEntity;
import base.syncbox.model.live.treasure.TreasureChest;
import base.syncbox.model.live.treasure.TreasureChestReward;
import base.syncbox.msg.model.ext.TalkType;
import base.sys.utils.ValueUtils;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.data.user.model.UserFamily;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.data.user.model.UserMedalShort;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.biz.user.privilege.model.PrivilegeJoinConverter;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.live.guardian.model.GuardChangeNty;
import com.live.guardian.model.GuardDetail;
import com.live.guardian.model.GuardInfo;
import com.live.guardian.model.GuardLevelNeedExp;
import com.live.guardian.model.GuardLevelPrivilegeEntity;
import com.live.guardian.model.GuardLevelPrivilegeItem;
import com.live.common.ui.raisingflag.convert.RaisingFlagConverter;
import com.biz.user.data.service.UserSessionService;
import com.live.pk.model.OfficialPKTipNty;
import com.live.pk.model.PkBeginNotify;
import com.live.pk.model.PkEndNty;
import com.live.pk.model.PkPredictAllPkEntity;
import com.live.pk.model.PkPredictAnchorInfo;
import com.live.pk.model.PkPredictBetRsp;
import com.live.pk.model.PKPredictBetSyncNty;
import com.live.pk.model.PKPredictGuideMsg;
import com.live.pk.model.PkPredictInfo;
import com.live.pk.model.PkPredictRecord;
import com.live.pk.model.PkPredictResultInfo;
import com.live.pk.model.PKPredictStopNty;
import com.live.pk.model.PKPredictSuccessNty;
import com.live.pk.model.PkProphecyResult;
import com.live.pk.model.PkProphecyStatus;
import com.live.pk.model.PkType;
import com.live.wishgift.net.WishGiftConverter;
import com.lanvalix.model.protobuf.PbCommon;
import com.lanvalix.model.protobuf.PbGoods;
import com.lanvalix.model.protobuf.PbLive;
import com.lanvalix.model.protobuf.PbLiveAdmin;
import com.lanvalix.model.protobuf.PbLiveBroadcast;
import com.lanvalix.model.protobuf.PbLiveCall;
import com.lanvalix.model.protobuf.PbLiveCommon;
import com.lanvalix.model.protobuf.PbLiveHouse;
import com.lanvalix.model.protobuf.PbLivePoll;
import com.lanvalix.model.protobuf.PbMessage;
import com.lanvalix.model.protobuf.PbPk;
import com.lanvalix.model.protobuf.PbRoomScatter;
import com.lanvalix.model.protobuf.PbSuperWinner;

import core.base.api.rsp.CommonRsp;
import lib.socket.core.entity.RspHeadEntity;
import core.base.api.rsp.RspHeadHelper;
import core.common.log.AppLog;
import domain.game.info.star.StarHeadlines;
import com.live.util.LiveLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import libx.android.common.BasicKotlinMehodKt;

/**
 * Holder for static conversion methods only; it declares no fields, and every method is static, so
 * callers never need an instance.
 */
public class LiveProtoConverter {


    /**
     * Decodes a cloud PK start broadcast and copies only the source and destination user fields.
     * If the bytes fail to decode, the model is never created, so the method returns null after
     * logging through both the live logger and the stack trace.
     */
    public static base.syncbox.model.live.pk.PkCloudBegin parseLiveCloudPkBegin(ByteString byteString) {
        base.syncbox.model.live.pk.PkCloudBegin pkCloudBegin = null;
        try {
            PbLiveBroadcast.LiveCloudPKBegin liveCloudPKBegin = PbLiveBroadcast.LiveCloudPKBegin.parseFrom(byteString);
            pkCloudBegin = new base.syncbox.model.live.pk.PkCloudBegin();
            pkCloudBegin.srcUser = liveCloudPKBegin.getSrcUser();
            pkCloudBegin.dstUser = liveCloudPKBegin.getDstUser();
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return pkCloudBegin;
    }

    /**
     * Builds the PK end notice by passing values to PkEndNty's constructor by position, so the
     * argument order here must match that constructor exactly. Fields that have presence (week
     * wins, current ranking, both rank infos, king info) go through a has-check and become null
     * when unset, not a default. Plain scalar fields pass straight through, so an unset number
     * arrives as 0. The announce goes through parseAnnounce, and the PK type and prophecy status
     * go through their Companion parsers. Returns null on a decode error.
     */
    public static PkEndNty parseEndPk(ByteString byteString) {
        PkEndNty pkEndNty = null;
        try {
            PbPk.EndPK endPK = PbPk.EndPK.parseFrom(byteString);
            pkEndNty = new PkEndNty(
                    endPK.getSeqNo(),
                    endPK.getPunishmentLeftSecs(),
                    endPK.getResult(),
                    endPK.getIsShowAnnounce(),
                    parseAnnounce(endPK.getAnnounce()),
                    endPK.getIsActive(),
                    endPK.getIsShowEncore(),
                    endPK.getVictories(),
                    PkType.Companion.parse(endPK.getPkType()),
                    endPK.getShowResult(),
                    endPK.getAvatar(),
                    endPK.getNickname(),
                    endPK.hasWeekWinsNum() ? endPK.getWeekWinsNum() : null,
                    endPK.hasCurrentRanking() ? endPK.getCurrentRanking() : null,
                    endPK.hasMeRankInfo() ? endPK.getMeRankInfo() : null,
                    endPK.hasOpponentRankInfo() ? endPK.getOpponentRankInfo() : null,
                    endPK.getMineDiamonds(),
                    endPK.getOpponentDiamonds(),
                    endPK.getMePowerValue(),
                    endPK.getOpponentPowerValue(),
                    endPK.hasPkKingInfo() ? endPK.getPkKingInfo() : null,
                    endPK.getIsProphecyPk(),
                    endPK.getProphecyRemainTime(),
                    PkProphecyStatus.Companion.parse(endPK.getProphecyStatus().getNumber())
            );
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return pkEndNty;
    }


    /**
     * Wraps only the response head of a PK encore reply. The catch takes any Throwable, so any
     * failure in decoding or construction yields null, not only malformed bytes.
     */
    public static base.syncbox.model.live.pk.PkEncoreRsp parsePkEncoreRsp(byte[] payload) {
        base.syncbox.model.live.pk.PkEncoreRsp pkRsp = null;
        try {
            PbPk.PKEncoreRsp rsp = PbPk.PKEncoreRsp.parseFrom(payload);
            pkRsp = new base.syncbox.model.live.pk.PkEncoreRsp(rsp.getRspHead());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pkRsp;
    }

    /**
     * Copies the room's numeric config values and the super red envelope coin list as they are.
     * Normal red envelope options are converted one by one. Any Exception during the copy discards
     * the partly filled entity and returns null, so a caller gets either a complete config or
     * none.
     */
    private static base.syncbox.model.live.room.LiveConfigEntity toLiveConfigEntity(PbLive.LiveConfigValues liveConfigValues) {
        try {
            base.syncbox.model.live.room.LiveConfigEntity configEntity = new base.syncbox.model.live.room.LiveConfigEntity();
            configEntity.brokeSuccour = liveConfigValues.getBrokeSuccour();
            configEntity.gameBrokeValue = liveConfigValues.getGameBrokeValue();
            configEntity.superRedEnvCoins = liveConfigValues.getSuperRedEnvCoinsList();
            configEntity.normalRedEnvDefault = liveConfigValues.getNormalRedEnvDefault();
            configEntity.redEnvConf = liveConfigValues.getRedEnvConf();
            // The normal envelope list is assigned only when the message has entries. With no
            // entries, normalRedEnvCoins keeps whatever default LiveConfigEntity gives it rather
            // than an empty list.
            if (ValueUtils.isNotEmpty(liveConfigValues.getNormalRedEnvCoinsList())) {
                List<NormalRedEnvelopeEntity> envelopeEntityList = new ArrayList<>();
                for (PbLive.NormalRedEnvelope redEnvelope : liveConfigValues.getNormalRedEnvCoinsList()) {
                    // toRedEnvelope returns null when its own copy fails, so this list can contain
                    // null entries.
                    envelopeEntityList.add(toRedEnvelope(redEnvelope));
                }
                configEntity.normalRedEnvCoins = envelopeEntityList;
            }
            return configEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes a PK guide tip into its text and the numeric value of its type enum. Any Throwable
     * is logged and gives null. parseLiveMsg uses this for LIVE_PK_GUIDE_TIPS.
     */
    private static base.syncbox.model.live.pk.PkUserGuide parsePkUserGuide(ByteString byteString) {
        try {
            PbPk.PKUserGuideNty nty = PbPk.PKUserGuideNty.parseFrom(byteString);
            if (ValueUtils.nonNull(nty)) {
                base.syncbox.model.live.pk.PkUserGuide result = new base.syncbox.model.live.pk.PkUserGuide();
                result.text = nty.getText();
                result.type = nty.getType().getNumber();
                return result;
            }
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }


    /**
     * Keeps only the response head of a PK challenge reply. Any Throwable yields null.
     */
    public static base.syncbox.model.live.pk.PkChallengeRsp parsePkChallengeRsp(byte[] payload) {
        base.syncbox.model.live.pk.PkChallengeRsp pkRsp = null;
        try {
            PbPk.PKChallengeRspRsp rsp = PbPk.PKChallengeRspRsp.parseFrom(payload);
            pkRsp = new base.syncbox.model.live.pk.PkChallengeRsp(rsp.getRspHead());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pkRsp;
    }


    /**
     * Keeps only the duration of a live end summary. The null check serves direct callers. Callers
     * in this class pass a protobuf getter result, which is a default instance when the field is
     * unset, so they receive a LiveEndInfo with duration 0 rather than null.
     */
    public static base.syncbox.model.live.room.LiveEndInfo toLiveEndInfo(PbLiveCommon.LiveEndInfo liveEndInfo) {
        if (liveEndInfo == null) {
            return null;
        }
        base.syncbox.model.live.room.LiveEndInfo endInfo = new base.syncbox.model.live.room.LiveEndInfo();
        endInfo.duration = liveEndInfo.getDuration();
        return endInfo;
    }

    /**
     * Converts the list of all prophecy PKs. Each entry becomes one PkPredictAllPkEntity holding
     * its anchors and status. A null response, or any exception while mapping, returns null. A
     * response with no entries returns an empty list.
     */
    public static List<PkPredictAllPkEntity> toProphecyAllList(PbPk.PKProphecyAllListRsp rsp) {
        if (ValueUtils.nonNull(rsp)) {
            try {
                List<PkPredictAllPkEntity> result = new ArrayList<>();
                List<PbPk.PKProphecylistInfo> infoList = rsp.getInfoList();
                for (PbPk.PKProphecylistInfo info : infoList) {
                    PkPredictAllPkEntity pkInfo = new PkPredictAllPkEntity(
                            toProphecyAnchorList(info.getAnchorInfoList()),
                            info.getStatus()
                    );
                    result.add(pkInfo);
                }
                return result;
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }


    /**
     * Decodes a pushed PK encore answer; only the agree flag is carried. A decode error leaves the
     * result null.
     */
    public static base.syncbox.model.live.pk.PkEncoreNty parsePkEncoreNty(ByteString payload) {
        base.syncbox.model.live.pk.PkEncoreNty pkRsp = null;
        try {
            PbPk.PKEncoreNty nty = PbPk.PKEncoreNty.parseFrom(payload);
            pkRsp = new base.syncbox.model.live.pk.PkEncoreNty();
            pkRsp.agree = nty.getAgree();
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
        }
        return pkRsp;
    }

    /**
     * Copies the heart count from a fly-heart push. Returns null when the bytes are malformed.
     */
    public static base.syncbox.model.live.gift.LiveFlyHeart parseFlyHeart(ByteString payload) {
        base.syncbox.model.live.gift.LiveFlyHeart liveFlyHeart = null;
        try {
            PbLive.FlyHeartNty flyHeartNty = PbLive.FlyHeartNty.parseFrom(payload);
            liveFlyHeart = new base.syncbox.model.live.gift.LiveFlyHeart();
            liveFlyHeart.count = flyHeartNty.getCount();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return liveFlyHeart;
    }

    /**
     * Converts prophecy anchor rows in input order, one PkPredictAnchorInfo per entry, with uid,
     * icon, nickname, opponent coin sum, result and bet coins. A null list returns null, not an
     * empty list. Any exception discards the partial list and returns null. The callers in this
     * class pass repeated-field getters, which never give null, so they see an empty list when
     * there are no anchors.
     */
    public static List<PkPredictAnchorInfo> toProphecyAnchorList(List<PbPk.PKProphecyAnchorInfo> anchorInfoList) {
        if (ValueUtils.nonNull(anchorInfoList)) {
            try {
                List<PkPredictAnchorInfo> result = new ArrayList<>();
                for (PbPk.PKProphecyAnchorInfo anchorInfo : anchorInfoList) {
                    PkPredictAnchorInfo anchor = new PkPredictAnchorInfo(
                            anchorInfo.getUid(),
                            anchorInfo.getIcon(),
                            anchorInfo.getNickname(),
                            anchorInfo.getOpponentSumCoin(),
                            anchorInfo.getResult(),
                            anchorInfo.getBetCoins()
                    );
                    result.add(anchor);
                }
                return result;
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Builds friend info from the converted room session and user info. friendPkSupport is written
     * only when the field is present, so an absent value leaves PkFriendInfo's own default in
     * place instead of forcing false or 0.
     */
    static PkFriendInfo toPkFriendInfo(PbPk.PKFriendInfo pkFriendInfo) {
        if (null == pkFriendInfo) {
            return null;
        }
        PkFriendInfo friendInfo = new PkFriendInfo();
        friendInfo.roomSession = toRoomSession(pkFriendInfo.getRoomSession());
        friendInfo.userInfo = CommonConverter.toUserInfo(pkFriendInfo.getUserInfo());
        if (pkFriendInfo.hasFriendPkSupport()) {
            friendInfo.friendPkSupport = pkFriendInfo.getFriendPkSupport();
        }
        return friendInfo;
    }

    /**
     * Copies the counts and the before/after levels of sender and receiver from a free-gift push.
     * parseLiveMsg uses it for the plain, to-caller and PK free-gift message types.
     */
    public static base.syncbox.model.live.gift.LiveFreeGift parseFreeGift(ByteString payload) {
        base.syncbox.model.live.gift.LiveFreeGift liveFreeGift = null;
        try {
            PbLiveBroadcast.LiveFreeGift freeGift = PbLiveBroadcast.LiveFreeGift.parseFrom(payload);
            liveFreeGift = new base.syncbox.model.live.gift.LiveFreeGift();
            liveFreeGift.sendCount = freeGift.getSendCount();
            liveFreeGift.comb = freeGift.getComb();
            liveFreeGift.received = freeGift.getReceived();
            liveFreeGift.senderBeforeLevel = freeGift.getSenderBeforeLevel();
            liveFreeGift.senderLevel = freeGift.getSenderLevel();
            liveFreeGift.receiverBeforeLevel = freeGift.getReceiverBeforeLevel();
            liveFreeGift.receiverLevel = freeGift.getReceiverLevel();
            liveFreeGift.caller = CommonConverter.toUserInfo(freeGift.getCaller());
            // A converted caller whose uid is 0 or below is replaced with null. A push without a
            // real caller therefore carries no caller object at all, rather than an empty user.
            if (ValueUtils.isNotNull(liveFreeGift.caller) && liveFreeGift.caller.getUid() <= 0) {
                liveFreeGift.caller = null;
            }
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
        }
        return liveFreeGift;
    }

    /**
     * Returns the guide text of a prophecy enter-room push. Returns null when the bytes are null,
     * fail to decode, or any Throwable occurs.
     */
    public static PKPredictGuideMsg parseProphecyGuide(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbPk.PKProphecyEnterRoomNty nty = PbPk.PKProphecyEnterRoomNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    return new PKPredictGuideMsg(
                            nty.getText()
                    );
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }


    /**
     * Builds a mora start from the game id and the left and right player infos, then attaches the
     * converted gift through setGift. toMoraInfo receives default instances when a side is unset,
     * so both side objects are still created with empty values. Returns null on a decode error.
     */
    public static base.syncbox.model.live.pk.PkMoraBegin parsePkMoraBegin(ByteString byteString) {
        base.syncbox.model.live.pk.PkMoraBegin pkMoraBegin = null;
        try {
            PbPk.PkMoraBegin pkMoraBeginNty = PbPk.PkMoraBegin.parseFrom(byteString);
            pkMoraBegin = new base.syncbox.model.live.pk.PkMoraBegin(
                    pkMoraBeginNty.getGameId(),
                    toMoraInfo(pkMoraBeginNty.getLeft()),
                    toMoraInfo(pkMoraBeginNty.getRight()));
            pkMoraBegin.setGift(toLiveGiftInfo(pkMoraBeginNty.getGiftInfo()));
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return pkMoraBegin;
    }


    /**
     * Copies every field of a game bingo push, including the room session. parseLiveMsg shares
     * this parser across four message types whose payloads use this same message.
     */
    public static base.syncbox.model.live.game.LiveGameBingo parseGameBingo(ByteString byteString) {
        base.syncbox.model.live.game.LiveGameBingo liveGameBingo = null;
        try {
            PbLiveBroadcast.S2CGameBingoNty gameBingoNty = PbLiveBroadcast.S2CGameBingoNty.parseFrom(byteString);
            liveGameBingo = new base.syncbox.model.live.game.LiveGameBingo();
            liveGameBingo.roomSession = toRoomSession(gameBingoNty.getRoomSession());
            liveGameBingo.uin = gameBingoNty.getUin();
            liveGameBingo.avatar = gameBingoNty.getAvatar();
            liveGameBingo.nickname = gameBingoNty.getNickname();
            liveGameBingo.count = gameBingoNty.getCount();
            liveGameBingo.ntyType = gameBingoNty.getNtyType();
            liveGameBingo.gameId = gameBingoNty.getGameId();
            liveGameBingo.gameIcon = gameBingoNty.getGameIcon();
            liveGameBingo.gameName = gameBingoNty.getGameName();
            liveGameBingo.targetIcon = gameBingoNty.getTargetIcon();
            liveGameBingo.prohibitFollow = gameBingoNty.getProhibitFollow();
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
        }
        return liveGameBingo;
    }

    /**
     * Builds the prophecy state of a PK from the anchors, join count, total prize pool, status
     * (mapped through PkProphecyStatus), remaining coins and the gear list, which is passed
     * through unchanged. A null response or any Throwable gives null.
     */
    public static PkPredictInfo toProphecyInfo(PbPk.PKProphecyInfoRsp rsp) {
        if (ValueUtils.nonNull(rsp)) {
            try {
                return new PkPredictInfo(
                        toProphecyAnchorList(rsp.getAnchorInfoList()),
                        rsp.getJoinCount(),
                        rsp.getTotalPrizePool(),
                        PkProphecyStatus.Companion.parse(rsp.getStatus().getNumber()),
                        rsp.getRemainCoins(),
                        rsp.getGearInfoList()
                );
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Returns null only for a null argument. Otherwise it copies uin, source nickname, source
     * avatar and mora type into PkMoraInfo.
     */
    private static PkMoraInfo toMoraInfo(PbPk.MoraInfo info) {
        if (ValueUtils.isNull(info)) {
            return null;
        }
        return new PkMoraInfo(info.getUin(), info.getSrcNickname(), info.getSrcAvatar(), info.getMoraType());
    }

    /**
     * Decodes a send-gift push and hands it to toSendGift with the caller's timestamp.
     * oppositePkType decides whether the gift cost is copied: parseLiveMsg passes true for
     * LIVE_SEND_GIFT and false for LIVE_PK_FIRST_GIFT. Null when decoding fails or toSendGift
     * returns null.
     */
    public static base.syncbox.model.live.gift.LiveSendGift parseSendGift(ByteString payload, boolean oppositePkType, long timestamp) {
        base.syncbox.model.live.gift.LiveSendGift liveSendGift = null;
        try {
            PbLiveBroadcast.LiveSendGift giftNtype = PbLiveBroadcast.LiveSendGift.parseFrom(payload);
            liveSendGift = toSendGift(giftNtype, oppositePkType, timestamp);
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return liveSendGift;
    }

    /**
     * Builds the prophecy result. The protobuf map is rebuilt key by key, and each key gets a list
     * of records holding uid, icon, nickname and coins. A key whose info list is empty still maps
     * to an empty list rather than being absent. For example, a map {7 -> [a, b]} becomes 7 ->
     * [record(a), record(b)]. Status is mapped through PkProphecyResult, not PkProphecyStatus,
     * alongside the coins won and the anchor list. Any Throwable gives null.
     */
    public static PkPredictResultInfo toProphecyRetList(PbPk.PKProphecyRetListRsp rsp) {
        if (ValueUtils.nonNull(rsp)) {
            try {
                Map<Long, List<PkPredictRecord>> recordMap = new HashMap<>();
                for (Map.Entry<Long, PbPk.PKProphecyRetInfoMes> entry : rsp.getResultInfoMap().entrySet()) {
                    List<PkPredictRecord> recordList = new ArrayList<>();
                    List<PbPk.PKProphecyRetInfo> recordInfoList = entry.getValue().getInfoList();
                    for (PbPk.PKProphecyRetInfo info : recordInfoList) {
                        recordList.add(new PkPredictRecord(
                                        info.getUid(),
                                        info.getIcon(),
                                        info.getNickname(),
                                        info.getCoins()
                                )
                        );
                    }
                    recordMap.put(entry.getKey(), recordList);
                }
                return new PkPredictResultInfo(
                        PkProphecyResult.Companion.parse(rsp.getStatus().getNumber()),
                        rsp.getGetCoin(),
                        recordMap,
                        toProphecyAnchorList(rsp.getAnchorInfoList())
                );
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }

        return null;
    }

    /**
     * Builds a finger-guessing invite from both room sessions, the sequence number and the
     * sender's name and avatar, then attaches the gift through setGift. On malformed bytes it logs
     * through the live logger only and returns null.
     */
    public static base.syncbox.model.live.pk.PkGuessingInviteNty parseMoraChallengeNty(ByteString payload) {
        base.syncbox.model.live.pk.PkGuessingInviteNty result = null;
        try {
            PbPk.PkMoraChallengNty nty = PbPk.PkMoraChallengNty.parseFrom(payload);
            result = new base.syncbox.model.live.pk.PkGuessingInviteNty(
                    toRoomSession(nty.getMe()),
                    toRoomSession(nty.getOpponent()),
                    nty.getSeqNo(),
                    nty.getSrcNickname(),
                    nty.getSrcAvatar());
            result.setGift(toLiveGiftInfo(nty.getGiftInfo()));
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return result;
    }

    /**
     * Maps one send-gift message into LiveSendGift, shared by the send-gift, PK-gift and hot-gift
     * parsers. The timestamp argument is written to both timestamp and time, and the converted
     * gift to both gift and giftInfo, so either name in each pair reads the same value.
     * isSelfRoom, randomGift and pkFirstKillAvatar are set only when present, keeping the model's
     * defaults otherwise. Any Throwable is logged and returns null instead of a partly built gift.
     */
    public static base.syncbox.model.live.gift.LiveSendGift toSendGift(PbLiveBroadcast.LiveSendGift liveSendGift, boolean oppositePkType, long timestamp) {
        try {
            base.syncbox.model.live.gift.LiveSendGift sendGift = new base.syncbox.model.live.gift.LiveSendGift();
            sendGift.giftId = liveSendGift.getGiftId();
            sendGift.combo = liveSendGift.getCombo();
            sendGift.count = liveSendGift.getCount();
            sendGift.timestamp = timestamp;
            sendGift.income = liveSendGift.getIncome();
            // The cost is copied only when the caller asks for it. parseSendGiftPk and
            // parseHotGift always pass false, so their gifts carry no cost; parseSendGift passes
            // true for regular room gifts.
            if (oppositePkType) {
                sendGift.setGiftCost(liveSendGift.getGiftCost());
            }
            sendGift.fid = liveSendGift.getFid();
            sendGift.isShow = liveSendGift.getIsShow();
            sendGift.senderBeforeWealthLevel = liveSendGift.getSenderBeforeWealthLevel();
            sendGift.senderAfterWealthLevel = liveSendGift.getSenderAfterWealthLevel();
            sendGift.presenterBeforeLevel = liveSendGift.getPresenterBeforeLevel();
            sendGift.presenterLevel = liveSendGift.getPresenterLevel();
            sendGift.senderBeforeUserLevel = liveSendGift.getSenderBeforeUserLevel();
            sendGift.senderAfterUserLevel = liveSendGift.getSenderAfterUserLevel();
            sendGift.callIncome = liveSendGift.getCallIncome();
            // Repeated-field getters never return null, so contributors is a list here, empty when
            // the message names no contributors.
            sendGift.contributors = toContributorList(liveSendGift.getContributorInfoList());
            if (liveSendGift.hasIsSelfRoom()) {
                sendGift.isSelfRoom = liveSendGift.getIsSelfRoom();
            }
            sendGift.caller = CommonConverter.toUserInfo(liveSendGift.getCaller());
            sendGift.gift = toLiveGiftInfo(liveSendGift.getGift());
            sendGift.giftInfo = sendGift.gift;
            sendGift.time = timestamp;
            if (liveSendGift.hasRandomGift()) {
                sendGift.randomGift = toLiveGiftInfo(liveSendGift.getRandomGift());
            }
            sendGift.receiverRewardDiamond = liveSendGift.getReceiverRewardDiamand();
            // This reads giftId and fid back from sendGift, so both must be assigned above this
            // line. Each reward entry is tagged with them. The result is null when the message has
            // no rewards.
            sendGift.luckyGiftRewards = toLuckyGiftRewards(sendGift.giftId, sendGift.fid, liveSendGift.getNewLuckyGiftRewardsList());
            sendGift.luckyGiftBarrageThreshold = liveSendGift.getLuckyGiftBarrageThreshold();
            sendGift.luckyGiftFloatingScreenThreshold = liveSendGift.getLuckyGiftFloatingScreenThreshold();
            if (liveSendGift.hasPkFirstKillAvatar()) {
                sendGift.pkFirstKillAvatar = liveSendGift.getPkFirstKillAvatar();
            }
            return sendGift;
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts a prophecy win push into PKPredictSuccessNty with the VJ's uid and nickname, the
     * user nickname, the points and the type, passed in that order. Returns null for null bytes, a
     * decode error or any Throwable.
     */
    public static PKPredictSuccessNty parseProphecySuccess(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbPk.PKProphecyWinNty nty = PbPk.PKProphecyWinNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    return new PKPredictSuccessNty(
                            nty.getVjUid(),
                            nty.getVjNickName(),
                            nty.getUserNickName(),
                            nty.getPoints(),
                            nty.getType()
                    );
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Carries only the sequence number and result code of a finger-guessing challenge reply.
     * Returns null on a decode error.
     */
    public static base.syncbox.model.live.pk.PkMoraChallengeReply parseMoraChallengeReply(ByteString payload) {
        base.syncbox.model.live.pk.PkMoraChallengeReply result = null;
        try {
            PbPk.PkMoraChallengNtyRsp nty = PbPk.PkMoraChallengNtyRsp.parseFrom(payload);
            result = new base.syncbox.model.live.pk.PkMoraChallengeReply(nty.getSeqNo(), nty.getCode());
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return result;
    }

    /**
     * Converts gift display data used across gift, vote and reward parsers. Type and attribute
     * come from valueOf on their numbers, and the music, big and lucky flags are copied. Effect
     * and mp4 URLs are passed to setGiftUrl together with their md5 values. The world-gift flag is
     * always cleared here. Returns null only for a null argument.
     */
    public static LiveGiftInfo toLiveGiftInfo(PbLiveCommon.LiveGiftInfo liveGiftInfo) {
        if (ValueUtils.isNull(liveGiftInfo)) {
            return null;
        }
        LiveGiftInfo result = new LiveGiftInfo();
        result.setLiveGiftType(LiveGiftType.valueOf(liveGiftInfo.getType()));
        result.setLiveGiftAttrType(LiveGiftAttrType.valueOf(liveGiftInfo.getAttrType()));
        result.setMusicGift(liveGiftInfo.getIsMusic());
        result.setBigGift(liveGiftInfo.getIsBigGift());
        result.setLuckyGift(liveGiftInfo.getIsLuckyGift());
        result.setWorldGift(false);

        result.giftId = liveGiftInfo.getGiftId();
        // The price is narrowed to int by a cast, so a value outside the int range does not
        // survive intact.
        result.price = (int) liveGiftInfo.getPrice();
        result.name = liveGiftInfo.getName();
        result.setGiftUrl(liveGiftInfo.getEffect(), liveGiftInfo.getEffectMd5(), liveGiftInfo.getMp4(), liveGiftInfo.getMp4Md5());
        result.image = liveGiftInfo.getImage();
        result.giftDrawnData = liveGiftInfo.getPaintInfo();
        return result;
    }

    /**
     * Keeps the head and sequence number of a PK reply. Any Throwable yields null.
     */
    public static base.syncbox.model.live.pk.PkRsp parsePkRsp(byte[] payload) {
        base.syncbox.model.live.pk.PkRsp liveRsp = null;
        try {
            PbPk.PKRsp rsp = PbPk.PKRsp.parseFrom(payload);
            liveRsp = new base.syncbox.model.live.pk.PkRsp(rsp.getRspHead());
            liveRsp.seqNo = rsp.getSeqNo();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return liveRsp;
    }


    /**
     * Builds a ranked PK invite from both room sessions, sequence number, sender name and avatar,
     * and the PK type parsed through its Companion. Returns null on a decode error.
     */
    public static PkRankInviteNty parsePkRankInvite(ByteString byteString) {
        PkRankInviteNty result = null;
        try {
            PbPk.PKRankInviteNty nty = PbPk.PKRankInviteNty.parseFrom(byteString);
            result = new PkRankInviteNty(
                    toRoomSession(nty.getMe()),
                    toRoomSession(nty.getOpponent()),
                    nty.getSeqNo(),
                    nty.getSrcNickname(),
                    nty.getSrcAvatar(),
                    PkType.Companion.parse(nty.getPkType()));

        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return result;
    }

    /**
     * Returns the avatar of the first guardian in list order, so whoever the server puts first is
     * shown. Returns an empty string, not null, for a null or empty list.
     */
    public static String firstGuardianAvatar(List<PbLive.BriefGuardian> list) {
        if (ValueUtils.isNullOrEmpty(list)) {
            return "";
        }
        return list.get(0).getAvatar();
    }

    /**
     * Builds a random gift world push from the base gift, the random gift drawn and the room
     * session. Returns null for null bytes or any Throwable.
     */
    public static LiveRandomGiftWorld parseRandomGiftWorld(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbLiveBroadcast.LiveRandomGiftWorldNty nty = PbLiveBroadcast.LiveRandomGiftWorldNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    return new LiveRandomGiftWorld(
                            toLiveGiftInfo(nty.getGift()),
                            toLiveGiftInfo(nty.getRandomGift()),
                            toRoomSession(nty.getRoomSession())
                    );
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }


    /**
     * Converts the rank entries of a rank list reply through toRankList. The reply head is not
     * copied into the result. Returns null when decoding fails.
     */
    public static base.syncbox.model.live.rank.RankListRsp parseRankListRsp(byte[] payload) {
        try {
            PbLive.RankListRsp rsp = PbLive.RankListRsp.parseFrom(payload);
            base.syncbox.model.live.rank.RankListRsp listRsp = new base.syncbox.model.live.rank.RankListRsp();
            listRsp.ranks = toRankList(rsp.getRankList());
            return listRsp;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies a guardian change push: presenter, uin, status, experience and the converted guardian
     * user. Returns null when decoding fails.
     */
    public static GuardChangeNty parseGuardChange(ByteString payload) {
        GuardChangeNty result = null;
        try {
            PbLiveBroadcast.LiveGuardChangeNotify notify = PbLiveBroadcast.LiveGuardChangeNotify.parseFrom(payload);
            result = new GuardChangeNty();
            result.presenter = notify.getPresenter();
            result.uin = notify.getUin();
            result.status = notify.getStatus();
            result.experience = notify.getExperience();
            result.guardian = CommonConverter.toUserInfo(notify.getGuardian());
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * Keeps only the response head of a PK matchup reply. Any Throwable yields null.
     */
    public static base.syncbox.model.live.pk.PkMatchupRsp parsePkMatchupRsp(byte[] payload) {
        base.syncbox.model.live.pk.PkMatchupRsp pkRsp = null;
        try {
            PbPk.PKMatchupRsp rsp = PbPk.PKMatchupRsp.parseFrom(payload);
            pkRsp = new base.syncbox.model.live.pk.PkMatchupRsp(rsp.getRspHead());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pkRsp;
    }


    /**
     * A stream quality change carries a bare RoomIdentity as its payload, so the result is just
     * that identity as a room session. Returns null on a decode error.
     */
    public static LiveRoomSession parseStreamQualityChange(ByteString byteString) {
        LiveRoomSession result = null;
        try {
            PbLiveCommon.RoomIdentity roomIdentity = PbLiveCommon.RoomIdentity.parseFrom(byteString);
            result = toRoomSession(roomIdentity);
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return result;
    }

    /**
     * Copies a guardian detail, including rank, time left, current and next experience and levels.
     * The per-level experience table goes through toGuardLevelNeedExpList, which gives an empty
     * list rather than null.
     */
    public static GuardDetail toGuardDetail(PbLive.LiveGuardDetail guardDetail) {
        if (ValueUtils.isNull(guardDetail)) {
            return null;
        }
        GuardDetail result = new GuardDetail();
        result.rank = guardDetail.getRank();
        result.endTime = guardDetail.getEndTime();
        result.nextExp = guardDetail.getNextExp();
        result.curExp = guardDetail.getCurExp();
        result.avatar = guardDetail.getAvatar();
        result.curLevel = guardDetail.getCurLevel();
        result.nextLevel = guardDetail.getNextLevel();
        result.leftTimeMs = guardDetail.getLeftTimeMs();
        result.status = guardDetail.getStatus();
        result.guardTotalTime = guardDetail.getGuardTotalTime();
        result.hasBuy = guardDetail.getHasBuy();
        result.levelNeedExp = toGuardLevelNeedExpList(guardDetail.getLevelNeedExpList());
        return result;
    }

    /**
     * Builds a rank change from the room session and the converted rank list. Returns null on a
     * decode error.
     */
    public static RankChangeNty parseRankChange(ByteString payload) {
        RankChangeNty rankChangeNty = null;
        try {
            PbLiveBroadcast.RankChangeNty rankChange = PbLiveBroadcast.RankChangeNty.parseFrom(payload);
            rankChangeNty = new RankChangeNty();
            rankChangeNty.roomSession = toRoomSession(rankChange.getRoomSession());
            rankChangeNty.ranks = toRankList(rankChange.getRankList());
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return rankChangeNty;
    }

    /**
     * Central room identity converter used by most parsers in this class. It returns null only for
     * a null argument. A default protobuf instance therefore yields a session of zero ids and
     * empty strings, not null. Constructor order is room id, uin, stream id, clarity, game id.
     */
    public static LiveRoomSession toRoomSession(PbLiveCommon.RoomIdentity roomIdentity) {
        if (ValueUtils.isNull(roomIdentity)) {
            return null;
        }
        return new LiveRoomSession(
                roomIdentity.getRoomId(),
                roomIdentity.getUin(),
                roomIdentity.getStreamId(),
                roomIdentity.getRoomClarity(),
                roomIdentity.getGameid()
        );
    }

    /**
     * Copies a guardian list row. The live status number is mapped through LiveRoomStatus.valueOf.
     * Returns null only for a null argument.
     */
    public static GuardInfo toGuardInfo(PbLive.LiveGuardInfo info) {
        if (ValueUtils.isNull(info)) {
            return null;
        }
        GuardInfo result = new GuardInfo();
        result.uin = info.getUin();
        result.liveStatus = LiveRoomStatus.valueOf(info.getLiveStatus());
        result.leftTimeMs = info.getLeftTimeMs();
        result.guardLevel = info.getGuardLevel();
        result.guardTotalTime = info.getGuardTotalTime();
        result.avatar = info.getAvatar();
        result.displayName = info.getDisplayName();
        result.userGrade = info.getUserGrade();
        return result;
    }

    /**
     * Copies uin, avatar and contribution of one rank row. Returns null only for a null argument.
     */
    public static LiveRank toRank(PbLiveCommon.Rank info) {
        if (ValueUtils.isNull(info)) {
            return null;
        }
        LiveRank result = new LiveRank();
        result.uin = info.getUin();
        result.avatar = info.getAvatar();
        result.contribution = info.getContribution();
        return result;
    }

    /**
     * Keeps the head and the left value from a view-task heart reply. Returns null when decoding
     * fails.
     */
    public static base.syncbox.model.live.gift.ViewTaskHeartRsp parseViewTaskHeartRsp(byte[] payload) {
        base.syncbox.model.live.gift.ViewTaskHeartRsp viewTaskHeartRsp = null;
        try {
            PbLive.SendViewTaskHeartRsp rsp = PbLive.SendViewTaskHeartRsp.parseFrom(payload);
            viewTaskHeartRsp = new base.syncbox.model.live.gift.ViewTaskHeartRsp(rsp.getRspHead());
            viewTaskHeartRsp.left = rsp.getLeft();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return viewTaskHeartRsp;
    }

    /**
     * Never returns null. Null or empty input gives a new empty list. Entries that convert to null
     * are skipped, so the result can be shorter than the input but keeps its order.
     */
    public static List<GuardInfo> toGuardInfoList(List<PbLive.LiveGuardInfo> list) {
        if (ValueUtils.isNull(list) || ValueUtils.isEmpty(list)) {
            return new ArrayList<>(0);
        }

        List<GuardInfo> result = new ArrayList<>(list.size());
        for (PbLive.LiveGuardInfo info : list) {
            GuardInfo item = toGuardInfo(info);
            if (ValueUtils.isNull(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * One LiveRank per input rank in the same order. An empty input returns a new empty list.
     */
    public static List<LiveRank> toRankList(List<PbLiveCommon.Rank> list) {
        if (ValueUtils.isEmpty(list)) {
            return new ArrayList<>(0);
        }

        List<LiveRank> result = new ArrayList<>(list.size());
        for (PbLiveCommon.Rank info : list) {
            LiveRank item = toRank(info);
            if (ValueUtils.isNull(info)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Returns the link of a super week card push, or an empty string when decoding fails. For the
     * two week card message types, parseLiveMsg's content is therefore a String, never null.
     */
    private static String parseSuperWeekCardLink(ByteString byteString) {
        String link = "";
        try {
            PbLiveBroadcast.SuperWeekCardShowNty nty = PbLiveBroadcast.SuperWeekCardShowNty.parseFrom(byteString);
            link = nty.getLink();
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
        }
        return link;
    }


    /**
     * Copies one guardian level and the experience it needs. Returns null only for a null
     * argument.
     */
    public static GuardLevelNeedExp toGuardLevelNeedExp(PbLive.GuardLevelNeedExp guardLevelNeedExp) {
        if (ValueUtils.isNull(guardLevelNeedExp)) {
            return null;
        }
        GuardLevelNeedExp result = new GuardLevelNeedExp();
        result.guardLevel = guardLevelNeedExp.getGuardLevel();
        result.needExp = guardLevelNeedExp.getNeedExp();
        return result;
    }

    /**
     * Decodes an hourly rank push with the same field mapping as toHourRankNty, which takes an
     * already parsed message. A change to one mapping needs the same change in the other. Returns
     * null on a decode error.
     */
    private static LiveHourRankNty parseHourRankNty(ByteString payload) {
        LiveHourRankNty hourRankNty = null;
        try {
            PbLive.RankNty rankNty = PbLive.RankNty.parseFrom(payload);
            hourRankNty = new LiveHourRankNty();
            hourRankNty.idx = rankNty.getIdx();
            hourRankNty.differ = rankNty.getDiffer();
            hourRankNty.tyfonty = rankNty.getTyfonNty();
            hourRankNty.rankOnOff = rankNty.getRankOnoff();
            hourRankNty.receivedDiamonds = rankNty.getReceived();
            hourRankNty.userLevel = rankNty.getUserLevel();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return hourRankNty;
    }

    /**
     * Carries only the on flag of a super winner config push. Returns null on a decode error.
     */
    public static base.syncbox.model.live.superwinner.SuperWinnerCfg parseSuperWinnerCfgNty(ByteString payload) {
        base.syncbox.model.live.superwinner.SuperWinnerCfg winnerCfg = null;
        try {
            PbSuperWinner.SuperWinnerCfgNty cfg = PbSuperWinner.SuperWinnerCfgNty.parseFrom(payload);
            winnerCfg = new base.syncbox.model.live.superwinner.SuperWinnerCfg();
            winnerCfg.on = cfg.getOn();
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return winnerCfg;
    }

    /**
     * Same pattern as toGuardInfoList: an empty list for null or empty input, null entries
     * skipped, input order kept.
     */
    public static List<GuardLevelNeedExp> toGuardLevelNeedExpList(List<PbLive.GuardLevelNeedExp> list) {
        if (ValueUtils.isNull(list) || ValueUtils.isEmpty(list)) {
            return new ArrayList<>(0);
        }

        List<GuardLevelNeedExp> result = new ArrayList<>(list.size());
        for (PbLive.GuardLevelNeedExp info : list) {
            GuardLevelNeedExp item = toGuardLevelNeedExp(info);
            if (ValueUtils.isNull(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Converts the hourly rank embedded in the enter-room reply. It copies the same six fields as
     * parseHourRankNty.
     */
    private static LiveHourRankNty toHourRankNty(PbLive.RankNty rankNty) {
        if (null == rankNty) {
            return null;
        }

        LiveHourRankNty hourRankNty = new LiveHourRankNty();
        hourRankNty.idx = rankNty.getIdx();
        hourRankNty.differ = rankNty.getDiffer();
        hourRankNty.tyfonty = rankNty.getTyfonNty();
        hourRankNty.rankOnOff = rankNty.getRankOnoff();
        hourRankNty.receivedDiamonds = rankNty.getReceived();
        hourRankNty.userLevel = rankNty.getUserLevel();
        return hourRankNty;
    }

    /**
     * Converts a super winner status report. The status is mapped by its enum number through
     * SuperWinnerStatus.valueOf, and the players go through toSuperWinnerPlayerList, which drops
     * players without user info. parseInRoomRsp also calls this, re-serializing the embedded
     * report to bytes first. Returns null on a decode error.
     */
    public static SuperWinnerStatusReport parseSuperWinnerStatusReport(ByteString payload) {
        SuperWinnerStatusReport superWinnerStatus = null;
        try {
            PbLiveCommon.SuperWinnerStatusReport report = PbLiveCommon.SuperWinnerStatusReport.parseFrom(payload);
            superWinnerStatus = new SuperWinnerStatusReport();
            superWinnerStatus.seq = report.getSeq();
            superWinnerStatus.superWinnerStatus = SuperWinnerStatus.valueOf(report.getSwStatus().getNumber());
            superWinnerStatus.memberList = toSuperWinnerPlayerList(report.getPlayersList());
            superWinnerStatus.kickOutIndex = report.getKickOutIndex();
            superWinnerStatus.maxPlayerNum = report.getMaxPlayer();
            superWinnerStatus.joinedPlayerNum = report.getPlayerJoin();
            superWinnerStatus.entranceFee = report.getEntranceFee();
            superWinnerStatus.diamond = report.getDiamond();
            superWinnerStatus.totalCoin = report.getCoins();
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }

        return superWinnerStatus;
    }

    /**
     * Copies one guardian level and its privilege items. Returns null only for a null argument.
     */
    public static GuardLevelPrivilegeEntity toGuardPrivilege(PbLive.GuardLevelPrivilege guardLevelPrivilege) {
        if (ValueUtils.isNull(guardLevelPrivilege)) {
            return null;
        }
        GuardLevelPrivilegeEntity result = new GuardLevelPrivilegeEntity();
        result.guardLevel = guardLevelPrivilege.getGuardLevel();
        result.items = toGuardPrivilegeItemList(guardLevelPrivilege.getItemsList());
        return result;
    }

    /**
     * Requires a non-null record, because there is no null check before the getters are called.
     * The element goes through RoomElementConverter, and the time stamp is copied as is.
     */
    public static ViewRecordEntity toViewRecord(PbLive.ViewRecord record) {
        ViewRecordEntity viewRecordEntity = new ViewRecordEntity();
        viewRecordEntity.element = RoomElementConverter.toRoomElement(record.getElement());
        viewRecordEntity.timestamp = record.getTimeStamp();
        return viewRecordEntity;
    }

    /**
     * Keeps the on flag, the entrance fee list and the default fee index. The index is stored as
     * sent, without checking it against the list size. Any Throwable yields null.
     */
    public static base.syncbox.model.live.superwinner.SuperWinnerCfgRsp parseSuperWinnerCfgRsp(byte[] payload) {
        base.syncbox.model.live.superwinner.SuperWinnerCfgRsp configRsp = null;
        try {
            PbSuperWinner.SuperWinnerCfgRsp rsp = PbSuperWinner.SuperWinnerCfgRsp.parseFrom(payload);
            configRsp = new base.syncbox.model.live.superwinner.SuperWinnerCfgRsp(rsp.getRspHead());
            configRsp.on = rsp.getOn();
            configRsp.entranceFees = rsp.getEntranceFeesList();
            configRsp.defaultIdx = rsp.getDefaultEntranceFeeIdx();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return configRsp;
    }

    /**
     * Copies a privilege item's image, name and media files with their md5 values. kind stores the
     * number of the enum, not the enum itself.
     */
    private static GuardLevelPrivilegeItem toGuardPrivilegeItem(PbLive.GuardLevelPrivilegeItem item) {
        if (ValueUtils.isNull(item)) {
            return null;
        }
        GuardLevelPrivilegeItem privilegeItem = new GuardLevelPrivilegeItem();
        privilegeItem.image = item.getImage();
        privilegeItem.name = item.getName();
        privilegeItem.effectFile = item.getEffectFile();
        privilegeItem.effectMd5 = item.getEffectMd5();
        privilegeItem.mp4File = item.getMp4File();
        privilegeItem.mp4Md5 = item.getMp4Md5();
        privilegeItem.kind = item.getKind().getNumber();
        return privilegeItem;
    }


    /**
     * Keeps only the head of a reply to clearing view records. Any Throwable is logged and yields
     * null.
     */
    public static CommonRsp parseViewRecordsClearRsp(byte[] payload) {
        CommonRsp result = null;
        try {
            PbLive.ViewRecordsClearRsp rsp = PbLive.ViewRecordsClearRsp.parseFrom(payload);
            result = new CommonRsp(rsp.getRspHead());
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * Keeps only the head of a super winner control reply. Any Throwable yields null.
     */
    public static base.syncbox.model.live.superwinner.SuperWinnerCtrlRsp parseSuperWinnerCtrlRsp(byte[] payload) {
        base.syncbox.model.live.superwinner.SuperWinnerCtrlRsp ctrlRsp = null;
        try {
            PbSuperWinner.SuperWinnerCtrlRsp rsp = PbSuperWinner.SuperWinnerCtrlRsp.parseFrom(payload);
            ctrlRsp = new base.syncbox.model.live.superwinner.SuperWinnerCtrlRsp(rsp.getRspHead());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ctrlRsp;
    }

    /**
     * Same list pattern as the other guardian converters: an empty list for null or empty input,
     * null entries skipped.
     */
    public static List<GuardLevelPrivilegeEntity> toGuardPrivilegeList(List<PbLive.GuardLevelPrivilege> list) {
        if (ValueUtils.isNull(list) || ValueUtils.isEmpty(list)) {
            return new ArrayList<>(0);
        }

        List<GuardLevelPrivilegeEntity> result = new ArrayList<>(list.size());
        for (PbLive.GuardLevelPrivilege info : list) {
            GuardLevelPrivilegeEntity item = toGuardPrivilege(info);
            if (ValueUtils.isNull(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Keeps the head and converts every view record in order. records is an empty list, not null,
     * when the reply has none. Returns null on a decode error.
     */
    public static ViewRecordsRsp parseViewRecordsRsp(byte[] payload) {
        ViewRecordsRsp result = null;
        try {
            PbLive.ViewRecordsRsp rsp = PbLive.ViewRecordsRsp.parseFrom(payload);
            result = new ViewRecordsRsp(rsp.getRspHead());
            List<ViewRecordEntity> records = new ArrayList<>();
            for (PbLive.ViewRecord record : rsp.getRecordsList()) {
                records.add(toViewRecord(record));
            }
            result.records = records;
        } catch (InvalidProtocolBufferException e) {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * Keeps the head and the remaining balance from a super winner join reply. Any Throwable
     * yields null.
     */
    public static base.syncbox.model.live.superwinner.SuperWinnerJoinRsp parseSuperWinnerJoinRsp(byte[] payload) {
        base.syncbox.model.live.superwinner.SuperWinnerJoinRsp joinRsp = null;
        try {
            PbSuperWinner.SuperWinnerPlayerJoinRsp rsp = PbSuperWinner.SuperWinnerPlayerJoinRsp.parseFrom(payload);
            joinRsp = new base.syncbox.model.live.superwinner.SuperWinnerJoinRsp(rsp.getRspHead());
            joinRsp.balance = rsp.getBalance();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return joinRsp;
    }

    /**
     * Empty list for null or empty input. Items that convert to null are dropped, so the result
     * may be shorter than the input.
     */
    public static List<GuardLevelPrivilegeItem> toGuardPrivilegeItemList(List<PbLive.GuardLevelPrivilegeItem> list) {
        if (ValueUtils.isNull(list) || ValueUtils.isEmpty(list)) {
            return new ArrayList<>(0);
        }

        List<GuardLevelPrivilegeItem> result = new ArrayList<>(list.size());
        for (PbLive.GuardLevelPrivilegeItem info : list) {
            GuardLevelPrivilegeItem item = toGuardPrivilegeItem(info);
            if (ValueUtils.isNull(item)) {
                continue;
            }
            result.add(item);
        }
        return result;
    }

    /**
     * Carries only the nickname and uin. parseLiveMsg sets the isAdmin flag afterwards, from which
     * of the two admin message types delivered it.
     */
    public static AdminNotify parseRoomAdminNotify(ByteString byteString) {
        AdminNotify result = null;
        try {
            PbLiveBroadcast.LiveRoomAdminNotify nty = PbLiveBroadcast.LiveRoomAdminNotify.parseFrom(byteString);
            result = new AdminNotify();
            result.nickname = nty.getNickname();
            result.uin = nty.getUin();

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Maps a candy entry to a treasure chest. The candy id becomes treasureId, and size stores the
     * enum number. Returns null only for a null argument.
     */
    private static TreasureChest toTreasureChest(PbRoomScatter.CandyInfo candyInfo) {
        if (ValueUtils.isNull(candyInfo)) {
            return null;
        }
        TreasureChest treasureChest = new TreasureChest();
        treasureChest.treasureId = candyInfo.getCandyId();
        treasureChest.duration = candyInfo.getDuration();
        treasureChest.image = candyInfo.getImage();
        treasureChest.index = candyInfo.getIndex();
        treasureChest.size = candyInfo.getSize().getNumber();
        return treasureChest;
    }

    /**
     * Builds a guardian upgrade from uin, nickname, guardian level, buy flag and avatar. Any
     * Throwable gives null.
     */
    private static GuardLevelUpgrade parseGuardUpgrade(ByteString byteString) {
        try {
            PbLiveBroadcast.RoomGuardLevelUpgradeNty nty = PbLiveBroadcast.RoomGuardLevelUpgradeNty.parseFrom(byteString);
            if (ValueUtils.nonNull(nty)) {
                return new GuardLevelUpgrade(
                        nty.getUin(),
                        nty.getNickname(),
                        nty.getGuardLevel(),
                        nty.getBuy(),
                        nty.getAvatar()
                );
            }
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }


    /**
     * Builds one followed-room entry. The pusher user starts from buildPusherInfo with the room
     * session's uin, the avatar fid, nickname and gender. The view type is set from the live mode
     * only when that field is present, and the second argument is always null here. Returns null
     * only for a null argument.
     */
    public static LiveRoomEntity toLiveRoomEntity(PbLiveCommon.LiveFollowPerElement liveFollowPerElement) {
        if (ValueUtils.isNull(liveFollowPerElement)) {
            return null;
        }
        LiveRoomEntity result = new LiveRoomEntity();
        result.identity = toRoomSession(liveFollowPerElement.getRoomSession());
        result.roomStatus = LiveRoomStatus.valueOf(liveFollowPerElement.getRoomStatus());
        result.title = liveFollowPerElement.getTitle();
        result.coverFid = liveFollowPerElement.getCoverFid();
        result.anchorLevel = liveFollowPerElement.getLiveLevel();
        result.pusherInfo = buildPusherInfo(liveFollowPerElement.getRoomSession().getUin(), liveFollowPerElement.getAvatarFid(), liveFollowPerElement.getNickname(), liveFollowPerElement.getGender());
        result.playUrl = liveFollowPerElement.getPlayUrl();
        result.setLiveRoomViewType(liveFollowPerElement.hasLiveModeType() ? LiveRoomMode.valueOf(liveFollowPerElement.getLiveModeType()) : null, null);
        return result;
    }

    /**
     * Builds the start of a treasure chest event with its active id and event id. chests stays
     * null, not empty, when the message holds no candies. Returns null on a decode error.
     */
    private static TreasureChestEntity parseTreasureChestBegin(ByteString byteString) {
        try {
            PbRoomScatter.RoomScatterMsg roomScatterMsg = PbRoomScatter.RoomScatterMsg.parseFrom(byteString);
            TreasureChestEntity begin = new TreasureChestEntity();
            begin.activeId = roomScatterMsg.getActiveId();
            begin.eventId = roomScatterMsg.getEventId();
            List<PbRoomScatter.CandyInfo> candyInfos = roomScatterMsg.getCandyList();
            List<TreasureChest> chests = null;
            if (ValueUtils.isNotEmpty(candyInfos)) {
                chests = new ArrayList<>();
                for (PbRoomScatter.CandyInfo candyInfo : candyInfos) {
                    chests.add(toTreasureChest(candyInfo));
                }
            }
            begin.chests = chests;
            return begin;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a game prize push. The item list stays null when the message has no items.
     * Constructor order is presenter, link, items, game name, game icon, link text, game id. Any
     * Throwable gives null.
     */
    private static base.syncbox.model.live.msg.LiveGamePrizeNty parseGamePrize(ByteString byteString) {
        try {
            PbLiveBroadcast.LiveGamePrizeNty nty = PbLiveBroadcast.LiveGamePrizeNty.parseFrom(byteString);
            List<PbLiveBroadcast.LiveGamePrizeItem> itemList = nty.getItemList();
            List<base.syncbox.model.live.msg.LiveGamePrizeItem> modelList = null;
            if (!ValueUtils.isEmpty(itemList)) {
                modelList = new ArrayList<>();
                for (PbLiveBroadcast.LiveGamePrizeItem prizeItem : itemList) {
                    modelList.add(new base.syncbox.model.live.msg.LiveGamePrizeItem(prizeItem.getImage(), prizeItem.getNum()));
                }
            }
            return new base.syncbox.model.live.msg.LiveGamePrizeNty(
                    nty.getPresenter(),
                    nty.getLink(),
                    modelList,
                    nty.getGameName(),
                    nty.getGameIcon(),
                    nty.getLinkText(),
                    nty.getGameId()
            );
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Builds a room status change: room session, status from its enum number, end info, play URL,
     * house and ban flags. The room type call only gets a game type when both the game type and
     * the session are present, so a game type sent without a session becomes null. Missing isCall
     * and supportLiveCall values become false. A fixed tag string is passed as the last argument.
     */
    public static LiveRoomStChangeEntity parseRoomStatusChange(ByteString payload) {
        LiveRoomStChangeEntity statusChange = null;
        try {
            PbLiveBroadcast.LiveRoomStChange liveRoomStatusChange = PbLiveBroadcast.LiveRoomStChange.parseFrom(payload);
            statusChange = new LiveRoomStChangeEntity();
            statusChange.roomIdentity = toRoomSession(liveRoomStatusChange.getRoomSession());
            statusChange.roomStatus = LiveRoomStatus.valueOf(liveRoomStatusChange.getRoomStatus().getNumber());
            statusChange.liveEndInfo = toLiveEndInfo(liveRoomStatusChange.getLiveEndInfo());
            statusChange.playUrl = liveRoomStatusChange.getPlayUrl();
            // gameSession keeps its default unless the session field is present.
            if (liveRoomStatusChange.hasSession()) {
                statusChange.gameSession = liveRoomStatusChange.getSession();
            }
            statusChange.isInHouse = liveRoomStatusChange.getInHouse();
            statusChange.liveBanned = liveRoomStatusChange.getLiveBanned();
            statusChange.setLiveRoomType(
                    liveRoomStatusChange.hasLiveMode() ? LiveRoomMode.valueOf(liveRoomStatusChange.getLiveMode()) : null,
                    liveRoomStatusChange.hasLiveType() ? LiveRoomMode.valueOf(liveRoomStatusChange.getLiveType()) : null,
                    liveRoomStatusChange.hasGameType() && liveRoomStatusChange.hasSession() ?
                            LiveGameType.valueOf(liveRoomStatusChange.getGameType()) : null,
                    liveRoomStatusChange.hasIsCall() && liveRoomStatusChange.getIsCall(),
                    liveRoomStatusChange.hasSupportLiveCall() && liveRoomStatusChange.getSupportLiveCall(),
                    "toLiveRoomStChangeEntity");
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return statusChange;
    }

    /**
     * Copies id, count, duration and image of one chest reward. Returns null only for a null
     * argument.
     */
    private static TreasureChestReward toTreasureReward(PbRoomScatter.RewardInfo rewardInfo) {
        if (null == rewardInfo) {
            return null;
        }
        TreasureChestReward reward = new TreasureChestReward();
        reward.rewardId = rewardInfo.getRewardId();
        reward.count = rewardInfo.getCount();
        reward.duration = rewardInfo.getDuration();
        reward.image = rewardInfo.getImage();
        return reward;
    }

    /**
     * Decodes a hot gift push, reading the status number before the gift is converted. The gift
     * always goes through toSendGift without its cost. Returns null on a decode error and also
     * when the gift conversion fails, so no LiveHotGift is made without a gift.
     */
    public static LiveHotGift parseHotGift(ByteString payload, long timestamp) {
        LiveHotGift hotGift = null;
        try {
            PbLiveBroadcast.HotGift hotGiftNty = PbLiveBroadcast.HotGift.parseFrom(payload);
            int status = hotGiftNty.getStatus().getNumber();
            base.syncbox.model.live.gift.LiveSendGift sendGift = toSendGift(hotGiftNty.getGift(), false, timestamp);
            if (ValueUtils.isNotNull(sendGift)) {
                hotGift = new LiveHotGift(status);
                hotGift.setGift(sendGift);
            }
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return hotGift;
    }

    /**
     * Only the converted response head is returned; the reply's other fields are ignored. Null on
     * a decode error.
     */
    public static RspHeadEntity parseRoomStatusChangeRsp(byte[] payload) {
        RspHeadEntity headEntity = null;
        try {
            PbLive.RoomStatusChangeRsp roomStatusChangeRsp = PbLive.RoomStatusChangeRsp.parseFrom(payload);
            headEntity = ProtoConverterUtil.toRspHeadEntity(roomStatusChangeRsp.getRspHead());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return headEntity;
    }

    /**
     * Keeps the head, the link and the rewards of a candy click reply. rewards is an empty list,
     * not null, when there are none. Returns null on a decode error.
     */
    public static ClickCandyEndRsp parseClickCandyEndRsp(byte[] payload) {
        ClickCandyEndRsp result = null;
        try {
            PbRoomScatter.ClickCandyEndRsp rsp = PbRoomScatter.ClickCandyEndRsp.parseFrom(payload);
            result = new ClickCandyEndRsp(rsp.getRspHead());
            result.link = rsp.getLink();
            List<TreasureChestReward> rewardList = new ArrayList<>();
            if (ValueUtils.isNotEmpty(rsp.getRewardList())) {
                for (PbRoomScatter.RewardInfo info : rsp.getRewardList()) {
                    rewardList.add(toTreasureReward(info));
                }
            }
            result.rewards = rewardList;

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a live house enter event from the room session, duration and house info. The house
     * info is null when toLiveHouseInfo rejects it. Any Throwable gives null.
     */
    public static LiveHouseEnterEntity parseLiveHouseEnter(ByteString byteString) {
        try {
            PbLiveHouse.Enter enter = PbLiveHouse.Enter.parseFrom(byteString);
            LiveHouseEnterEntity entity = new LiveHouseEnterEntity();
            entity.roomIdentityEntity = toRoomSession(enter.getLiveHouse());
            entity.duration = enter.getDuration();
            entity.liveHouseInfo = toLiveHouseInfo(enter.getHouse());
            return entity;
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }


    /**
     * Copies a send-gift reply, including the head, room session, transaction id, combo, remaining
     * coins, silver coin usage, lucky gift times and gift time. Returns null on a decode error.
     */
    public static base.syncbox.model.live.gift.LiveSendGiftRsp parseSendGiftRsp(byte[] payload) {
        base.syncbox.model.live.gift.LiveSendGiftRsp sendGiftRsp = null;
        try {
            PbLive.LiveSendGiftRsp rsp = PbLive.LiveSendGiftRsp.parseFrom(payload);
            sendGiftRsp = new base.syncbox.model.live.gift.LiveSendGiftRsp();
            sendGiftRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            sendGiftRsp.roomSession = toRoomSession(rsp.getRoomSession());
            sendGiftRsp.transId = rsp.getTransId();
            sendGiftRsp.combo = rsp.getCombo();
            sendGiftRsp.remainCoins = rsp.getRemainCoins();
            sendGiftRsp.count = rsp.getCount();
            sendGiftRsp.useSilverCoins = rsp.getUseSilverCoins();
            sendGiftRsp.luckyGiftTimes = rsp.getLuckyGiftTimesList();
            sendGiftRsp.giftTime = rsp.getGiftTime();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return sendGiftRsp;
    }

    /**
     * No null check on the argument. Returns null when the user converts to null, and the list
     * converter relies on that to drop such players.
     */
    public static SuperWinnerPlayer toSuperWinnerPlayer(PbLiveCommon.SuperWinnerInfo superWinnerInfo) {
        SuperWinnerPlayer player = new SuperWinnerPlayer();
        player.index = superWinnerInfo.getIndex();
        player.kickedOut = superWinnerInfo.getKickOut();
        player.user = CommonConverter.toUserInfo(superWinnerInfo.getUser());
        if (ValueUtils.isNull(player.user)) {
            return null;
        }
        return player;
    }

    /**
     * Copies house info and returns it only when checkInfo on the result passes. Otherwise it
     * returns null, as it does for null input or any Throwable. Callers in this class pass
     * protobuf getters, so an unset house reaches checkInfo with empty default values.
     */
    public static LiveHouseInfo toLiveHouseInfo(PbLiveCommon.HouseInfo houseInfo) {
        try {
            if (ValueUtils.isNotNull(houseInfo)) {
                LiveHouseInfo result = new LiveHouseInfo();
                result.roomIdentityEntity = toRoomSession(houseInfo.getHouseId());
                result.roomName = houseInfo.getName();
                result.roomIcon = houseInfo.getIcon();
                result.secs = houseInfo.getSecs();
                result.cover = houseInfo.getCover();
                result.micoId = houseInfo.getMicoid();
                result.slogan = houseInfo.getSlogan();
                result.avatar = houseInfo.getAvatar();
                result.duration = houseInfo.getDuration();
                result.latestEndTime = houseInfo.getLatestEndTime();
                if (result.checkInfo()) {
                    return result;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same as parseSendGift with the gift cost always left out. parseLiveMsg uses it for PK gifts,
     * punish elimination and gifts sent to a caller.
     */
    public static base.syncbox.model.live.gift.LiveSendGift parseSendGiftPk(ByteString payload, long timestamp) {
        base.syncbox.model.live.gift.LiveSendGift liveSendGift = null;
        try {
            PbLiveBroadcast.LiveSendGift giftNtype = PbLiveBroadcast.LiveSendGift.parseFrom(payload);
            liveSendGift = toSendGift(giftNtype, false, timestamp);
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return liveSendGift;
    }

    /**
     * Returns an empty list, never null. Players whose user converts to null are left out. The
     * list is typed SuperWinnerInfo while SuperWinnerPlayer objects are added, so
     * SuperWinnerPlayer must stay assignable to SuperWinnerInfo.
     */
    public static List<SuperWinnerInfo> toSuperWinnerPlayerList(List<PbLiveCommon.SuperWinnerInfo> list) {
        List<SuperWinnerInfo> winnerPlayerList = new ArrayList<>();
        if (ValueUtils.isNotEmpty(list)) {
            for (PbLiveCommon.SuperWinnerInfo info : list) {
                SuperWinnerPlayer player = toSuperWinnerPlayer(info);
                if (ValueUtils.isNotNull(player)) {
                    winnerPlayerList.add(player);
                }
            }
        }
        return winnerPlayerList;
    }

    /**
     * Builds a next-show event with both the house and the real room sessions, the last flag and
     * the total duration. getNextVj returns a default instance when unset, so the non-null check
     * passes and the next anchor fields receive empty strings. The cover takes the VJ's icon
     * field. Any Throwable gives null.
     */
    public static LiveHouseNextShowEntity parseLiveHouseNextShow(ByteString byteString) {
        try {
            PbLiveHouse.NextShow nextShow = PbLiveHouse.NextShow.parseFrom(byteString);
            LiveHouseNextShowEntity enter = new LiveHouseNextShowEntity();
            enter.liveHouseRoomIdentityEntity = toRoomSession(nextShow.getLiveHouse());
            enter.realRoomIdentityEntity = toRoomSession(nextShow.getRealRoom());
            enter.isLast = nextShow.getIsLast();
            enter.duration = nextShow.getTotalDuration();
            PbLiveHouse.VJInfo vjInfo = nextShow.getNextVj();
            if (ValueUtils.isNotNull(vjInfo)) {
                enter.nextAnchorAvatar = vjInfo.getAvatar();
                enter.nextAnchorName = vjInfo.getName();
                enter.nextAnchorCover = vjInfo.getIcon();
            }
            return enter;
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }


    /**
     * Unwraps the change info of a star headline push and converts it with toStarHeadlines. Any
     * Throwable gives null.
     */
    private static StarHeadlines parseStarHeadlinesNty(ByteString byteString) {
        try {
            PbLive.StarHeadlinesNty nty = PbLive.StarHeadlinesNty.parseFrom(byteString);
            if (ValueUtils.nonNull(nty)) {
                return toStarHeadlines(nty.getChangeInfo());
            }
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Records a room id in a de-duplication set. Returns false for a null session, and true
     * without recording anything when the set is null. Otherwise it returns HashSet.add's result,
     * so a repeated id gives false and a debug log naming logInfo. For example, with the set {5},
     * room 5 returns false and logs, while room 6 returns true and the set becomes {5, 6}.
     */
    public static boolean addRoomToSet(HashSet<Long> roomIds, LiveRoomSession roomIdentityEntity, String logInfo) {
        if (null == roomIdentityEntity) {
            return false;
        }
        if (null == roomIds) {
            return true;
        }

        boolean add = roomIds.add(roomIdentityEntity.getRoomId());
        if (!add) {
            LiveLogger.logger.d("addRoomToRoomSet failed!logInfo::" + logInfo + ",roomId=" + roomIdentityEntity.getRoomId());
        }
        return add;
    }

    /**
     * Builds the house prepare-enter event from its seconds and the house info; the house info is
     * null when rejected. Any Throwable gives null.
     */
    public static LiveHousePrepareEnterEntity parseLiveHousePrepareEnter(ByteString byteString) {
        LiveHousePrepareEnterEntity enter = null;
        try {
            PbLiveHouse.PrepareEnter prepareEnter = PbLiveHouse.PrepareEnter.parseFrom(byteString);
            enter = new LiveHousePrepareEnterEntity();
            enter.secs = prepareEnter.getSecs();
            enter.liveHouseInfo = toLiveHouseInfo(prepareEnter.getHouse());
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return enter;
    }

    /**
     * No null check on the argument. Argument order is to-room id, icon, to-uid, the two stream
     * ids, the two play URLs, the H5 URL and the placeholder fid.
     */
    public static StarHeadlines toStarHeadlines(PbLive.StarHeadlines headlines) {
        return new StarHeadlines(
                headlines.getToRoomid(),
                headlines.getIcon(),
                headlines.getToUid(),
                headlines.getStreamId1(),
                headlines.getStreamId2(),
                headlines.getPlayUrl1(),
                headlines.getPlayUrl2(),
                headlines.getH5Url(),
                headlines.getPlaceholderFid()
        );
    }

    /**
     * Starts from the user info CurrentUserProvider returns for uid, or from a new UserInfo
     * holding only the uid. It then overwrites the avatar and display name only when the given
     * strings are non-empty, and the gender only when it maps to a known value other than UNKNOWN.
     * For example, with an empty avatar and a gender that maps to UNKNOWN, only the display name
     * changes. The returned object is written to directly.
     */
    public static UserInfo buildPusherInfo(long uid, String avatar, String displayName, int gender) {
        UserInfo userInfo = CurrentUserProvider.getUserInfo(uid);
        if (ValueUtils.isNull(userInfo)) {
            userInfo = new UserInfo();
            userInfo.setUid(uid);
        }
        if (ValueUtils.isNotEmptyString(avatar)) {
            userInfo.setAvatar(avatar);
        }
        if (ValueUtils.isNotEmptyString(displayName)) {
            userInfo.setDisplayName(displayName);
        }
        Gendar gendar = Gendar.valueOf(gender);
        if (ValueUtils.nonNull(gendar) && Gendar.UNKNOWN != gendar) {
            userInfo.setGendar(gendar);
        }
        return userInfo;
    }

    /**
     * Carries the last flag and the seconds of a house prepare-leave push. Any Throwable gives
     * null.
     */
    public static LiveHousePrepareLeaveEntity parseLiveHousePrepareLeave(ByteString byteString) {
        LiveHousePrepareLeaveEntity enter = null;
        try {
            PbLiveHouse.PrepareLeave prepareLeave = PbLiveHouse.PrepareLeave.parseFrom(byteString);
            enter = new LiveHousePrepareLeaveEntity();
            enter.isLast = prepareLeave.getIsLast();
            enter.secs = prepareLeave.getSecs();
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return enter;
    }

    /**
     * Copies the end-of-stream statistics: head, viewers, income, duration, level, likes and new
     * fans. Returns null on a decode error.
     */
    public static base.syncbox.model.live.LiveStopRsp parseLiveStopRsp(byte[] payload) {
        base.syncbox.model.live.LiveStopRsp liveStopRsp = null;
        try {
            PbLive.LiveStopRsp rsp = PbLive.LiveStopRsp.parseFrom(payload);
            liveStopRsp = new base.syncbox.model.live.LiveStopRsp();
            liveStopRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            liveStopRsp.viewerNum = rsp.getViewerNum();
            liveStopRsp.thisTimeIncome = rsp.getThisTimeIncome();
            liveStopRsp.duration = rsp.getDuration();
            liveStopRsp.level = rsp.getLevel();
            liveStopRsp.likeCount = rsp.getLikeCount();
            liveStopRsp.newFansCount = rsp.getNewFansCount();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return liveStopRsp;
    }

    /**
     * Copies the picture and shade of a call skin. Returns null only for a null argument.
     */
    public static base.syncbox.model.live.linkmic.CallSkin toCallSkin(PbLiveCommon.CallSkin callSkin) {
        if (ValueUtils.isNull(callSkin)) {
            return null;
        }
        base.syncbox.model.live.linkmic.CallSkin skin = new base.syncbox.model.live.linkmic.CallSkin();
        skin.picture = callSkin.getPicture();
        skin.shade = callSkin.getShade();
        return skin;
    }

    /**
     * Builds a hang-up push from the room session, uin, nickname and stream id, with the close
     * mode mapped through valueOf. Returns null on a decode error.
     */
    public static base.syncbox.model.live.linkmic.HungupCallNty parseHungupCallNty(ByteString payload) {
        base.syncbox.model.live.linkmic.HungupCallNty hungupCallNty = null;
        try {
            PbLiveBroadcast.S2CHungupCallNty nty = PbLiveBroadcast.S2CHungupCallNty.parseFrom(payload);
            hungupCallNty = new base.syncbox.model.live.linkmic.HungupCallNty();
            hungupCallNty.roomSession = toRoomSession(nty.getRoomSession());
            hungupCallNty.uin = nty.getUin();
            hungupCallNty.nickname = nty.getNickname();
            hungupCallNty.streamId = nty.getStreamId();
            hungupCallNty.closeMode = LiveCallCloseMode.valueOf(nty.getCloseMode());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return hungupCallNty;
    }

    /**
     * Builds the summon-friend list with each friend's received diamonds and converted user info.
     * users is an empty list when the reply has none. Any Throwable gives null.
     */
    public static base.syncbox.model.live.pk.PkSummonFriendListRsp parseSummonFriendListRsp(byte[] payload) {
        try {
            PbPk.PKSummonFriendListRsp rsp = PbPk.PKSummonFriendListRsp.parseFrom(payload);
            base.syncbox.model.live.pk.PkSummonFriendListRsp result = new base.syncbox.model.live.pk.PkSummonFriendListRsp(rsp.getRspHead());
            List<PkSummonFriend> users = new ArrayList<>();
            if (ValueUtils.isNotEmpty(rsp.getUsersList())) {
                for (PbPk.PKSummonFriend friend : rsp.getUsersList()) {
                    PkSummonFriend entity = new PkSummonFriend();
                    entity.receiveDiamond = friend.getReceiveDiamond();
                    entity.userInfo = CommonConverter.toUserInfo(friend.getBaseInfo());
                    users.add(entity);
                }
            }
            result.users = users;
            return result;
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * The list is declared as LinkMicInfo while CallSkin objects are added, so CallSkin must stay
     * assignable to LinkMicInfo. skins is empty, not null, when no skins are sent. Any Throwable
     * leaves the result null, or without skins if it happens after the head is wrapped.
     */
    public static base.syncbox.model.live.linkmic.CallSkinListRsp parseCallSkinListRsp(byte[] payload) {
        base.syncbox.model.live.linkmic.CallSkinListRsp result = null;
        try {
            PbLiveCall.CallSkinListRsp callSkinListRsp = PbLiveCall.CallSkinListRsp.parseFrom(payload);
            result = new base.syncbox.model.live.linkmic.CallSkinListRsp(callSkinListRsp.getRspHead());
            List<base.syncbox.model.live.linkmic.LinkMicInfo> skinList = new ArrayList<>();
            if (callSkinListRsp.getSkinsCount() > 0) {
                for (PbLiveCommon.CallSkin skin : callSkinListRsp.getSkinsList()) {
                    skinList.add(toCallSkin(skin));
                }
            }
            result.skins = skinList;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds a new-arrival notice. The guardian type comes from the guard level's enum number. The
     * privilege join is converted only when present, after a debug log of its join type, and the
     * car join only when present. parseLiveMsg reads the guard, top-one and foreigner values back
     * into the sender info.
     */
    public static base.syncbox.model.live.room.NewComingNty parseNewComingNty(ByteString payload) {
        base.syncbox.model.live.room.NewComingNty newComingNty = null;
        try {
            PbLiveBroadcast.NewComingNty nty = PbLiveBroadcast.NewComingNty.parseFrom(payload);
            newComingNty = new base.syncbox.model.live.room.NewComingNty();
            newComingNty.roomSession = toRoomSession(nty.getRoomSession());
            newComingNty.guardType = GuardType.valueOf(nty.getGuardLevel().getNumber());
            newComingNty.isTop1 = nty.getIsTop1();
            newComingNty.isShow = nty.getIsShow();
            newComingNty.isForeigner = nty.getIsForeigner();
            if (nty.hasPrivilegeJoin()) {
                PbCommon.PrivilegeJoin joinPrivilege = nty.getPrivilegeJoin();
                if (ValueUtils.nonNull(joinPrivilege)) {
                    LiveLogger.logger.d("NewComingNty, hasJoinType = " + joinPrivilege.hasJoinType()
                            + ", joinType = " + joinPrivilege.getJoinType().getNumber());
                }
                newComingNty.privilegeJoin = PrivilegeJoinConverter.toPrivilegeJoin(joinPrivilege);
            }
            if (nty.hasCarJoin()) {
                newComingNty.carJoin = CarJoinParser.parse(nty.getCarJoin());
            }
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return newComingNty;
    }

    public static CommonRsp parseSummonFriendPushRsp(byte[] payload) {
        CommonRsp result = null;
        try {
            PbPk.PKSummonFriendPushRsp rsp = PbPk.PKSummonFriendPushRsp.parseFrom(payload);
            result = new CommonRsp(rsp.getRspHead());
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return result;
    }

    public static base.syncbox.model.live.linkmic.CallSkinSetNty parseCallSkinSetNty(ByteString payload) {
        base.syncbox.model.live.linkmic.CallSkinSetNty result = null;
        try {
            PbLiveCall.CallSkinSetNty nty = PbLiveCall.CallSkinSetNty.parseFrom(payload);
            result = new base.syncbox.model.live.linkmic.CallSkinSetNty();
            result.skin = toCallSkin(nty.getSkin());
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The operator type and ban time type become null when absent, so an absent value is not
     * confused with 0. Any Throwable leaves the result null.
     */
    public static LiveKickUinNty parseKickUinNty(ByteString payload) {
        LiveKickUinNty kickUinNty = null;
        try {
            PbLiveBroadcast.LiveKickUinNty nty = PbLiveBroadcast.LiveKickUinNty.parseFrom(payload);
            kickUinNty = new LiveKickUinNty();
            kickUinNty.optAdminUin = nty.getAdminUin();
            kickUinNty.optAdminUserName = nty.getAdminNick();
            kickUinNty.targetUin = nty.getKickedUin();
            kickUinNty.targetUserName = nty.getNick();
            kickUinNty.operatorType = nty.hasOperatorType() ? nty.getOperatorType() : null;
            kickUinNty.liveBanTimeType = nty.hasTimeType() ? nty.getTimeType() : null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return kickUinNty;
    }

    /**
     * Copies the coins, user and room session of a super winner announcement. Any Throwable is
     * logged and gives null.
     */
    public static base.syncbox.model.live.superwinner.SuperWinnerTyfon parseSuperWinnerTyfon(ByteString payload) {
        base.syncbox.model.live.superwinner.SuperWinnerTyfon winnerTyfon = null;
        try {
            PbSuperWinner.SuperWinnerTyfon tyfon = PbSuperWinner.SuperWinnerTyfon.parseFrom(payload);
            if (ValueUtils.isNotNull(tyfon)) {
                winnerTyfon = new base.syncbox.model.live.superwinner.SuperWinnerTyfon();
                winnerTyfon.coins = tyfon.getCoins();
                winnerTyfon.user = CommonConverter.toUserInfo(tyfon.getUser());
                winnerTyfon.roomSession = toRoomSession(tyfon.getRoomSession());
            }
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return winnerTyfon;
    }

    /**
     * Keeps only the head of a call skin set reply. Any Throwable is logged and gives null.
     */
    public static CommonRsp parseCallSkinSetRsp(byte[] payload) {
        CommonRsp result = null;
        try {
            PbLiveCall.CallSkinSetRsp rsp = PbLiveCall.CallSkinSetRsp.parseFrom(payload);
            result = new CommonRsp(rsp.getRspHead());
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * Takes byte[] although it is a push. It keeps the caller count and the has-add flag. Any
     * Throwable gives null.
     */
    public static base.syncbox.model.live.linkmic.CallersChangedNty parseCallerListChangedNty(byte[] payload) {
        base.syncbox.model.live.linkmic.CallersChangedNty callersChangedNty = null;
        try {
            PbLiveCall.S2CCallerListChangedNty nty = PbLiveCall.S2CCallerListChangedNty.parseFrom(payload);
            callersChangedNty = new base.syncbox.model.live.linkmic.CallersChangedNty(nty.getCallersNum(), nty.getHasAdd());

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return callersChangedNty;
    }

    /**
     * Copies the room feature switches from the enter-room reply. Any Exception gives null rather
     * than a partly filled switch set.
     */
    private static base.syncbox.model.live.room.LiveSwitchEntity toLiveSwitch(PbLive.LiveSwitch ls) {
        try {
            base.syncbox.model.live.room.LiveSwitchEntity liveSwitch = new base.syncbox.model.live.room.LiveSwitchEntity();
            liveSwitch.enableRedEnvelope = ls.getEnableRedEnvelope();
            liveSwitch.enableWorldMsg = ls.getEnableWorldMsg();
            liveSwitch.enableHide = ls.getEnableHide();
            liveSwitch.enableSuperRedEnv = ls.getEnableSuperRedEnv();
            liveSwitch.closeHourBoard = ls.getCloseHourBoard();
            liveSwitch.enableExchange = ls.getEnableExchange();
            liveSwitch.limitMicOpen = ls.getLimitMicOpen();
            liveSwitch.enableWishRedEnv = ls.getEnableWishRedEnv();
            return liveSwitch;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null only for null input. Otherwise it makes one LiveContributor per entry, holding
     * rank, avatar and uin, in input order; an empty input gives an empty list.
     */
    public static List<LiveContributor> toContributorList(List<PbLiveCommon.ContributorInfo> contributorInfos) {
        if (contributorInfos == null) {
            return null;
        }
        List<LiveContributor> liveContributors = new ArrayList<>();

        List<PbLiveCommon.ContributorInfo> infos = contributorInfos;
        for (PbLiveCommon.ContributorInfo info : infos) {
            liveContributors.add(new LiveContributor(
                    info.getRank(),
                    info.getAvatar(),
                    info.getUin()
            ));
        }
        return liveContributors;
    }

    /**
     * Keeps only the head of a mic and camera control reply. Any Throwable gives null.
     */
    public static CallCtlMicCameraRsp parseCallCtlMicCameraRsp(byte[] payload) {
        CallCtlMicCameraRsp callCtlMicCameraRsp = null;
        try {
            PbLiveCall.S2CCallCtlMicCameraRsp rsp = PbLiveCall.S2CCallCtlMicCameraRsp.parseFrom(payload);
            callCtlMicCameraRsp = new CallCtlMicCameraRsp(rsp.getRspHead());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return callCtlMicCameraRsp;
    }

    /**
     * Returns the decoded protobuf message itself, so for the two system text types parseLiveMsg's
     * content is a PbLiveBroadcast type rather than an app model. Any Throwable gives null.
     */
    private static PbLiveBroadcast.LiveSysNoticeFunc parseSysNoticeFunc(ByteString byteString) {
        try {
            return PbLiveBroadcast.LiveSysNoticeFunc.parseFrom(byteString);
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Copies a create-room reply: head, room session, push URL, user grade, CDN type, max
     * resolution, forbid hours and the hand-write flag. Returns null on a decode error.
     */
    public static base.syncbox.model.live.CreateRoomRsp parseCreateRoomRsp(byte[] payload) {
        base.syncbox.model.live.CreateRoomRsp createRoomRsp = null;
        try {
            PbLive.CreateRoomRsp rsp = PbLive.CreateRoomRsp.parseFrom(payload);
            createRoomRsp = new base.syncbox.model.live.CreateRoomRsp();
            createRoomRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            createRoomRsp.roomSession = toRoomSession(rsp.getRoomSession());
            createRoomRsp.pushUrl = rsp.getPushUrl();
            createRoomRsp.liveUserGrade = rsp.getLiveUserGrade();
            createRoomRsp.cdnType = rsp.getCdnType();
            createRoomRsp.maxResolution = rsp.getMaxResolution();
            createRoomRsp.forbidHours = rsp.getForbidHours();
            createRoomRsp.isHandWriteWhite = rsp.getIsHandWriteWhite();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return createRoomRsp;
    }

    /**
     * Builds the caller list from the reply. Gender goes through Gendar.valueOf and the birthday
     * through setBirthday. The initial capacity of 8 is only a sizing hint. callers is an empty
     * list when the reply has none. Any Throwable gives null.
     */
    public static base.syncbox.model.live.linkmic.CallersRsp parseCallersRsp(byte[] payload) {
        try {
            PbLiveCall.S2CCallersRsp rsp = PbLiveCall.S2CCallersRsp.parseFrom(payload);
            base.syncbox.model.live.linkmic.CallersRsp result = new base.syncbox.model.live.linkmic.CallersRsp(rsp.getRspHead());
            List<base.syncbox.model.live.linkmic.CallerInfo> callerInfos = new ArrayList<>(8);
            if (ValueUtils.isNotNull(rsp.getCallersList())) {
                for (PbLiveCall.Caller caller : rsp.getCallersList()) {
                    base.syncbox.model.live.linkmic.CallerInfo info = new base.syncbox.model.live.linkmic.CallerInfo();
                    info.avatar = caller.getAvatar();
                    info.uin = caller.getUin();
                    info.nickname = caller.getNickname();
                    info.gendar = Gendar.valueOf(caller.getGender());
                    info.setBirthday(caller.getBirthday());
                    info.longitude = caller.getLongitude();
                    info.latitude = caller.getLatitude();
                    info.userLevel = caller.getUserLevel();
                    callerInfos.add(info);
                }
            }
            result.callers = callerInfos;
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static base.syncbox.model.live.msg.LivePlainText parsePlainText(ByteString payload) {
        base.syncbox.model.live.msg.LivePlainText liveMsg = null;
        try {
            PbLiveBroadcast.LivePlainText plainText = PbLiveBroadcast.LivePlainText.parseFrom(payload);
            liveMsg = new base.syncbox.model.live.msg.LivePlainText();
            // The text is read from the raw bytes as UTF-8. The other fields are copied as they
            // are.
            liveMsg.text = plainText.getTextBytes().toStringUtf8();
            liveMsg.barrageMsg = plainText.getBarrageMsg();
            liveMsg.pkRankBarrageMsg = plainText.getPkRankBarrageMsg();
            liveMsg.liveWishGiftMsg = plainText.getLiveWishGiftMsg();
            liveMsg.worldMsg = plainText.getWorldMsg();
            liveMsg.colorfulBarrageMsg = plainText.getColorfulBarrageMsg();
            liveMsg.whisperMsg = plainText.getWhisperMsg();
            liveMsg.normalBarrageSys = plainText.getNormalBarrageSys();
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return liveMsg;
    }

    /**
     * Keeps the head and sequence number of a PK end reply. Any Throwable yields null.
     */
    public static base.syncbox.model.live.pk.PkEndRsp parsePkEndRsp(byte[] payload) {
        base.syncbox.model.live.pk.PkEndRsp pkEndRsp = null;
        try {
            PbPk.PKEndRsp rsp = PbPk.PKEndRsp.parseFrom(payload);
            pkEndRsp = new base.syncbox.model.live.pk.PkEndRsp(rsp.getRspHead());
            pkEndRsp.seqNo = rsp.getSeqNo();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return pkEndRsp;
    }

    /**
     * Builds a sticker, passing every string field through safeString. An empty ByteString decodes
     * to a default message, so an unset sticker in the enter-room reply still yields a LiveSticker
     * with default values. Only malformed bytes give null.
     */
    public static LiveSticker toSticker(ByteString payload) {
        try {
            PbLiveBroadcast.LiveSticker sticker = PbLiveBroadcast.LiveSticker.parseFrom(payload);
            return new LiveSticker(
                    sticker.getStickerId(),
                    sticker.getStickerType(),
                    BasicKotlinMehodKt.safeString(sticker.getImage()),
                    BasicKotlinMehodKt.safeString(sticker.getText()),
                    sticker.getRotate(),
                    sticker.getWidth(),
                    sticker.getRatio(),
                    sticker.getCenterX(),
                    sticker.getCenterY(),
                    BasicKotlinMehodKt.safeString(sticker.getEffect()),
                    BasicKotlinMehodKt.safeString(sticker.getEffectMd5())
            );
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries the time-to-live and content of a theme pendant. Returns null when decoding fails.
     */
    public static ThemePendantEntity parseThemePendant(ByteString payload) {
        try {
            PbLive.ThemePendant pendant = PbLive.ThemePendant.parseFrom(payload);
            return new ThemePendantEntity(
                    pendant.getTtl(),
                    pendant.getContent()
            );
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds the enter-room reply. The head is parsed by RspHeadHelper from its re-serialized
     * bytes, unlike the other replies here, which use ProtoConverterUtil. Most optional parts are
     * filled only when their has-check passes, so LiveEnterRoomRsp keeps its defaults otherwise.
     * The super winner report, theme pendant and wish gift are re-serialized to bytes and handed
     * to their ByteString parsers. Only InvalidProtocolBufferException is caught here.
     */
    public static LiveEnterRoomRsp parseInRoomRsp(byte[] payload) {
        try {
            PbLive.InRoomRsp inRoomRsp = PbLive.InRoomRsp.parseFrom(payload);
            LiveEnterRoomRsp liveEnterRoomRsp = new LiveEnterRoomRsp();
            liveEnterRoomRsp.rspHeadEntity = RspHeadHelper.parse(inRoomRsp.getRspHead().toByteArray());
            liveEnterRoomRsp.roomIdentity = toRoomSession(inRoomRsp.getRoomSession());
            liveEnterRoomRsp.income = inRoomRsp.getIncome();
            liveEnterRoomRsp.roomStatus = LiveRoomStatus.valueOf(inRoomRsp.getRoomStatus());
            liveEnterRoomRsp.hotValue = inRoomRsp.getRoomHotValue();
            liveEnterRoomRsp.freeGiftNum = inRoomRsp.getFreeGiftNum();
            liveEnterRoomRsp.perAvatar = inRoomRsp.getFid();
            liveEnterRoomRsp.persenterLevel = inRoomRsp.getPresenterLevel();
            liveEnterRoomRsp.liveLevel = inRoomRsp.getLiveLevel();
            liveEnterRoomRsp.wealthLevel = inRoomRsp.getWealthLevel();
            liveEnterRoomRsp.liveStickerEntity = toSticker(inRoomRsp.getSticker());
            liveEnterRoomRsp.latitude = inRoomRsp.getLatitude();
            liveEnterRoomRsp.longitude = inRoomRsp.getLongitude();
            liveEnterRoomRsp.city = inRoomRsp.getCity();
            liveEnterRoomRsp.country = inRoomRsp.getVjCountry();
            if (inRoomRsp.hasSwInfo()) {
                liveEnterRoomRsp.superWinnerStatusReport = parseSuperWinnerStatusReport(inRoomRsp.getSwInfo().toByteString());
                // Only a report that parsed is marked for immediate display; a failed parse leaves
                // the field null.
                if (ValueUtils.isNotNull(liveEnterRoomRsp.superWinnerStatusReport)) {
                    liveEnterRoomRsp.superWinnerStatusReport.showRightNow = true;
                }
            }
            if (inRoomRsp.hasThemePendant()) {
                liveEnterRoomRsp.themePendant = parseThemePendant(inRoomRsp.getThemePendant().toByteString());
            }
            // A message getter returns the default instance when a field is unset. So
            // sytaToMembers and callSkin are filled even for rooms without multi-call info; the
            // stream set is then empty and the layout is the default.
            PbLive.MultiCallInfo multicallInfo = inRoomRsp.getMulticallInfo();
            if (ValueUtils.isNotNull(multicallInfo)) {
                // toSytaToStreams returns a new object in every path, so setLayout and
                // setShowingUid can be called on it without a check.
                LinkMicStreams sytaToStreams = toSytaToStreams(multicallInfo.getStreamsList());
                // The layout is copied unconditionally, while the showing uid is copied only when
                // present.
                sytaToStreams.setLayout(multicallInfo.getLayout());
                if (multicallInfo.hasShowingUid()) {
                    sytaToStreams.setShowingUid(multicallInfo.getShowingUid());
                }
                liveEnterRoomRsp.sytaToMembers = sytaToStreams;
                liveEnterRoomRsp.callSkin = toCallSkin(multicallInfo.getSkin());
            }

            liveEnterRoomRsp.liveHouseInfo = toLiveHouseInfo(inRoomRsp.getHouse());
            liveEnterRoomRsp.playUrl = inRoomRsp.getPlayUrl();
            liveEnterRoomRsp.reportInterval = inRoomRsp.getReportInterval();
            liveEnterRoomRsp.liveEndInfo = toLiveEndInfo(inRoomRsp.getLiveEndInfo());
            liveEnterRoomRsp.setLiveRoomType(
                    inRoomRsp.hasLiveMode() ? LiveRoomMode.valueOf(inRoomRsp.getLiveMode()) : null,
                    inRoomRsp.hasLiveType() ? LiveRoomMode.valueOf(inRoomRsp.getLiveType()) : null,
                    inRoomRsp.hasGameType() ? LiveGameType.valueOf(inRoomRsp.getGameType()) : null,
                    inRoomRsp.hasIsCall() && inRoomRsp.getIsCall(),
                    inRoomRsp.hasSupportLiveCall() && inRoomRsp.getSupportLiveCall(),
                    "toEnterRoomRsp");
            if (inRoomRsp.hasVjPrivilegeAvatar()) {
                liveEnterRoomRsp.vjPrivilegeAvatarInfo = ProtoConverterUtil.toVjPrivilegeAvatar(inRoomRsp.getVjPrivilegeAvatar());
            }
            if (inRoomRsp.hasSignVj()) {
                liveEnterRoomRsp.signVj = inRoomRsp.getSignVj();
            }
            if (inRoomRsp.hasEnableRecordSceen()) {
                liveEnterRoomRsp.isShowRecord = inRoomRsp.getEnableRecordSceen();
            }
            if (inRoomRsp.hasNobleLevel()) {
                liveEnterRoomRsp.userNobleTitle = Title.valueOf(inRoomRsp.getNobleLevel());
            }
            if (inRoomRsp.hasVjNobleLevel()) {
                liveEnterRoomRsp.vjNobleTitle = Title.valueOf(inRoomRsp.getVjNobleLevel());
            }
            if (inRoomRsp.hasVjBramevikLevel()) {
                liveEnterRoomRsp.vjBramevikLevel = inRoomRsp.getVjBramevikLevel();
            }
            if (inRoomRsp.hasIsSupportBramevik()) {
                liveEnterRoomRsp.bramevikSupported = inRoomRsp.getIsSupportBramevik();
            }
            if (inRoomRsp.hasSession()) {
                liveEnterRoomRsp.gameSession = inRoomRsp.getSession();
            }
            if (inRoomRsp.hasSwitches()) {
                liveEnterRoomRsp.switchEntity = toLiveSwitch(inRoomRsp.getSwitches());
            }
            if (inRoomRsp.hasValues()) {
                liveEnterRoomRsp.liveConfigValues = toLiveConfigEntity(inRoomRsp.getValues());
            }
            if (inRoomRsp.hasRankNty()) {
                liveEnterRoomRsp.rankNty = toHourRankNty(inRoomRsp.getRankNty());
            }
            liveEnterRoomRsp.currentAnchorAvatar = inRoomRsp.getAvatar();
            liveEnterRoomRsp.currentAnchorName = inRoomRsp.getName();
            if (inRoomRsp.hasGameid()) {
                liveEnterRoomRsp.liveMiniGameId = inRoomRsp.getGameid();
            }
            // toMessageFromBg returns null for an unknown subtype, so starGatheringInfo can be
            // null even though the message is present.
            liveEnterRoomRsp.starGatheringInfo = toMessageFromBg(inRoomRsp.getMsgFromBg());
            liveEnterRoomRsp.liveChattingMinLevel = inRoomRsp.getSendMsgLevel();
            liveEnterRoomRsp.liveChattingSupportMaxLevel = inRoomRsp.getSendMsgLevelMax();
            // Derived from the cloud PK time-to-live: any value above 0 means a cloud PK is
            // running, so 0 or a negative value gives false.
            liveEnterRoomRsp.isCloudPking = inRoomRsp.getCloudPkTtl() > 0;
            liveEnterRoomRsp.isGuard = inRoomRsp.getGuard();
            liveEnterRoomRsp.anchorGuardLevel = inRoomRsp.getGuardLevel();
            if (inRoomRsp.hasPollInfo()) {
                liveEnterRoomRsp.liveVoteInfo = toVotePoll(inRoomRsp.getPollInfo());
            }
            if (inRoomRsp.hasWishGift()) {
                liveEnterRoomRsp.wishGiftInfo = WishGiftConverter.toWishGift(inRoomRsp.getWishGift().toByteString());
            }
            if (inRoomRsp.hasStarHeadlines()) {
                liveEnterRoomRsp.liveStarHeadlineInfo = toStarHeadlines(inRoomRsp.getStarHeadlines());
            }
            return liveEnterRoomRsp;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a lucky gift reward push from the converted gift and its rewards, made through
     * LuckyGiftRewardEntity.from. Returns null for null bytes or any Throwable.
     */
    public static LuckyGiftNty parseLuckyGiftReward(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbLiveBroadcast.LuckyGiftRewardNty nty = PbLiveBroadcast.LuckyGiftRewardNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    LuckyGiftNty result = new LuckyGiftNty();
                    result.setGift(toLiveGiftInfo(nty.getGift()));
                    result.setRewards(LuckyGiftRewardEntity.from(nty.getNewLuckyGiftRewards()));
                    return result;
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Returns a list in every path, never null. A record is kept only if avatar and name are
     * non-empty, the gift converted, and the gift id, sender id and count pass the zero checks.
     * For example, a record with count 0 is skipped. A Throwable partway through keeps the records
     * added before it.
     */
    public static List<LiveGiftRecord> parseThisTimeGiftRecordRsp(byte[] payload) {
        List<LiveGiftRecord> liveGiftRecords = new ArrayList<>();
        try {
            PbLive.LiveThisTimeGiftRecordRsp recordRsp = PbLive.LiveThisTimeGiftRecordRsp.parseFrom(payload);
            if (recordRsp != null) {
                for (PbLive.LiveSendGiftRecord rspGiftRecord : recordRsp.getGiftRecordsList()) {
                    long giftId = rspGiftRecord.getGiftId();
                    int count = rspGiftRecord.getCount();
                    LiveGiftInfo giftInfo = toLiveGiftInfo(rspGiftRecord.getGift());
                    long timeStamp = rspGiftRecord.getTimestamp();
                    PbCommon.UserInfo senderInfo = rspGiftRecord.getSender();
                    if (ValueUtils.isNotNull(senderInfo)) {
                        long senderId = senderInfo.getUid();
                        String senderAvatar = senderInfo.getAvatar();
                        String senderName = senderInfo.getNickname();
                        if (
                                ValueUtils.isNotEmptyString(senderAvatar) &&
                                        ValueUtils.isNotEmptyString(senderName) &&
                                        ValueUtils.isNotNull(giftInfo) &&
                                        !ValueUtils.isZeroLong(giftId) &&
                                        !ValueUtils.isZeroLong(senderId) &&
                                        !ValueUtils.isZeroInt(count)
                        ) {

                            LiveGiftRecord record = new LiveGiftRecord(
                                    giftId, count, timeStamp,
                                    giftInfo,
                                    senderId, senderAvatar, senderName
                            );
                            liveGiftRecords.add(record);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return liveGiftRecords;
    }

    /**
     * Copies the head, sequence number, in-operation flag, duration, PK type and opponent session
     * of a PK state reply. Any Throwable gives null.
     */
    public static base.syncbox.model.live.pk.PkInOperationRsp parsePkInOperationRsp(byte[] payload) {
        try {
            PbPk.PKInOperationRsp rsp = PbPk.PKInOperationRsp.parseFrom(payload);
            base.syncbox.model.live.pk.PkInOperationRsp pkInOperationRsp = new base.syncbox.model.live.pk.PkInOperationRsp(rsp.getRspHead());
            pkInOperationRsp.seqNo = rsp.getSeqNo();
            pkInOperationRsp.inOperation = rsp.getInOperation();
            pkInOperationRsp.duration = rsp.getDuration();
            pkInOperationRsp.pkType = PkType.Companion.parse(rsp.getPkType());
            pkInOperationRsp.opponent = toRoomSession(rsp.getOpponent());
            return pkInOperationRsp;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carries the enable flag and the times value of a lucky gift super time push. Used for both
     * the push and the message form.
     */
    public static base.syncbox.model.live.pk.LuckyGiftSuperTime parseLuckyGiftSuperTimeNty(ByteString payload) {
        base.syncbox.model.live.pk.LuckyGiftSuperTime superTime = null;
        try {
            PbLiveBroadcast.LuckyGiftSuperTimeNty nty = PbLiveBroadcast.LuckyGiftSuperTimeNty.parseFrom(payload);
            superTime = new base.syncbox.model.live.pk.LuckyGiftSuperTime(nty.getEnable(), nty.getTimes());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return superTime;
    }

    /**
     * Carries only the noble level. parseLiveMsg uses it for LIVE_TYFON_WORLD_GOODS_NTY.
     */
    public static base.syncbox.model.live.BuyNobleNty parseBuyNobleNty(ByteString payload) {
        base.syncbox.model.live.BuyNobleNty buyNobleNty = null;
        try {
            PbGoods.BuyNobleNty nty = PbGoods.BuyNobleNty.parseFrom(payload);
            buyNobleNty = new base.syncbox.model.live.BuyNobleNty();
            buyNobleNty.nobleLevel = nty.getNobleLevel();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return buyNobleNty;
    }

    /**
     * Returns null for an empty list, not an empty one. Each entry goes through toPkFriendInfo in
     * order.
     */
    public static List<PkFriendInfo> toPkFriendList(List<PbPk.PKFriendInfo> friendsList) {

        if (ValueUtils.isEmpty(friendsList)) {
            return null;
        }
        List<PkFriendInfo> result = new ArrayList<>();
        for (int i = 0; i < friendsList.size(); i++) {
            result.add(toPkFriendInfo(friendsList.get(i)));
        }
        return result;
    }

    /**
     * The entity is created before decoding, but a decode error still returns null because it is
     * never handed out. It copies the head, duration, viewers, likes, new fans and diamonds
     * gained.
     */
    public static base.syncbox.model.live.room.RoomMetaInfoRsp parseRoomMetaInfoRsp(byte[] payload) {
        try {
            base.syncbox.model.live.room.RoomMetaInfoRsp roomRsp = new base.syncbox.model.live.room.RoomMetaInfoRsp();
            PbLive.RoomMetaInfoRsp rsp = PbLive.RoomMetaInfoRsp.parseFrom(payload);
            roomRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            roomRsp.duration = rsp.getDuration();
            roomRsp.viewerNum = rsp.getViewerNum();
            roomRsp.likeCount = rsp.getLikeCount();
            roomRsp.newFansCount = rsp.getNewFansCount();
            roomRsp.gainDiamond = rsp.getGainDiamond();
            return roomRsp;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Carries only the id read from the game coin agency message.
     */
    public static base.syncbox.model.live.game.GameCoinAgency parseGameCoinAgencyTyfon(ByteString payload) {
        base.syncbox.model.live.game.GameCoinAgency coinAgency = null;
        try {
            PbLive.GameCoinAgencyTyfon gameCoinAgencyTyfon = PbLive.GameCoinAgencyTyfon.parseFrom(payload);
            coinAgency = new base.syncbox.model.live.game.GameCoinAgency();
            coinAgency.micoId = gameCoinAgencyTyfon.getMicoid();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return coinAgency;
    }

    /**
     * friends comes from toPkFriendList, so it is null when the reply has no friends. Any
     * Throwable gives null.
     */
    public static base.syncbox.model.live.pk.PkFriendListRsp parsePkFriendlistRsp(byte[] payload) {
        try {
            PbPk.PKFriendlistRsp rsp = PbPk.PKFriendlistRsp.parseFrom(payload);
            base.syncbox.model.live.pk.PkFriendListRsp result = new base.syncbox.model.live.pk.PkFriendListRsp(rsp.getRspHead());
            result.friends = toPkFriendList(rsp.getFriendsList());
            return result;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Carries only the new live mode value. Returns null on a decode error.
     */
    public static base.syncbox.model.live.pk.LiveModeTypeChangeNty parseLiveModeTypeChangeNty(ByteString payload) {
        base.syncbox.model.live.pk.LiveModeTypeChangeNty changeNty = null;
        try {
            PbLive.LiveModeTypeChangeNty nty = PbLive.LiveModeTypeChangeNty.parseFrom(payload);
            changeNty = new base.syncbox.model.live.pk.LiveModeTypeChangeNty(nty.getLiveMode());
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return changeNty;
    }

    /**
     * Copies the position, content and link, and passes both background image fields to
     * setBackground. Returns null on a decode error.
     */
    public static TyfonNty parseTyfonNty(ByteString payload) {
        TyfonNty tyfonNty = null;
        try {
            PbLiveBroadcast.S2CTyfonNty nty = PbLiveBroadcast.S2CTyfonNty.parseFrom(payload);
            tyfonNty = new TyfonNty();
            tyfonNty.position = nty.getPosition();
            tyfonNty.content = nty.getContent();
            tyfonNty.link = nty.getLink();
            tyfonNty.setBackground(nty.getBgImage(), nty.getBgImageAr());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return tyfonNty;
    }

    /**
     * records is created before the loop, so a reply with no elements yields an empty list.
     * Elements are read by index, one GameCoinRecord each, in order.
     */
    public static base.syncbox.model.live.game.GameCoinRecordList parseGameCoinRecordListRsp(byte[] payload) {
        base.syncbox.model.live.game.GameCoinRecordList recordList = null;
        try {
            PbLive.GameCoinRecordListRsp rsp = PbLive.GameCoinRecordListRsp.parseFrom(payload);
            recordList = new base.syncbox.model.live.game.GameCoinRecordList();
            recordList.records = new ArrayList<>();
            recordList.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            for (int i = 0; i < rsp.getElementCount(); i++) {
                PbLive.GameCoinRecordElement ele = rsp.getElement(i);
                base.syncbox.model.live.game.GameCoinRecord record = new base.syncbox.model.live.game.GameCoinRecord();
                record.type = ele.getType();
                record.timeMs = ele.getTimeMs();
                record.deltaBalance = ele.getDeltaBalance();
                record.balance = ele.getBalance();
                record.otherUid = ele.getOtherUid();
                record.gameId = ele.getGameid();

                recordList.records.add(record);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        return recordList;
    }

    /**
     * Chooses the content parser by subType: 1 goes to the room message parser, 2 and 4 to the
     * same interaction parser, 3 to the raising flag converter, and 3000 to the mini operator
     * parser. Any other subtype returns null instead of a MessageFromBg with null content. For
     * example, subType 4 with value v gives MessageFromBg(4, LiveInteractionEntity.parse(v)).
     */
    public static MessageFromBg toMsgFromBg(int subType, String value) {
        Object content = null;
        switch (subType) {
            case 1:
                content = LiveRoomMsgEntity.parse(value);
                break;
            case 2:
                content = base.syncbox.model.live.opt.LiveInteractionEntity.parse(value);
                break;
            case 3:
                content = RaisingFlagConverter.parse(value);
                break;
            case 4:
                content = base.syncbox.model.live.opt.LiveInteractionEntity.parse(value);
                break;
            case 3000:
                content = base.syncbox.model.live.opt.LiveMiniOperatorEntity.parse(value);
                break;
            default:
                return null;
        }
        return new MessageFromBg(subType, content);
    }

    /**
     * Only idx is copied, unlike the hourly rank conversions, which read several fields from the
     * same RankNty message type.
     */
    public static base.syncbox.model.live.rank.RankNty parseRankNty(ByteString payload) {
        base.syncbox.model.live.rank.RankNty result = null;
        try {
            PbLive.RankNty rankNty = PbLive.RankNty.parseFrom(payload);
            result = new base.syncbox.model.live.rank.RankNty();
            result.idx = rankNty.getIdx();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies one linked-mic stream through setters, including its contributors. Returns null only
     * for a null argument.
     */
    private static base.syncbox.model.live.linkmic.CallVjStream toCallVjStream(PbLiveCommon.CallVJStreamInfo callVJStreamInfo) {
        if (ValueUtils.isNull(callVJStreamInfo)) {
            return null;
        }
        base.syncbox.model.live.linkmic.CallVjStream vjStream = new base.syncbox.model.live.linkmic.CallVjStream();
        vjStream.setIndex(callVJStreamInfo.getIndex());
        vjStream.setUin(callVJStreamInfo.getUin());
        vjStream.setStreamId(callVJStreamInfo.getStreamId());
        vjStream.setNickname(callVJStreamInfo.getNickname());
        vjStream.setAvatar(callVJStreamInfo.getAvatar());
        vjStream.setIncome(callVJStreamInfo.getIncome());
        vjStream.setContributors(toContributorList(callVJStreamInfo.getContributorInfoList()));
        vjStream.setNobleLevel(callVJStreamInfo.getNobleLevel());
        // Bramevik level is set only when sent. Noble level is always copied, so an absent value
        // becomes 0.
        if (callVJStreamInfo.hasBramevikLevel()) {
            vjStream.setBramevikLevel(callVJStreamInfo.getBramevikLevel());
        }
        // getCallUserStatus returns a default instance when unset, so the null check passes. The
        // has-checks then leave the mic and camera states at the stream's defaults.
        PbLiveCommon.CallUserStatus status = callVJStreamInfo.getCallUserStatus();
        if (status != null) {
            if (status.hasMicOff()) {
                vjStream.setMicOff(status.getMicOff());
            }
            if (status.hasCameraOff()) {
                vjStream.setCameraOff(status.getCameraOff());
            }
        }

        return vjStream;
    }

    /**
     * Decodes the background-message envelope and dispatches its subtype and content through
     * toMsgFromBg. Returns null on a decode error or an unknown subtype.
     */
    public static MessageFromBg parseBroadcastFromBg(ByteString byteString) {
        try {
            PbMessage.MsgFromBG msg = PbMessage.MsgFromBG.parseFrom(byteString);
            return toMsgFromBg(msg.getSubType(), msg.getContent());
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
        }
        return null;
    }

    public static LiveRoomUserCtrlNty parseKickOutOp(ByteString payload) {
        LiveRoomUserCtrlNty opNty = null;
        try {
            PbLiveAdmin.LiveRoomUserCrtlNty userCrtlNty = PbLiveAdmin.LiveRoomUserCrtlNty.parseFrom(payload);
            opNty = new LiveRoomUserCtrlNty();
            // forNumber returns null for an opcode with no matching enum value, so userOp can be
            // null.
            opNty.userOp = PbLiveAdmin.LiveUserOp.forNumber(userCrtlNty.getOpcode());
            opNty.operUin = userCrtlNty.getOperUin();
            opNty.operName = userCrtlNty.getOperName();
            opNty.targetUin = userCrtlNty.getTargetUin();
            opNty.targetName = userCrtlNty.getTargetName();
            // The operator, time and kick types become null when absent. Any Throwable leaves the
            // result null.
            opNty.operatorType = userCrtlNty.hasOperatorType() ? userCrtlNty.getOperatorType() : null;
            opNty.timeType = userCrtlNty.hasTimeType() ? userCrtlNty.getTimeType() : null;
            opNty.kickType = userCrtlNty.hasKickType() ? userCrtlNty.getKickType() : null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return opNty;
    }

    public static LinkMicStreams parseLinkStreamChanged(ByteString payload) {
        LinkMicStreams objType = null;
        try {
            PbLiveCall.S2CCallVJStreamChangedNty streams = PbLiveCall.S2CCallVJStreamChangedNty.parseFrom(payload);
            // An empty stream list returns null instead of an empty LinkMicStreams.
            // toSytaToStreams itself never returns null, so callers of the two methods must
            // handle that difference.
            if (streams.getStreamsCount() <= 0) {
                return null;
            }
            // The list is non-empty here, so the result holds at least the entries that converted;
            // showingUid is set only when present.
            objType = toSytaToStreams(streams.getStreamsList());
            if (streams.hasShowingUid()) {
                objType.setShowingUid(streams.getShowingUid());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return objType;
    }

    /**
     * Returns null for a null value or an unknown subtype. Any Throwable from a content parser is
     * logged and also gives null.
     */
    public static MessageFromBg toMessageFromBg(PbLive.MessageFromBG value) {
        if (ValueUtils.isNull(value)) {
            return null;
        }

        try {
            return toMsgFromBg(value.getSubType(), value.getContent());
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies a live user info reply. roomType is derived from the live mode through
     * LiveRoomModeUtil.toRoomType, while liveType keeps the mode enum itself. Both stay unset when
     * their fields are absent.
     */
    public static base.syncbox.model.live.room.LiveUserInfoRsp parseLiveUserInfoRsp(byte[] payload) {
        base.syncbox.model.live.room.LiveUserInfoRsp liveUserInfoRsp = null;
        try {
            PbLive.LiveUserInfoRsp rsp = PbLive.LiveUserInfoRsp.parseFrom(payload);
            liveUserInfoRsp = new base.syncbox.model.live.room.LiveUserInfoRsp();
            liveUserInfoRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            liveUserInfoRsp.roomSession = toRoomSession(rsp.getRoomSession());
            liveUserInfoRsp.title = rsp.getTitle();
            liveUserInfoRsp.coverFid = rsp.getCoverFid();
            liveUserInfoRsp.roomStatus = LiveRoomStatus.valueOf(rsp.getRoomStatus());
            liveUserInfoRsp.nickname = rsp.getNickname();
            liveUserInfoRsp.level = rsp.getLevel();
            liveUserInfoRsp.playUrl = rsp.getPlayUrl();
            liveUserInfoRsp.viewerNum = rsp.getViewerNum();
            liveUserInfoRsp.partyType = rsp.getPartyType();
            if (rsp.hasLiveModeType()) {
                liveUserInfoRsp.roomType = LiveRoomModeUtil.toRoomType(LiveRoomMode.valueOf(rsp.getLiveModeType()));
            }
            if (rsp.hasLiveType()) {
                liveUserInfoRsp.liveType = LiveRoomMode.valueOf(rsp.getLiveType());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return liveUserInfoRsp;
    }

    /**
     * Returns a new LinkMicStreams in every path, empty for a null or empty list. Each converted
     * stream is stored under its uin with put, and entries that convert to null are skipped.
     */
    public static LinkMicStreams toSytaToStreams(List<PbLiveCommon.CallVJStreamInfo> streamsList) {
        LinkMicStreams enter = new LinkMicStreams();
        if (null != streamsList) {
            for (int i = 0; i < streamsList.size(); i++) {
                base.syncbox.model.live.linkmic.CallVjStream item = toCallVjStream(streamsList.get(i));
                if (null == item) continue;
                enter.put(item.getUin(), item);
            }
        }
        return enter;
    }

    /**
     * Decodes a chat envelope and its typed content. Envelope fields come first, then family and
     * medal, then the content chosen by msgType. entity.content is an Object whose type depends on
     * the message type, and it stays null for unhandled types or failed content decoding. The
     * current user's uid is stored as meUid. Only an envelope decode error returns null; the
     * content parsers here catch their own decode errors.
     */
    public static LiveMsgEntity parseLiveMsg(byte[] payload) {
        LiveMsgEntity entity = null;
        try {
            PbMessage.Msg msg = PbMessage.Msg.parseFrom(payload);
            entity = new LiveMsgEntity();
            entity.toUin = msg.getToUin();
            entity.fromUin = msg.getFromUin();
            entity.fromNick = BasicKotlinMehodKt.safeString(msg.getFromNick());
            entity.avatar = msg.getAvatar();
            entity.isVip = msg.getIsVip();
            entity.seq = msg.getSeq();
            entity.msgType = LiveMsgType.valueOf(msg.getContentType());
            entity.talkType = TalkType.valueOf(msg.getTalkType());
            entity.timestamp = msg.getTimestamp();
            entity.senderInfo = ProtoConverterUtil.toSenderInfo(msg.getSenderInfo());
            entity.whisperToUin = msg.getWhisperToUin();
            entity.toNick = msg.getToNick();
            entity.subColor = msg.getSubColor();
            entity.tag = msg.getTag();
            entity.pkRankTop = msg.getPkRankTop();
            entity.meUid = UserSessionService.getMeUid();
            int familyId = msg.getFromFamilyId();
            String familyName = msg.getFromFamilyName();
            String familyAvatar = msg.getFromFamilyAvatar();
            int familyLevel = msg.getFromFamilyLevel();
            // A family is built only with a non-zero id and a non-empty name. Its last value is
            // fixed at 0L.
            if (!ValueUtils.isZeroInt(familyId) && !ValueUtils.isEmptyString(familyName)) {
                entity.family = new UserFamily(familyId, familyName, familyAvatar, familyLevel, 0L);
            }
            int medalId = msg.getMedalId();
            String medalImage = msg.getMedalImage();
            // A medal needs a non-zero id and a non-empty image. The id is stored as text, so 17
            // becomes "17".
            if (!ValueUtils.isZeroInt(medalId) && !ValueUtils.isEmptyString(medalImage)) {
                entity.medal = new UserMedalShort(String.valueOf(medalId), medalImage);
            }
            Object contentObj = null;
            // Switching on an enum requires msgType to be non-null; a null value throws
            // NullPointerException, which this method's catch does not handle.
            switch (entity.msgType) {
                case LIVE_PLAIN_TEXT:
                case LIVE_PLAIN_TEXT_FROM_BG:
                case LIVE_OPPOSITE_PK_PLAIN_TEXT_MSG:
                    contentObj = parsePlainText(msg.getContent());
                    break;
                case LIVE_BARRAGE_NTY:
                    contentObj = parseBarrage(msg.getContent());
                    break;
                case LIVE_LINK_MIC_STATUS_CHANGED:
                    contentObj = parseSytaToStatusChanged(msg.getContent());
                    break;
                case LIVE_LINK_STREAM_CHANGED:
                case GAME_LINK_STREAM_CHANGED:
                    contentObj = parseLinkStreamChanged(msg.getContent());
                    break;
                case LIVE_MODE_TYPE_CHANGE_NTY:
                    contentObj = parseLiveModeTypeChangeNty(msg.getContent());
                    break;
                case LIVE_PK_FINGER_GUESSING_BEGIN_NTY:
                    contentObj = parsePkMoraBegin(msg.getContent());
                    break;
                case LIVE_PK_FINGER_GUESSING_REPLY_NTY:
                    contentObj = parseMoraChallengeReply(msg.getContent());
                    break;
                case LIVE_PK_RANK_INVITE_NTY:
                    contentObj = parsePkRankInvite(msg.getContent());
                    break;
                case LIVE_PK_FINGER_GUESSING_INVITE_NTY:
                    contentObj = parseMoraChallengeNty(msg.getContent());
                    break;
                case LIVE_STREAM_QUALITY_CHANGE_NTY:
                    contentObj = parseStreamQualityChange(msg.getContent());
                    break;
                case LIVE_GAME_BINGO_NTY:
                case LIVE_WORLD_MSG_BY_GAME:
                case LIVE_DRAW_GAME_BINGO_NTY:
                case LIVE_DRAW_GAME_BINGO_WORLD_MSG:
                    contentObj = parseGameBingo(msg.getContent());
                    break;
                case LIVE_WORLD_GIFT_NTY:
                    contentObj = parseWorldGiftNty(msg.getContent());
                    break;
                case LIVE_HUNGUP_CALL_NTY:
                    contentObj = parseHungupCallNty(msg.getContent());
                    break;
                case LIVE_ADMIN_DISCHARGE_NTY:
                case LIVE_ADMIN_NTY:
                    // The same admin parser serves both message types. isAdmin is true only for
                    // LIVE_ADMIN_NTY, and the discharge type gives false.
                    AdminNotify notify = parseRoomAdminNotify(msg.getContent());
                    contentObj = notify;
                    if (ValueUtils.isNotNull(contentObj)) {
                        notify.isAdmin = entity.msgType == LiveMsgType.LIVE_ADMIN_NTY;
                    }
                    break;
                case LIVE_GUARD_CHANGE:
                case LIVE_GUARD_UPDATE:
                    contentObj = parseGuardChange(msg.getContent());
                    break;
                case LIVE_FLYHEART:
                    contentObj = parseFlyHeart(msg.getContent());
                    break;
                case LIVE_STICKER:
                    contentObj = toSticker(msg.getContent());
                    break;
                // Ban and unban share one parser, so consumers tell them apart only by
                // entity.msgType.
                case LIVE_UNBAN_NTY:
                    contentObj = parseBanUinNty(msg.getContent());
                    break;
                case LIVE_BAN_NTY:
                    contentObj = parseBanUinNty(msg.getContent());
                    break;
                case LIVE_RANK_CHANGE:
                    contentObj = parseRankChange(msg.getContent());
                    break;
                case LIVE_ROOM_STATUS_CHANGE:
                    contentObj = parseRoomStatusChange(msg.getContent());
                    break;
                case LIVE_PK_ENCORE_NTY:
                    contentObj = parsePkEncoreNty(msg.getContent());
                    break;
                case LIVE_THIS_RANK_FIRSTLY_NTY:
                    contentObj = CommonConverter.parseCommonNty(msg.getContent());
                    break;
                case LIVE_HERO_TIME_NTY:
                    contentObj = CommonConverter.parseCommonNty(msg.getContent());
                    break;
                case LIVE_LINK_MIC_CALL_SKIN_NTY:
                    contentObj = parseCallSkinSetNty(msg.getContent());
                    break;
                case LIVE_TREASURE_CHEST_BEGIN_NTY:
                    contentObj = parseTreasureChestBegin(msg.getContent());
                    break;
                case LIVE_SUPER_WINNER_CFG_NTY:
                    contentObj = parseSuperWinnerCfgNty(msg.getContent());
                    break;
                case LIVE_SUPER_WINNER_STATUS_REPORT:
                    contentObj = parseSuperWinnerStatusReport(msg.getContent());
                    break;
                case LIVE_FREE_GIFT:
                case LIVE_FREE_GIFT_TO_CALLER:
                case LIVE_SEND_PK_FREE_GIFT:
                    contentObj = parseFreeGift(msg.getContent());
                    break;
                case LIVE_SEND_PK_GIFT:
                case LIVE_PK_PUNISH_ELIMINATE_NTY:
                case LIVE_SEND_GIFT_TO_CALLER:
                    contentObj = parseSendGiftPk(msg.getContent(), msg.getTimestamp());
                    break;
                case LIVE_SEND_GIFT:
                    contentObj = parseSendGift(msg.getContent(), true, msg.getTimestamp());
                    break;
                // Beyond storing the arrival notice, this case copies its guardian, top-one and
                // foreigner state into the envelope's sender info. isGuard is set whenever the
                // guard type is not NONE. isForeigner is only ever raised to true here, never
                // cleared.
                case LIVE_IN_ROOM:
                    contentObj = parseNewComingNty(msg.getContent());
                    base.syncbox.model.live.room.NewComingNty comingNty = (base.syncbox.model.live.room.NewComingNty) contentObj;
                    if (comingNty == null) break;
                    entity.senderInfo.isGuard = comingNty.guardType != GuardType.NONE;
                    entity.senderInfo.isTop1 = comingNty.isTop1;
                    if (comingNty.isForeigner) entity.senderInfo.isForeigner = true;
                    break;
                case LIVE_TYFON_GAME_COIN_AGENT_NTY:
                    contentObj = parseGameCoinAgencyTyfon(msg.getContent());
                    break;
                // This type carries no payload parsing; an empty TyfonTop1Nty marks it.
                case LIVE_TYFON_TOP1_NTY:
                    contentObj = new TyfonTop1Nty();
                    break;
                case LIVE_TYFON_RANK_NTY:
                    contentObj = parseRankNty(msg.getContent());
                    break;
                case LIVE_TYFON_NTY:
                case LIVE_WORLD_MSG_BY_USER:
                    contentObj = parseTyfonNty(msg.getContent());
                    break;
                case LIVE_BEGIN_PK:
                    contentObj = parseBeginPk(msg.getContent());
                    break;
                case LIVE_PK_REPORT:
                    contentObj = parsePkReport(msg.getContent());
                    break;
                case LIVE_END_PK:
                    contentObj = parseEndPk(msg.getContent());
                    break;
                case LIVE_TYFON_WORLD_GOODS_NTY:
                    contentObj = parseBuyNobleNty(msg.getContent());
                    break;
                case LIVE_HOURS_RANK_NTY:
                    contentObj = parseHourRankNty(msg.getContent());
                    break;
                case LIVE_GAME_ROUND_OVER_CONDITION:
                    contentObj = parseGameRoundOver(msg.getContent());
                    break;
                case LIVE_RED_ENVELOPE_NTY:
                case LIVE_SUPER_RED_ENVELOPE_NTY:
                case LIVE_SUPER_RED_ENVELOPE_PARTY_NTY:
                case LIVE_RED_ENVELOPE_WISH_NTY:
                    contentObj = RedEnvelopeConverter.parseRedEnvelope(msg.getContent());
                    // The cast assumes RedEnvelopeConverter returns a RedEnvelopeMsg. superParty
                    // is true only for the party variant.
                    if (contentObj != null) {
                        ((com.live.common.ui.redpacket.model.RedEnvelopeMsg) contentObj).superParty = entity.msgType == LiveMsgType.LIVE_SUPER_RED_ENVELOPE_PARTY_NTY;
                    }
                    break;
                case LIVE_RED_ENVELOPE_SCRAMBLED_NTY:
                case LIVE_RED_ENVELOPE_WISH_SCRAMBLED_NTY:
                    contentObj = RedEnvelopeConverter.parseRedEnvelopeScrambled(msg.getContent());
                    break;
                case LIVE_MILLIONAIRE_LIVE_OVER:
                    // The content here is the raw payload decoded as a UTF-8 string, not a model.
                    contentObj = msg.getContent().toStringUtf8();
                    break;
                case LIVE_MSG_KICK_OUT_OP:
                    contentObj = parseKickOutOp(msg.getContent());
                    break;
                case LIVE_MSG_KICK_OUT:
                    contentObj = parseKickUinNty(msg.getContent());
                    break;
                case LIVE_MSG_LIVEROOM_SHARE:
                    contentObj = parseLiveShareNty(msg.getContent());
                    break;
                case LIVE_HOUSE_PREPARE_ENTER:
                    contentObj = parseLiveHousePrepareEnter(msg.getContent());
                    break;
                case LIVE_HOUSE_ENTER:
                    contentObj = parseLiveHouseEnter(msg.getContent());
                    break;
                case LIVE_HOUSE_NEXT_SHOW:
                    contentObj = parseLiveHouseNextShow(msg.getContent());
                    break;
                case LIVE_HOUSE_PREPARE_LEAVE:
                    contentObj = parseLiveHousePrepareLeave(msg.getContent());
                    break;
                case LIVE_LUCKYDRAW_NTY:
                    contentObj = LuckyDrawConverter.parseLuckyDraw(msg.getContent());
                    break;
                case LIVE_LUCKYDRAW_NTY_MSG:
                    contentObj = LuckyDrawConverter.parseLuckyDrawMsg(msg.getContent());
                    break;
                case LIVE_SUPER_WINNER_TYFON_NTY:
                    contentObj = parseSuperWinnerTyfon(msg.getContent());
                    break;
                case LIVE_SUPER_WEEK_CARD_SHOW_NTY:
                case LIVE_SUPER_WEEK_CARD_POPUP_NTY:
                    contentObj = parseSuperWeekCardLink(msg.getContent());
                    break;
                case LIVE_ANCHOR_NOTICE:
                    contentObj = parsePlainText(msg.getContent());
                    break;
                case LIVE_BROADCAST_FROM_BG:
                    contentObj = parseBroadcastFromBg(msg.getContent());
                    break;
                case LIVE_THEME_PENDANT:
                    contentObj = parseThemePendant(msg.getContent());
                    break;
                case LIVE_HOT_GIFT_MSG:
                    contentObj = parseHotGift(msg.getContent(), msg.getTimestamp());
                    break;
                case LIVE_PK_FIRST_GIFT:
                    contentObj = parseSendGift(msg.getContent(), false, msg.getTimestamp());
                    break;
                case LIVE_LUCKY_GIFT_REWARD_NTY:
                    contentObj = parseLuckyGiftReward(msg.getContent());
                    break;
                case LIVE_CLOUD_PK_BEGIN_NTY:
                    contentObj = parseLiveCloudPkBegin(msg.getContent());
                    break;
                case LIVE_OFFICIAL_PK_START_NTY:
                    contentObj = parseOperationPkNty(msg.getContent());
                    break;
                case LIVE_GUARDIAN_UPGRADE_NTY:
                    contentObj = parseGuardUpgrade(msg.getContent());
                    break;
                case LIVE_PK_GUIDE_TIPS:
                    contentObj = parsePkUserGuide(msg.getContent());
                    break;
                case LIVE_RANDOM_GIFT_NTY:
                    contentObj = parseRandomGiftWorld(msg.getContent());
                    break;
                case LIVE_VOTE_NTY:
                    contentObj = parseVoteNty(msg.getContent());
                    break;
                case LIVE_WISH_GIFT_CHANGE_NTY:
                    contentObj = WishGiftConverter.toWishGift(msg.getContent());
                    break;
                case LIVE_STAR_HEADLINE_NTY:
                    contentObj = parseStarHeadlinesNty(msg.getContent());
                    break;
                case LIVE_LUCKY_GIFT_SUPER_TIME_NTY:
                case LIVE_LUCKY_GIFT_SUPER_TIME_MSG:
                    contentObj = parseLuckyGiftSuperTimeNty(msg.getContent());
                    break;
                case LIVE_SYS_TEXT_FUNC:
                case LIVE_SYS_TEXT_FUNC_NO_SCROLL:
                    contentObj = parseSysNoticeFunc(msg.getContent());
                    break;
                case LIVE_GAME_PRIZE_MSG:
                case LIVE_GAME_PRIZE_NTY:
                    contentObj = parseGamePrize(msg.getContent());
                    break;
                case LIVE_GIVE_WISH_GIFT:
                    contentObj = WishGiftConverter.toGiveWishGift(msg.getContent());
                    break;
                case LIVE_HOT_VALUE:
                    contentObj = HotValueParser.parse(msg.getContent());
                    break;
                case LIVE_PK_PROPHECY_GUIDE:
                    contentObj = parseProphecyGuide(msg.getContent());
                    break;
                case LIVE_PK_PREDICT_SUCCESS_NTY:
                    contentObj = parseProphecySuccess(msg.getContent());
                    break;
                case LIVE_PK_PREDICT_BET_SYNC_NTY:
                    contentObj = parseProphecyBetSync(msg.getContent());
                    break;
                case LIVE_PK_PREDICT_STOP_NTY:
                    contentObj = parseProphecyPause(msg.getContent());
                    break;
                // Unhandled types leave contentObj null, so entity.content is null for them.
                default:
                    break;
            }
            entity.content = contentObj;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            LiveLogger.logger.e(e);
        }
        return entity;
    }

    /**
     * No null check on the argument. The status is stored as its enum number, and candidates go
     * through toCandidateList, which gives null when there are none.
     */
    public static com.live.vote.model.LiveVoteInfo toVotePoll(PbLivePoll.PollInfo infoList) {

        return new com.live.vote.model.LiveVoteInfo(infoList.getPollId(), infoList.getStatus().getNumber(),
                infoList.getRank(), infoList.getEndTimestamp(), toCandidateList(infoList.getCandiatesList()));
    }

    /**
     * Reads the mic and camera state of one caller. A missing status yields a default instance, so
     * the has-checks leave both flags at the model's defaults. Returns null on a decode error.
     */
    public static base.syncbox.model.live.linkmic.CallMicCameraStatus parseSytaToStatusChanged(ByteString byteString) {
        base.syncbox.model.live.linkmic.CallMicCameraStatus micCameraStatus = null;
        try {
            PbLiveCall.S2CCallMicCameraStatusChangeNty nty = PbLiveCall.S2CCallMicCameraStatusChangeNty.parseFrom(byteString);
            micCameraStatus = new base.syncbox.model.live.linkmic.CallMicCameraStatus();
            micCameraStatus.setUin(nty.getUin());
            PbLiveCommon.CallUserStatus status = nty.getCallUserStatus();
            if (status != null) {
                if (status.hasMicOff()) {
                    micCameraStatus.setMicOff(status.getMicOff());
                }
                if (status.hasCameraOff()) {
                    micCameraStatus.setCameraOff(status.getCameraOff());
                }
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return micCameraStatus;
    }

    /**
     * Copies the room session, uin, count, participants and name of a game round end. Returns null
     * on a decode error.
     */
    private static base.syncbox.model.live.game.LiveGameRoundOver parseGameRoundOver(ByteString byteString) {
        base.syncbox.model.live.game.LiveGameRoundOver liveGameRoundOver = null;
        try {
            PbLiveBroadcast.S2CGameRoundOverNty gameRoundOverNty = PbLiveBroadcast.S2CGameRoundOverNty.parseFrom(byteString);
            liveGameRoundOver = new base.syncbox.model.live.game.LiveGameRoundOver();
            liveGameRoundOver.roomSession = toRoomSession(gameRoundOverNty.getRoomSession());
            liveGameRoundOver.uin = gameRoundOverNty.getUin();
            liveGameRoundOver.count = gameRoundOverNty.getCount();
            liveGameRoundOver.participants = gameRoundOverNty.getParticipants();
            liveGameRoundOver.name = gameRoundOverNty.getName();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return liveGameRoundOver;
    }

    /**
     * Unwraps the change info of a vote status push into LiveVoteInfo. Any Throwable gives null.
     */
    private static com.live.vote.model.LiveVoteInfo parseVoteNty(ByteString byteString) {
        try {
            PbLivePoll.LivePollStatusChangeNty nty = PbLivePoll.LivePollStatusChangeNty.parseFrom(byteString);
            if (ValueUtils.nonNull(nty)) {
                return toVotePoll(nty.getChangeInfo());
            }
        } catch (Throwable e) {
            AppLog.logException(e);
        }
        return null;
    }


    /**
     * Shared by ban and unban pushes. Nicknames fall back to empty strings when absent, and the
     * operator and ban types become null. Returns null on a decode error.
     */
    public static BanUinNty parseBanUinNty(ByteString byteString) {
        BanUinNty banUinNty = null;
        try {
            PbLiveBroadcast.LiveBanUinNty nty = PbLiveBroadcast.LiveBanUinNty.parseFrom(byteString);
            nty.getBannedUin();
            banUinNty = new BanUinNty();
            banUinNty.bannedUin = nty.getBannedUin();
            banUinNty.nick = nty.hasNick() ? nty.getNick() : "";
            banUinNty.adminNick = nty.hasAdminNick() ? nty.getAdminNick() : "";
            banUinNty.adminUin = nty.getAdminUin();
            banUinNty.operatorType = nty.hasOperatorType() ? nty.getOperatorType() : null;
            banUinNty.banType = nty.hasBanType() ? nty.getBanType() : null;
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return banUinNty;
    }

    /**
     * Carries the uid, experience, coins and share type of a share reward push. Any Throwable
     * gives null.
     */
    public static LiveNtyByShareEntity parseLiveShareNty(ByteString byteString) {
        LiveNtyByShareEntity shareNty = null;
        try {
            PbLiveBroadcast.LiveNtyByShare nty = PbLiveBroadcast.LiveNtyByShare.parseFrom(byteString);
            shareNty = new LiveNtyByShareEntity(nty.getUid());
            shareNty.exp = nty.getExp();
            shareNty.coin = nty.getCoin();
            shareNty.shareType = nty.getShareType();
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
            e.printStackTrace();
        }
        return shareNty;
    }

    /**
     * Returns null for a null or empty list. Each ticket keeps its count, its free flag and the
     * converted gift, in input order.
     */
    public static List<com.live.vote.model.LiveVoteTicketInfo> toPayTicketList(List<PbLivePoll.PayTicket> ticketsList) {
        if (ticketsList == null || ticketsList.isEmpty()) {
            return null;
        }
        List<com.live.vote.model.LiveVoteTicketInfo> ticketInfoList = new ArrayList<>();

        for (PbLivePoll.PayTicket info : ticketsList) {
            com.live.vote.model.LiveVoteTicketInfo ticketInfo =
                    new com.live.vote.model.LiveVoteTicketInfo(
                            info.getTicketNum(),
                            info.getIsFreeTicket()
                    );
            ticketInfo.setGiftInfo(toLiveGiftInfo(info.getGift()));
            ticketInfoList.add(ticketInfo);
        }
        return ticketInfoList;
    }

    /**
     * Carries only the barrage type, mapped from the spec enum number. Returns null on a decode
     * error.
     */
    public static LiveBarrage parseBarrage(ByteString payload) {
        LiveBarrage liveBarrage = null;
        try {
            PbLiveBroadcast.LiveBarrage box = PbLiveBroadcast.LiveBarrage.parseFrom(payload);
            liveBarrage = new LiveBarrage();
            liveBarrage.barrageType = LiveBarrageType.valueOf(box.getSpec().getNumber());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return liveBarrage;
    }

    /**
     * Keeps the head and the data field of an add-stream reply. Returns null on a decode error.
     */
    public static base.syncbox.model.live.room.ZegoAddObsRsp parseZegoAddObsRsp(byte[] payload) {
        base.syncbox.model.live.room.ZegoAddObsRsp result = null;
        try {
            PbLiveCall.ZegoAddOBSStreamRsp rsp = PbLiveCall.ZegoAddOBSStreamRsp.parseFrom(payload);
            result = new base.syncbox.model.live.room.ZegoAddObsRsp(rsp.getRspHead());
            result.zegoData = rsp.getZegoData();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null for a null or empty list. Each candidate keeps uin, position, free and paid
     * counts, nickname, avatar and rank.
     */
    public static List<com.live.vote.model.LiveVoteVjInfo> toCandidateList(List<PbLivePoll.Candiate> candiatesList) {
        if (candiatesList == null || candiatesList.isEmpty()) {
            return null;
        }
        List<com.live.vote.model.LiveVoteVjInfo> candiateInfoList = new ArrayList<>();

        for (PbLivePoll.Candiate info : candiatesList) {
            candiateInfoList.add(
                    new com.live.vote.model.LiveVoteVjInfo(
                            info.getUin(),
                            info.getPos(),
                            info.getFree(),
                            info.getPay(),
                            info.getNickname(),
                            info.getAvatar(),
                            info.getRank()
                    )
            );
        }
        return candiateInfoList;
    }

    /**
     * Keeps the head and uin of a hang-up reply. Returns null on a decode error.
     */
    public static base.syncbox.model.live.linkmic.HungupCallRsp parseHungupCallRsp(byte[] payload) {
        base.syncbox.model.live.linkmic.HungupCallRsp hungupCallRsp = null;
        try {
            PbLiveCall.S2CHungupCallRsp rsp = PbLiveCall.S2CHungupCallRsp.parseFrom(payload);
            hungupCallRsp = new base.syncbox.model.live.linkmic.HungupCallRsp(rsp.getRspHead());
            hungupCallRsp.uin = rsp.getUin();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return hungupCallRsp;
    }

    /**
     * Builds a bet sync push from the sequence number, anchors, join count, prize pool and status.
     * Returns null for null bytes or any Throwable.
     */
    public static PKPredictBetSyncNty parseProphecyBetSync(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbPk.PKProphecyBetSyncNty nty = PbPk.PKProphecyBetSyncNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    return new PKPredictBetSyncNty(
                            nty.getSeqNo(),
                            toProphecyAnchorList(nty.getAnchorInfoList()),
                            nty.getJoinCount(),
                            nty.getTotalPrizePool(),
                            PkProphecyStatus.Companion.parse(nty.getStatus().getNumber())
                    );
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }

        }
        return null;
    }

    /**
     * Copies the world gift push, with the sender's level and VIP flag, the receiver's name and
     * level, and the converted gift. Returns null on a decode error.
     */
    public static base.syncbox.model.live.gift.WorldGiftNty parseWorldGiftNty(ByteString payload) {
        base.syncbox.model.live.gift.WorldGiftNty worldGiftNty = null;
        try {
            PbLiveBroadcast.S2CWorldGiftNty nty = PbLiveBroadcast.S2CWorldGiftNty.parseFrom(payload);
            worldGiftNty = new base.syncbox.model.live.gift.WorldGiftNty();
            worldGiftNty.roomSession = toRoomSession(nty.getRoomSession());
            worldGiftNty.uin = nty.getUin();
            worldGiftNty.avatar = nty.getAvatar();
            worldGiftNty.nickname = nty.getNickname();
            worldGiftNty.userLevel = nty.getUserLevel();
            worldGiftNty.vip = nty.getVip();
            worldGiftNty.receiverNickname = nty.getReceiverNickname();
            worldGiftNty.receiverLiveLevel = nty.getReceiverLiveLevel();
            worldGiftNty.gift = toLiveGiftInfo(nty.getGift());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return worldGiftNty;
    }

    /**
     * Carries only the room session of an incoming call push.
     */
    public static base.syncbox.model.live.linkmic.IncomingCallNty parseIncomingCallNty(byte[] payload) {
        base.syncbox.model.live.linkmic.IncomingCallNty incomingCallNty = null;
        try {
            PbLiveCall.S2CIncomingCallNty nty = PbLiveCall.S2CIncomingCallNty.parseFrom(payload);
            incomingCallNty = new base.syncbox.model.live.linkmic.IncomingCallNty();
            incomingCallNty.roomSession = toRoomSession(nty.getRoomSession());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return incomingCallNty;
    }

    /**
     * Builds a bet reply from the anchors, join count, prize pool and remaining coins. A null
     * reply or any Throwable gives null.
     */
    public static PkPredictBetRsp toProphecyBet(PbPk.PKProphecyBetRsp rsp) {
        if (ValueUtils.nonNull(rsp)) {
            try {
                return new PkPredictBetRsp(
                        toProphecyAnchorList(rsp.getAnchorInfoList()),
                        rsp.getJoinCount(),
                        rsp.getTotalPrizePool(),
                        rsp.getRemainCoins()
                );
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }


    /**
     * Returns null for an empty list. Entries whose conversion gives null are dropped, and each
     * kept reward is tagged with the gift id and fid of the enclosing send-gift.
     */
    private static List<LuckyGiftRewardEntity> toLuckyGiftRewards(long giftId, String fid, List<PbLiveBroadcast.LuckyGiftReward> luckyGiftRewardsList) {
        if (!ValueUtils.isEmpty(luckyGiftRewardsList)) {
            List<LuckyGiftRewardEntity> listTmp = new ArrayList<>();
            for (PbLiveBroadcast.LuckyGiftReward item : luckyGiftRewardsList) {
                LuckyGiftRewardEntity rewardEntity = LuckyGiftRewardEntity.from(item);
                if (ValueUtils.nonNull(rewardEntity)) {
                    rewardEntity.setRoomInfo(giftId, fid);
                    listTmp.add(rewardEntity);
                }
            }
            return listTmp;
        }
        return null;
    }

    /**
     * Copies the head, audience uin, agree flag and stream id of a call result push. Returns null
     * on a decode error.
     */
    public static LiveCallInviteResultNty parseCallResultNty(byte[] payload) {
        LiveCallInviteResultNty callResultNty = null;
        try {
            PbLiveCall.S2CCallResultNty nty = PbLiveCall.S2CCallResultNty.parseFrom(payload);
            callResultNty = new LiveCallInviteResultNty();
            callResultNty.rspHeadEntity = ProtoConverterUtil.toRspHeadEntity(nty.getRspHead());
            callResultNty.audienceUin = nty.getUin();
            callResultNty.agree = nty.getAgree();
            callResultNty.streamId = nty.getStreamId();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return callResultNty;
    }

    /**
     * Builds a prophecy pause push from the anchors, join count, prize pool and status. Returns
     * null for null bytes or any Throwable.
     */
    public static PKPredictStopNty parseProphecyPause(ByteString byteString) {
        if (ValueUtils.nonNull(byteString)) {
            try {
                PbPk.PKProphecyPauseNty nty = PbPk.PKProphecyPauseNty.parseFrom(byteString);
                if (ValueUtils.nonNull(nty)) {
                    return new PKPredictStopNty(
                            toProphecyAnchorList(nty.getAnchorInfoList()),
                            nty.getJoinCount(),
                            nty.getTotalPrizePool(),
                            PkProphecyStatus.Companion.parse(nty.getStatus().getNumber())
                    );
                }
            } catch (Throwable e) {
                AppLog.logException(e);
            }
        }
        return null;
    }

    /**
     * Copies the amount, default copies and copy options of one red envelope option. Any Exception
     * gives null.
     */
    private static NormalRedEnvelopeEntity toRedEnvelope(PbLive.NormalRedEnvelope normalRedEnvelope) {
        try {
            NormalRedEnvelopeEntity redEnvelopeEntity = new NormalRedEnvelopeEntity();
            redEnvelopeEntity.money = normalRedEnvelope.getMoney();
            redEnvelopeEntity.defaultCopies = normalRedEnvelope.getDefaultCopies();
            redEnvelopeEntity.copies = normalRedEnvelope.getCopiesList();
            return redEnvelopeEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies a live prepare reply, including the game availability, the ignored and ranked game
     * lists, min level, salary URL and low-fps tip text. Returns null on a decode error.
     */
    public static base.syncbox.model.live.room.LivePrepareRsp parsePrepareRsp(byte[] payload) {
        base.syncbox.model.live.room.LivePrepareRsp prepareRsp = null;
        try {
            PbLiveCall.LivePrepareRsp rsp = PbLiveCall.LivePrepareRsp.parseFrom(payload);
            prepareRsp = new base.syncbox.model.live.room.LivePrepareRsp();
            prepareRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            prepareRsp.isGameAvailable = rsp.getIsGameAvailable();
            prepareRsp.ignoredGames = rsp.getIgnoredGamesList();
            prepareRsp.rankedGames = rsp.getRankedGamesList();
            prepareRsp.minLevel = rsp.getMinLevel();
            prepareRsp.salaryUrl = rsp.getSalaryUrl();
            prepareRsp.furenderLowfpsTipText = rsp.getFurenderLowfpsTiptext();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return prepareRsp;
    }

    /**
     * Carries only the room session of a room ban push.
     */
    public static base.syncbox.model.live.admin.BanRoomNty parseBanRoomNty(byte[] payload) {
        base.syncbox.model.live.admin.BanRoomNty banRoomNty = null;
        try {
            PbLive.LiveBanRoomNty nty = PbLive.LiveBanRoomNty.parseFrom(payload);
            banRoomNty = new base.syncbox.model.live.admin.BanRoomNty();
            banRoomNty.roomSession = toRoomSession(nty.getRoomSession());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return banRoomNty;
    }

    /**
     * Builds an official PK tip from uid, nickname, avatar, opponent session, sequence number,
     * duration and PK type. A decode error is logged and returns null.
     */
    public static OfficialPKTipNty parseOperationPkNty(ByteString byteString) {
        try {
            PbPk.OperationPkNty nty = PbPk.OperationPkNty.parseFrom(byteString);
            return new OfficialPKTipNty(
                    nty.getUid(),
                    nty.getNickname(),
                    nty.getAvatar(),
                    toRoomSession(nty.getOpponent()),
                    nty.getSeqNo(),
                    nty.getDuration(),
                    PkType.Companion.parse(nty.getPkType())
            );
        } catch (InvalidProtocolBufferException e) {
            LiveLogger.logger.e(e);
            return null;
        }
    }

    /**
     * Copies the head, stream id and index of a call result reply. Returns null on a decode error.
     */
    public static base.syncbox.model.live.linkmic.CallResultRsp parseCallResultRsp(byte[] payload) {
        base.syncbox.model.live.linkmic.CallResultRsp callResultRsp = null;
        try {
            PbLiveCall.S2CCallResultRsp rsp = PbLiveCall.S2CCallResultRsp.parseFrom(payload);
            callResultRsp = new base.syncbox.model.live.linkmic.CallResultRsp();
            callResultRsp.rspHead = ProtoConverterUtil.toRspHeadEntity(rsp.getRspHead());
            callResultRsp.streamId = rsp.getStreamId();
            callResultRsp.index = rsp.getIndex();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return callResultRsp;
    }

    /**
     * Returns null only for a null argument. parseEndPk passes a getter result, so an unset
     * announce gives a PkAnnounce with empty nicknames.
     */
    static PkAnnounce parseAnnounce(PbPk.PKAnnounce annouce) {
        if (ValueUtils.isNull(annouce)) return null;
        return new PkAnnounce(annouce.getUserNickname(), annouce.getPresenterNickname());
    }

    /**
     * Builds a PK challenge push; the face punishment value is stored as punishMakeupId as is. Any
     * Throwable gives null.
     */
    public static PKChallengeNty parseChallengeNty(byte[] payload) {
        try {
            PbPk.ChallengeNty nty = PbPk.ChallengeNty.parseFrom(payload);
            PKChallengeNty pkChallengeNty = new PKChallengeNty();
            pkChallengeNty.myRoom = toRoomSession(nty.getMe());
            pkChallengeNty.oppositeRoom = toRoomSession(nty.getOpponent());
            pkChallengeNty.seq_no = nty.getSeqNo();
            pkChallengeNty.nickname = nty.getSrcNickname();
            pkChallengeNty.avatar = nty.getSrcAvatar();
            pkChallengeNty.duration = nty.getDuration();
            pkChallengeNty.pkType = PkType.Companion.parse(nty.getPkType());
            pkChallengeNty.punishMakeupId = nty.getFacePunishment();
            pkChallengeNty.openMode = nty.getOpenMode();
            return pkChallengeNty;
        } catch (Throwable e) {
            AppLog.logException(e);
        }

        return null;
    }

    /**
     * Keeps only the head of a delete-stream reply.
     */
    public static CommonRsp parseDelObsRsp(byte[] payload) {
        CommonRsp result = null;
        try {
            PbLiveCall.ZegoDelOBSStreamRsp rsp = PbLiveCall.ZegoDelOBSStreamRsp.parseFrom(payload);
            result = new CommonRsp(rsp.getRspHead());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The notice is built only when both sessions are non-null. Because toRoomSession returns null
     * only for null input and getters never give null, it is built whenever decoding succeeds. Two
     * parameters are passed as null and two numeric ones as 0. The face punishment is passed as
     * text, so 12 becomes "12".
     */
    public static PkBeginNotify parseBeginPk(ByteString payload) {
        PkBeginNotify pkBeginNotify = null;
        try {
            PbPk.BeginPK nty = PbPk.BeginPK.parseFrom(payload);
            LiveRoomSession myRoomSession = toRoomSession(nty.getRoomSession());
            LiveRoomSession otherRoomSession = toRoomSession(nty.getOpponent());
            if (myRoomSession != null && otherRoomSession != null) {
                pkBeginNotify = new PkBeginNotify(
                        nty.getSeqNo(),
                        myRoomSession,
                        otherRoomSession,
                        nty.getDuration(),
                        nty.getOpponentCoverFid(),
                        null,
                        null,
                        CommonConverter.toLiveUserInfo(nty.getMeInfo()),
                        CommonConverter.toLiveUserInfo(nty.getOpponentInfo()),
                        PkType.Companion.parse(nty.getPkType()),
                        String.valueOf(nty.getFacePunishment()),
                        nty.getMineVictories(),
                        nty.getOpponentVictories(),
                        nty.getTouchOn(),
                        nty.hasMeRankInfo() ? nty.getMeRankInfo() : null,
                        nty.hasOpponentRankInfo() ? nty.getOpponentRankInfo() : null,
                        0,
                        0,
                        nty.getMePowerValue(),
                        nty.getOpponentPowerValue(),
                        nty.hasPkKingInfo() ? nty.getPkKingInfo() : null,
                        nty.getIsProphecyPk(),
                        nty.getProphecyRemainTime(),
                        PkProphecyStatus.Companion.parse(nty.getProphecyStatus().getNumber())
                );
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return pkBeginNotify;
    }

    /**
     * Builds a PK progress report from both sides' diamonds, contributor lists, PK type and power
     * values. Repeated getters give lists, so both contributor lists are non-null. Any Throwable
     * is logged and gives null.
     */
    public static base.syncbox.model.live.pk.PkReport parsePkReport(ByteString payload) {
        base.syncbox.model.live.pk.PkReport pkReport = null;
        try {
            PbPk.PKReport rsp = PbPk.PKReport.parseFrom(payload);
            pkReport = new base.syncbox.model.live.pk.PkReport(
                    rsp.getMineDiamonds(), rsp.getOpponentDiamonds(),
                    toContributorList(rsp.getMineInfoList()), toContributorList(rsp.getOpponentInfoList()),
                    PkType.Companion.parse(rsp.getPkType()),
                    rsp.getMinePowerValue(),
                    rsp.getOppnentPowerValue());
        } catch (Throwable e) {
            LiveLogger.logger.e(e);
        }
        return pkReport;
    }
}
