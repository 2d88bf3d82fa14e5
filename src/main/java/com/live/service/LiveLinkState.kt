package com.live.service

import base.syncbox.model.live.LiveEnterRoomRsp
import base.syncbox.model.live.LiveRoomSession
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.game.LiveGameType
import base.syncbox.model.live.house.LiveHouseInfo
import base.syncbox.model.live.room.LiveRoomEntity
import base.syncbox.model.live.room.LiveRoomStatus
import base.syncbox.model.live.room.LiveRoomViewType
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.live.pk.state.PkRuntimeCache

/**
 * The live room the user is in: which room (the entity it was entered with), the stream it plays
 * and who presents it. The room's service and helpers read it; clearAll forgets the room when it is
 * left.
 */
object LiveLinkState {

    private var roomEntity: LiveRoomEntity? = null
    private var streamId: String? = null
    private var linkOpen = false
    private var audienceLinking = false
    private var reconnecting = false
    private var pkGuideShown = false
    private var liveHouseInfo: LiveHouseInfo? = null
    private var linkId: String? = null
    private var pkMixStreamId: String? = null
    private var guard = false
    private var guardLevel = 0
    private var lastMsgSeq = 0
    private var gameType = LiveGameType.UnKnown

    /** The presenter's notice of the room (SidebarBizHelper). */
    var anchorNotice: String? = null
        private set

    /** A cloud PK (between rooms) runs: LiveRoomMsgDispatcher sets it on its begin and end notices. */
    var cloudPkState = false

    fun setRoomEntity(entity: LiveRoomEntity?) {
        roomEntity = entity
    }

    fun getRoomEntity(): LiveRoomEntity? = roomEntity

    /** The room's id and its presenter's uin; null outside a room. */
    fun getRoomIdentity(): RoomIdentityEntity? = roomEntity?.identity

    val roomIdentity: RoomIdentityEntity?
        @JvmName("roomIdentityValue") get() = getRoomIdentity()

    /** The room with the stream it plays. */
    val roomSession: LiveRoomSession?
        get() = getRoomIdentity()?.let { LiveRoomSession(it.roomId, it.uin, streamId, 0, 0) }

    fun getRoomId(): Long = getRoomIdentity()?.roomId ?: 0L

    val roomId: Long
        @JvmName("roomIdValue") get() = getRoomId()

    fun getLiveId(): Long = getRoomId()

    /** The presenter's uid. */
    fun getAnchorUid(): Long = getRoomIdentity()?.uin ?: 0L

    fun getUid(): Long = getAnchorUid()

    /** The presenter's avatar. */
    fun getAnchorAvatar(): String? = roomEntity?.presenterAvatar

    /** The presenter as the PK view and the guardian notice show it: its avatar. */
    fun getAnchorInfo(): String? = getAnchorAvatar()

    fun getAnchorNickname(): String? = roomEntity?.pusherInfo?.displayName

    fun getLiveUid(): Long = getAnchorUid()

    fun myUid(): Long = ProfileSourceHelper.currentUid()

    /** Whether the user presents this room. */
    fun isAnchor(): Boolean = getRoomIdentity() != null && getAnchorUid() == myUid()

    fun isAnchorRole(): Boolean = isAnchor()

    fun isInLiveRoom(): Boolean = getRoomIdentity() != null

    /** No room is open: none was entered, or it was left. */
    fun isRoomClosed(): Boolean = !isInLiveRoom()

    fun isSameRoom(identity: RoomIdentityEntity?): Boolean =
        identity != null && isInLiveRoom() && identity.roomId == getRoomId()

    fun setStreamId(streamId: String?) {
        this.streamId = streamId
    }

    fun streamID(): String = streamId ?: ""

    fun getStreamId(): String? = streamId

    /** The room's link-mic is open (GameLinkBizHelper opens it when a viewer's game-link stream starts). */
    fun isOpen(): Boolean = linkOpen

    fun setOpen(open: Boolean) {
        linkOpen = open
    }

    /** This user, a viewer, is linked to the presenter (LinkAudienceBizHelper). */
    fun isAudienceLinking(): Boolean = audienceLinking

    fun updateAudienceLinking(linking: Boolean) {
        audienceLinking = linking
    }

    /** A link-mic runs in the room: it is open, or this viewer is linked. */
    fun isLinking(): Boolean = linkOpen || audienceLinking

    /** The room is in a PK (PkBaseBizHelper keeps it in PkRuntimeCache). */
    fun isPking(): Boolean = PkRuntimeCache.isPking()

    /** The room is entered again after the connection dropped (LiveEventReporter's retry). */
    fun isReconnecting(): Boolean = reconnecting

    fun setReconnecting(reconnecting: Boolean) {
        this.reconnecting = reconnecting
    }

    /** A game room: viewers who link play the game with the presenter. */
    fun isGameLinkMode(): Boolean = roomEntity?.isMatchLiveViewType(LiveRoomViewType.LIVE_GAME) ?: false

    /** The presenter's PK guide dialog is showing (PkAnchorBizHelper.showPkGuideTips). */
    fun isGuideDialogShowing(): Boolean = pkGuideShown

    fun setPkGuideShown(shown: Boolean) {
        pkGuideShown = shown
    }

    /** The live house the room is in, as entering it told; null outside one. */
    fun getLiveHouseInfo(): LiveHouseInfo? = liveHouseInfo

