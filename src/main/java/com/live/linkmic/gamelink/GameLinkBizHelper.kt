/*
 * Runs the game-mode link-mic session. It keeps the joined users in a map keyed by uin and
 * publishes the local stream with a JSON extra-info string that carries the seat index, nickname,
 * avatar and mic flag. It also plays each remote user's stream into a view that the proxy
 * supplies. startGameLink covers the local user joining, and onStreamInfo covers remote users
 * arriving. Both register a LinkMicUser with the link base helper, store a GameLinkUser and bind
 * its view. Binding only happens while LiveLinkState reports the link as open. Several public
 * methods only forward to the proxy.
 */
package com.live.linkmic.gamelink

import android.util.LongSparseArray
import base.syncbox.model.live.linkmic.LinkMicStateNty
import base.syncbox.model.live.linkmic.LiveLinkMicStatus
import base.syncbox.model.live.opt.LiveOptInfo
import com.live.linkmic.model.LinkMicUser
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.LiveStreamInfo
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.util.LiveLogger
import com.live.util.LiveUtils
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.user.model.Title
import libx.android.common.JsonBuilder

class GameLinkBizHelper(proxy: GameLinkProxy) : BaseLiveBizHelperImpl<GameLinkProxy>(proxy) {
    var linking = false

    init {
        registerBus()
    }

    /**
     * Keyed by uin; put replaces any existing entry for the same uin, so repeated stream info for
     * one user overwrites it. It holds the local user as well as remote ones.
     */
    val gameLinkUsers = LongSparseArray<GameLinkUser>()

    /**
     * The fields are appended in this order, with type fixed at 1. The same builder is used both
     * at publish time and when the mic state later changes.
     */
    private fun buildGameJson(index: Int, nickname: String, avatar: String, micClosedByAnchor: Boolean): String {
        return JsonBuilder().run {
            append("type", 1)
            append("index", index)
            append("nickname", nickname)
            append("avatar", avatar)
            append("micClosedByAnchor", micClosedByAnchor)
            toString()
        }
    }

    /**
     * playUrl is not passed in; it is derived from streamId through LiveUtils.encodeUrl.
     */
    private fun createGameLinkUser(uin: Long, index: Int, avatar: String?, nickname: String?, streamId: String, micClosedByAnchor: Boolean): GameLinkUser {
        val user = GameLinkUser()
        user.uin = uin
        user.index = index
        user.avatar = avatar
        user.nickname = nickname
        user.streamId = streamId
        user.playUrl = LiveUtils.encodeUrl(streamId)
        user.micClosedByAnchor = micClosedByAnchor
        return user
    }

    private fun getGameLinkUser(uin: Long): GameLinkUser? {
        return gameLinkUsers[uin]
    }

    /**
     * Returns without doing anything unless the link state is open. The proxy is asked for a
     * container for every user, including the local one, but playback starts only for other users,
     * because the local stream is published rather than played.
     */
    private fun bindGameLinkView(user: GameLinkUser) {
        if (!LiveLinkState.isOpen()) return
        val container = proxy.getGameLinkVideoView(user)
        if (user.uin != ProfileSourceHelper.currentUid()) {
            LiveRoomService.streamManager?.startPlayStream(user.streamId, container.textureView, false)
        }
    }

