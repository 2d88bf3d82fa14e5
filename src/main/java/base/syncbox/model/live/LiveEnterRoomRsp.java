package base.syncbox.model.live;

import base.syncbox.model.live.room.LiveSticker;
import domain.game.info.star.StarHeadlines;
import com.lanvalix.data.privilege.model.PrivilegeAvatarInfo;
import base.syncbox.model.live.room.LiveConfigEntity;
import base.syncbox.model.live.room.LiveHourRankNty;
import com.live.vote.model.LiveVoteInfo;
import com.live.wishgift.model.LiveWishGift;
import com.live.util.LiveLogger;

import base.syncbox.model.live.game.LiveGameType;

import base.syncbox.model.live.room.LiveRoomMode;

import base.syncbox.model.live.superwinner.SuperWinnerStatusReport;
import base.syncbox.model.live.room.ThemePendantEntity;
import base.syncbox.model.live.linkmic.CallSkin;
import base.syncbox.model.live.room.LiveEndInfo;
import com.lanvalix.data.user.model.Title;
import base.syncbox.model.live.msg.MessageFromBg;
import base.syncbox.model.live.house.LiveHouseInfo;
import base.syncbox.model.live.msg.LiveMsgBody;
import base.syncbox.model.live.pk.PkInfo;
import base.syncbox.model.live.room.LiveRoomStatus;
import base.syncbox.model.live.room.LiveSwitchEntity;
import lib.socket.core.entity.RspHeadEntity;

/**
 * The server's answer to entering a live room (MinisockAvParser.parseInRoomRsp), handed to each
 * room helper: the room, whether it is live, its presenter (name, avatar), his income and level, its
 * viewers, its live house (null outside one), its play address and its PK bout.
 */
public class LiveEnterRoomRsp {
    public LiveRoomMode liveMode;
    public LiveRoomMode liveType;
    public LiveGameType gameType;
    public boolean isCall;
    public boolean supportLiveCall;
    public StarHeadlines liveStarHeadlineInfo;
    public LiveWishGift wishGiftInfo;
    public LiveVoteInfo liveVoteInfo;
    public int anchorGuardLevel;
    public boolean isGuard;
    public boolean isCloudPking;
    public int liveChattingSupportMaxLevel;
    public int liveChattingMinLevel;
    public MessageFromBg starGatheringInfo;
    public long liveMiniGameId;
    public String currentAnchorName;
    public String currentAnchorAvatar;
    public LiveHourRankNty rankNty;
    public LiveConfigEntity liveConfigValues;
    public long gameSession;
    public boolean bramevikSupported;
    public int vjBramevikLevel;
    public Title vjNobleTitle;
    public Title userNobleTitle;
    public boolean isShowRecord;
    public String signVj;
    public PrivilegeAvatarInfo vjPrivilegeAvatarInfo;
    public LiveEndInfo liveEndInfo;
    public int reportInterval;
    public CallSkin callSkin;
    public ThemePendantEntity themePendant;
    public SuperWinnerStatusReport superWinnerStatusReport;
    public String country;
    public String city;
    public double longitude;
    public double latitude;
    public LiveSticker liveStickerEntity;
    public int wealthLevel;
    public int liveLevel;
    public String perAvatar;
    public int hotValue;

    public RspHeadEntity rspHeadEntity;
    public RoomIdentityEntity roomIdentity;
    public LiveRoomStatus roomStatus = LiveRoomStatus.Unknown;
    public long income;
    public int freeGiftNum;
    public int persenterLevel;
    public int viewerNum;
    public LiveHouseInfo liveHouseInfo;
    public String playUrl;
    /** The room's switches; null when the answer has none. */
    public LiveSwitchEntity switchEntity;
    /** The multi-link room's seats as the room is entered; null when it has no link. */
    public base.syncbox.model.live.linkmic.MultiLinkInfo sytaToMembers;
    /** A room message sent with the answer (type 2: the top panel's options); null when none came. */
    public LiveMsgBody liveMsgDirectFromServer;
    /** The PK bout the room is in, which the PK helpers show; null when none. */
    public PkInfo pkInfo;

    public boolean isSuccess() {
        return rspHeadEntity != null && rspHeadEntity.isSuccess();
    }

    @Override
    public String toString() {
        return "LiveEnterRoomRsp{" + rspHeadEntity + ", room=" + roomIdentity + ", status=" + roomStatus
                + ", income=" + income + ", viewers=" + viewerNum + ", house=" + liveHouseInfo + '}';
    }

    /**
     * The room's mode, type and game (each null when the reply left it out) and whether it is in a
     * call and supports one; from names the reply it came with, for the log.
     */
    public void setLiveRoomType(LiveRoomMode liveMode, LiveRoomMode liveType, LiveGameType gameType,
                                boolean isCall, boolean supportLiveCall, String from) {
        this.liveMode = liveMode;
        this.liveType = liveType;
        this.gameType = gameType;
        this.isCall = isCall;
        this.supportLiveCall = supportLiveCall;
        LiveLogger.logger.d(from + ": liveMode=" + liveMode + ", liveType=" + liveType + ", gameType=" + gameType
                + ", isCall=" + isCall + ", supportLiveCall=" + supportLiveCall);
    }
}
