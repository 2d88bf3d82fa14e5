/*
 * Audience-side PK logic. It reacts to room status changes, PK start and end, stream checks and
 * user changes by updating the proxy's paused, connecting and cover states. It starts or stops
 * playback of this room's stream and the opposing room's stream, and it hands user info and
 * overlay control to LiveRoomService.audienceHelper. Each override defers to the base helper
 * first, and in the Boolean-returning ones a true result from the base ends handling there.
 */
package com.live.pk

import base.syncbox.model.live.pk.PkInfo
import base.syncbox.model.live.pk.PkUserInfo
import base.syncbox.model.live.room.LiveRoomStChangeEntity
import base.syncbox.model.live.room.LiveRoomStatus
import base.syncbox.packet.sync.ChatSyncManager
import com.live.bottommenu.giftpanel.event.GiftPanelEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.PkAudienceProxy
import com.live.util.LiveLogger
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.data.user.model.UserInfo
import event.bus.annotation.EventSubscribe

class PkAudienceBizHelper(proxy: PkAudienceProxy) : PkBaseBizHelper<PkAudienceProxy>(proxy) {

    private var opposite = false
    /**
     * Once the base PK-end handling is done, a paused room also shows the audience invite entry.
     */
    override fun handlePkEndLogic(needShowTip: Boolean) {
        super.handlePkEndLogic(needShowTip)
        if (LiveLinkState.getRoomStatus() == LiveRoomStatus.LIVE_PAUSED) {
            LiveRoomService.audienceHelper?.showInviteEntry()
        }
    }

    override fun onRoomStatusChanged(st: LiveRoomStChangeEntity): Boolean {
        if (super.onRoomStatusChanged(st)) return true
        // Status changes for any other room are left unhandled.
        if (st.roomIdentity?.roomId != getRoomId()) return false
        when (st.roomStatus) {
            LiveRoomStatus.Broadcasting -> {
                // When broadcasting resumes, the paused state is cleared and this room's stream is
                // played again. The method still returns false after doing so.
                proxy.updatePausedState(false, true)
                playStream(false)
            }
            LiveRoomStatus.LIVE_PAUSED -> { // 正式直播暂停了
                proxy.updatePausedState(true, true)
                return true
            }
            else -> return false
        }
        return false
    }

    //更新用户信息
    override fun onMeUserChanged(userInfo: UserInfo) {
        LiveRoomService.audienceHelper?.bindUser(userInfo, null)
    }

    //更新用户信息
    override fun onOppositeUserChanged(userInfo: UserInfo) {
        LiveRoomService.audienceHelper?.bindUser(userInfo, null)
    }

    //更新对方用户信息
    override fun onPkAudienceChanged(pkMemberInfo: PkUserInfo) {
        // The viewer's own uid is skipped, so only other PK members are bound.
        if (pkMemberInfo.getUid() != ProfileSourceHelper.getMeUid()) {
            LiveRoomService.audienceHelper?.bindUser(null, pkMemberInfo)
        }
    }

    override fun checkPkStream(streamId: String): Boolean {
        if (super.checkPkStream(streamId)) return true
        // A check for this room's own stream clears the connecting state on the own-side slot.
        // That is the same true flag startPk uses for getStreamId.
        if (streamId == getStreamId()) {
            proxy.updateConnectingState(false, true)
            return true
        }
        return false
    }


    override fun onPkInfoUpdated(pkInfo: PkInfo?) {
        // Null info, or info in neither single nor team PK, is ignored completely, and the base
        // handler is not called. The overlay is dismissed only once the base reports PK or
        // punishment.
        if (pkInfo != null && (pkInfo.isPking() || pkInfo.isTeamPking())) {
            super.onPkInfoUpdated(pkInfo)
            if (isInPkOrPunish()) {
                LiveRoomService.audienceHelper?.dismissOverlay()
            }
        }
    }

    override fun startPk(again: Boolean, multi: Boolean) {
        super.startPk(again, multi)
        with(proxy) {
            // Only the first single PK sets the slot states. A paused room shows paused and closes
            // all panels. Otherwise each slot shows connecting until its stream's first frame has
            // rendered.
            if (!again && !multi) {
                if (LiveLinkState.getRoomStatus() == LiveRoomStatus.LIVE_PAUSED) {
                    updatePausedState(true, true)
                    LiveRoomService.commonHelper?.closeAllPanels()
                } else {
                    updateConnectingState(
                        !LiveRoomService.hasFirstFrameRendered(getStreamId()),
                        true
                    )
                }
                updateConnectingState(
                    !LiveRoomService.hasFirstFrameRendered(getOppositeStreamId()),
                    false
                )
            }
            // The proxy is notified of the PK state on every start, including repeat and multi
            // starts.
            onPkStateChanged(true, getPkType())
        }
        // Repeat starts keep the streams already playing. A first start, multi included, plays
        // both streams, refreshes the PK audience and resumes the audience helper.
        if (!again) { //非再次PK
            playStream(false)
            playStream(true)
            updatePkAudience()
            LiveRoomService.audienceHelper?.resume()
        }
    }

    override fun removePunishTimer(removeTeamPk: Boolean) {
        LiveLogger.debug("PK", "endPk----->")
        super.removePunishTimer(removeTeamPk)
        // Ending stops only the opposing stream. This room's own stream keeps playing.
        LiveRoomService.streamManager?.stopPlayStream(getOppositeStreamId())
        LiveRoomService.audienceHelper?.resume()
        proxy.onPkStateChanged(false, getPkType())
    }

    override fun addMessageListener() {
        super.addMessageListener()
        // Registration and removal pass the same companion list, so the listener is removed with
        // the same event types it was added with.
        ChatSyncManager.getInstance().addListener(this, eventTypes)
    }

    override fun removeMessageListener() {
        super.removeMessageListener()
        ChatSyncManager.getInstance().removeListener(this, eventTypes)
    }

    @EventSubscribe
    override fun onGiftPanelEvent(event: GiftPanelEvent) {
        super.onGiftPanelEvent(event)
    }

    override fun setPkFlag(again: Boolean) {
        super.setPkFlag(again)
        // The cover state is set from the same again flag passed to the base.
        proxy.updateCoverState(again)
    }


    protected fun playStream(isOpposite: Boolean) {
        LiveLogger.info(
            "PK",
            "playStream:isOpposite=" + isOpposite
        )
        // The opposing stream plays in the opposing anchor view with false as the last argument.
        // This room's stream plays in the own view with true.
        if (isOpposite) {
            LiveRoomService.streamManager?.startPlayStream(getOppositeStreamId(), proxy.getOppositeAnchorTextureView(), false)
        } else {
            LiveRoomService.streamManager?.startPlayStream(getStreamId(), proxy.getMyTextureView(), true)
            LiveLogger.info(
                "PK",
                "playStream:streamId=${getStreamId()};${proxy.getMyTextureView()}"
            )
        }

    }

    fun updateAnchorInfo(uid: Long, streamId: String?, name: String?, avatar: String?, bg: String?) {
        proxy.setAnchorInfo(uid, streamId, name, avatar, bg)
    }

    fun isOpposite(): Boolean {
        return opposite
    }

    companion object {
        private val eventTypes = listOf<Int>()
    }

    /**
     * registerBus runs last, so the again flag and handler are already set before any bus event is
     * delivered.
     */
    init {
        setAgain(false)
        handler = PkBaseBizHelper.WeakHandler(this)
        registerBus()
    }
}