    /** Whether the room is live, as entering it told. */
    fun getRoomStatus(): LiveRoomStatus = roomEntity?.roomStatus ?: LiveRoomStatus.Unknown

    /** The server answered entering this room: its status and its live house. Answers for another room are left. */
    fun onEnterRoom(rsp: LiveEnterRoomRsp) {
        if (!isSameRoom(rsp.roomIdentity)) {
            return
        }
        roomEntity?.roomStatus = rsp.roomStatus
        liveHouseInfo = rsp.liveHouseInfo
    }

    /** The presenter's stream: the room's own. */
    fun getAnchorStreamId(): String? = streamId

    /** Whether the room is live, as its server value (LiveRoomStatus.value). */
    fun getLiveState(): Int = getRoomStatus().value

    fun isLiveActive(): Boolean = LiveRoomStatus.isLiving(roomEntity)

    fun isInLiveHouse(): Boolean = liveHouseInfo != null

    fun isGameRoom(): Boolean = isGameLinkMode()

    /** The game the game room plays, as its status told (UnKnown outside a game). */
    fun getGameType(): LiveGameType = gameType

    fun setGameType(type: LiveGameType?) {
        gameType = type ?: LiveGameType.UnKnown
    }

    fun isGameLive(): Boolean = isGameLinkMode()

    fun isGameMode(): Boolean = isGameLinkMode()

    /** A viewer who links in a game room joins the game. */
    fun isLoginGameSytaTo(): Boolean = isGameLinkMode() && !isAnchor()

    /** The kind of link, as its streams tell it (LiveStreamInfo.type): 1 a game link, 0 a video link. */
    fun linkType(): Int = if (isGameLinkMode()) 1 else 0

    /** The link-mic is open for viewers to apply (the presenter opened it). */
    fun isSytaToOpening(): Boolean = linkOpen

    fun isLinkApplying(): Boolean = linkOpen

    fun isAnchorLinkReady(): Boolean = isAnchor() && linkOpen

    fun isAudienceLinkReady(): Boolean = isInLiveRoom() && !isAnchor()

    fun isSytaToMode(): Boolean = isLinking()

    fun isLinkMode(): Boolean = isLinking()

    fun isLinkActive(): Boolean = isLinking()

    fun isLinkReady(): Boolean = isLinking()

    fun isLinked(): Boolean = isLinking()

    fun isLinkAvailable(): Boolean = isLinking()

    /** The link-mic has seats for nine (LiveRoomService seats 0 to 8): a running link is the multi, square one. */
    fun isMultiLink(): Boolean = isLinking()

    fun isSquareLinking(): Boolean = isLinking()

    fun isSingleLink(): Boolean = !isMultiLink()

    /** A link or a PK takes the presenter. */
    fun isLinkBusy(): Boolean = isLinking() || isPking()

    /** The link waits while the presenter paused the live. */
    fun isLinkPaused(): Boolean = getRoomStatus() == LiveRoomStatus.LIVE_PAUSED

    fun isInLinkExpect(): Boolean = isLinking()

    fun isInOtherLinkExpect(): Boolean = isPking()

    fun isInGMatchExpect(): Boolean = cloudPkState

    /** No setting in the tree turns on the automatic link, the presenter's hidden id, OBS or a recruit house. */
    fun isAutoLinkEnabled(): Boolean = false

    fun isPresenterIdHidden(): Boolean = false

    fun isObsLive(): Boolean = false

    fun isRecruitHouse(): Boolean = false

    /** The viewer's link: its stream id (LinkAudienceBizHelper). */
    fun updateLinkId(linkId: String?) {
        this.linkId = linkId
    }

    fun getLinkSessionId(): String? = linkId

    /** The stream that mixes a game link (GameLinkBizHelper). */
    fun setPkMixStreamId(streamId: String?) {
        pkMixStreamId = streamId
    }

    fun setAnchorNotice(notice: String?) {
        anchorNotice = notice
    }

    /** The user guards the presenter, at this level (CommonBizHelper's guard update). */
    fun setGuardFlag(guard: Boolean) {
        this.guard = guard
    }

    fun setGuardLevel(level: Int) {
        guardLevel = level
    }

    /** The seq of the room's last message read (CommonBizHelper's history). */
    fun setLastMsgSeq(seq: Int) {
        lastMsgSeq = seq
    }

    /** The link is over: no link is open, no viewer linked. */
    fun clearLinkState() {
        linkOpen = false
        audienceLinking = false
        linkId = null
        pkMixStreamId = null
    }

    /** Forgets the room's stream and link, for the next room. */
    fun reset() {
        streamId = null
        clearLinkState()
        guard = false
        guardLevel = 0
        lastMsgSeq = 0
        anchorNotice = null
        cloudPkState = false
        reconnecting = false
        pkGuideShown = false
        liveHouseInfo = null
        gameType = LiveGameType.UnKnown
    }

    /** Forgets the room: it was left. */
    fun clearAll() {
        roomEntity = null
        reset()
    }

    /** Whether a daily task's award waits, as the task list last loaded it. */
    var hasTaskAward = false
        private set

    fun onTaskDataUpdated() {
        hasTaskAward = com.live.common.old.task.TaskManager.getInstance().hasNewTask()
    }
}