    /**
     * The order matters: setOpen(true) runs before bindGameLinkView. If it ran later, the bind
     * would return early and no view would be set up.
     */
    fun startGameLink(streamId: String, index: Int) {
        // 设置连麦用户
        val user = LinkMicUser(ProfileSourceHelper.currentUid(), CurrentUserProvider.getCurrentUser()?.displayName, CurrentUserProvider.getAvatar(), streamId)
        user.setGameLink(true)
        user.setTitleCode((CurrentUserProvider.getCurrentUser()?.nobleTitle ?: Title.Civilians).code)
        user.setLinkStatus(LiveLinkMicStatus.LINK_MIC_STATUS_LINKING)
        LiveRoomService.getLinkBaseHelper()?.addLinkedUser(ProfileSourceHelper.currentUid(), user)
        // 设置连麦中数据
        LiveLinkState.setPkMixStreamId(streamId)
        LiveLinkState.setOpen(true)
        // 开始推流
        val streamManager = LiveRoomService.streamManager
        // This is false when streamManager is null or when publishing reports failure.
        val isStartPush = streamManager?.startPublishStream(streamId, buildGameJson(index, (CurrentUserProvider.getCurrentUser()?.displayName ?: ""), CurrentUserProvider.getAvatar(), false), "游戏连麦开始推流") ?: false
        // 开始游戏连麦--更新游戏连麦信息
        val gameLinkUser = createGameLinkUser(ProfileSourceHelper.currentUid(), index, CurrentUserProvider.getAvatar(), CurrentUserProvider.getCurrentUser()?.displayName, streamId, false)
        // The local user is stored and bound even when the push failed.
        gameLinkUsers.put(gameLinkUser.uin, gameLinkUser)
        bindGameLinkView(gameLinkUser)
        // 推流未开始时结束连麦
        if (!isStartPush) {
            LiveRoomService.linkAudienceHelper?.stopSytaTo("handleAudiencePushGame")
        }
    }

    /**
     * Does nothing unless the local user already has an entry, which exists after startGameLink,
     * and the notification carries a mic value. Muting combines both flags: micClosed false with
     * micClosedByAnchor true still mutes. The published JSON receives the reported micClosed
     * value, not the combined one.
     */
    fun onDeviceStatusChanged(nty: LinkMicStateNty) {
        LiveLogger.log("SytaTo", "收到麦克风/摄像头状态改变通知(gameMode)：$nty")
        getGameLinkUser(ProfileSourceHelper.currentUid())?.also { user ->
            nty.micClosed()?.also { micClosed ->
                val close = micClosed || user.micClosedByAnchor
                LiveRoomService.streamManager?.setMicMuted(close)
                val json = buildGameJson(user.index, (CurrentUserProvider.getCurrentUser()?.displayName ?: ""), CurrentUserProvider.getAvatar(), micClosed)
                LiveRoomService.streamManager?.updateStreamExtraInfo(json)
            }
        }
    }

    fun checkGameLinkUser(gameLinkUser: GameLinkUser): Boolean {
        return proxy.checkGameLinkUser(gameLinkUser)
    }

    fun removeGameLinkUser(uin: Long) {
        proxy.removeGameLinkUser(uin)
    }

    fun refreshGameLinkViews() {
        // Returns early when the link is closed or no users are stored.
        if (!LiveLinkState.isOpen() || gameLinkUsers.size() <= 0) return
        for (i in 0 until gameLinkUsers.size()) {
            val gameLinkUser = gameLinkUsers.valueAt(i) as GameLinkUser
            bindGameLinkView(gameLinkUser)
        }
    }

    fun notifyStreamState(isRecreate: Boolean, liveId: String) {
        proxy.notifyStreamState(isRecreate, liveId)
    }

    fun applyLiveOption(option: LiveOptInfo) {
        proxy.applyLiveOption(option)
    }

    /**
     * Handles a remote user: the user is always stored and registered with the link helper. The
     * view is bound only in game-link mode, and even then only if the link is open.
     */
    fun onStreamInfo(streamInfo: LiveStreamInfo) {
        val gameLinkUser = createGameLinkUser(streamInfo.uin(), streamInfo.index(), streamInfo.avatar(), streamInfo.nickname(), streamInfo.streamId(), streamInfo.micClosedByAnchor())
        gameLinkUsers.put(streamInfo.uin(), gameLinkUser)
        val sytaToUser = LinkMicUser(streamInfo.uin(), streamInfo.nickname(), streamInfo.streamId())
        LiveRoomService.getLinkBaseHelper()?.addLinkedUser(streamInfo.uin(), sytaToUser)
        if (LiveLinkState.isGameLinkMode()) {
            bindGameLinkView(gameLinkUser)
        }
    }

    fun onLiveStreamInfo(liveStreamInfo: LiveStreamInfo) {
        // Stream info that is not in game mode is ignored.
        if (liveStreamInfo.isGameMode()) {
            notifyStreamState(liveStreamInfo.isRecreate(), liveStreamInfo.liveId())
        }
    }

    /**
     * Only the linking flag is cleared; gameLinkUsers and the link state are left unchanged.
     */
    override fun reset() {
        linking = false
    }
}
