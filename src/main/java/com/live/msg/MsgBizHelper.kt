/*
 * Routes live-room notifications (lucky draw, turnplate and bingo) either to the message list
 * behind the proxy or to LiveRoomService.liveGiftHelper. It also wraps the proxy's message-area
 * calls. Every gift-helper call is skipped when that helper is null, and content of an unexpected
 * type is dropped without any effect.
 */
package com.live.msg

import base.syncbox.model.live.game.LiveGameBingo
import base.syncbox.model.live.luckydraw.LuckyDrawNty
import base.syncbox.model.live.luckydraw.TurnplateNty
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.room.NtyType
import com.live.common.ui.turnplate.TurnplateHelper
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.LiveRoomListener2
import com.live.util.LiveLogger

class MsgBizHelper(proxy: LiveRoomListener2) : BaseLiveBizHelperImpl<LiveRoomListener2>(proxy) {

    /**
     * isTurnplate selects how the content is parsed. A false value reads it as LuckyDrawNty, which
     * goes to the broadcast path when showBroadcast is set and to the presenter message otherwise.
     * A true value reads it as TurnplateNty, which reaches the message list only for types that
     * TurnplateHelper accepts.
     */
    fun handleLuckyDrawNty(
        msg: LiveMsgEntity?, isTurnplate: Boolean
    ) {
        if (msg == null) return
        if (!isTurnplate) {
            val luckyDrawNty = msg.getContentAs(LuckyDrawNty::class.java)
            if (luckyDrawNty != null) {
                if (luckyDrawNty.showBroadcast) {
                    LiveRoomService.liveGiftHelper?.handleBroadcastMsg(msg)
                } else {
                    LiveRoomService.liveGiftHelper?.addPresenterMsg(msg)
                }
            }

        } else {
            val turnplateNty = msg.getContentAs(TurnplateNty::class.java)
            if (turnplateNty != null && TurnplateHelper.shouldShowMsg(turnplateNty.type)) {
                sendMsgToProxy(msg, false)
            }
        }

    }

    fun handleBingoNty(msg: LiveMsgEntity?) {
        if (msg != null && msg.content != null &&
            msg.content is LiveGameBingo) {
            val content = msg.content as LiveGameBingo
            // Normal bingo notices go only to the message list. Barrage notices go to the message
            // list and are also posted through the gift helper. Any other type is ignored.
            if (content.ntyType == NtyType.NtyTypeNormal.code ||
                content.ntyType == NtyType.NtyTypeBarrage.code) {
                sendMsgToProxy(msg, false)
            }
            if (content.ntyType == NtyType.NtyTypeBarrage.code) {
                LiveRoomService.liveGiftHelper?.postLiveMsg(msg)
            }
        }
    }

    fun showRoomBarrage(msgEntity: LiveMsgEntity) {
        LiveLogger.debug("MSG", "直播间通用弹幕:fromId:${msgEntity.senderUid};fromName:${msgEntity.fromName}")
        LiveRoomService.liveGiftHelper?.addGiftBroadcast(msgEntity)
    }

    /**
     * This notice is shown in two places: as a message-list entry and as a gift-helper message.
     */
    fun showFirstEnterRank(msgEntity: LiveMsgEntity) {
        LiveLogger.debug("MSG", "首次进入本场榜通知:fromId:${msgEntity.senderUid};fromName:${msgEntity.fromName}")
        sendMsgToProxy(msgEntity, false)

        LiveRoomService.liveGiftHelper?.showLiveGiftMsg(msgEntity)
    }

    fun isProxyReady(): Boolean {
        return proxy.isReady()
    }

    /**
     * Every message this class routes to the list passes independent as false.
     */
    fun sendMsgToProxy(msg: LiveMsgEntity?, independent: Boolean) {
        proxy.onNewMessage(msg, independent)
    }

    /**
     * Hands an update for an existing message to the proxy, with removeOld passed through
     * unchanged.
     */
    fun sendRankMsgToProxy(msg: LiveMsgEntity?, removeOld: Boolean) {
        proxy.onMsgUpdated(msg, removeOld)
    }

    fun refreshMsgList(list: List<LiveMsgEntity>?) {
        proxy.onMessagesUpdated(list)
    }

    fun refreshProxy() {
        proxy.updateMessageMargin()
    }

    /**
     * Forwards both values to the proxy's PK win-combo display.
     */
    fun setProxyState(flag: Boolean, type: Int) {
        proxy.updatePkWinCombo(flag, type)
    }

    /** The message area as a PK (or multi-link) room lays it out, or as a plain room. */
    fun setMsgStyle(pkStyle: Boolean) {
        proxy.updateMsgAreaParams(pkStyle)
    }

    /** The message area shown or hidden, its margin laid out again for the room's current views. */
    fun updateMsgLayout(visible: Boolean, @Suppress("UNUSED_PARAMETER") offset: Int) {
        // Visibility is set before the margin is recomputed, so the margin reflects the area's new
        // state.
        setProxyVisible(visible)
        proxy.updateMessageMargin()
    }

    fun setProxyVisible(visible: Boolean) {
        if (visible) proxy.showMessageArea() else proxy.hideMessageArea()
    }

    /**
     * Shows or hides the proxy's new-message hint according to flag.
     */
    fun setProxyFlag(flag: Boolean) {
        proxy.showNewMessageHint(flag)
    }
}
