/*
 * Routes one incoming live-room message by its type to one of the helpers held by LiveRoomService.
 * Every case in the when ends with a return, so those types never reach the shared tail. Most
 * cases read the message content with a safe cast and do nothing when the content has another
 * type. A few cases pass the cast result on even when it is null. Helpers are nullable, so a
 * matched message whose helper is absent is still consumed with no effect. The cloud PK cases
 * write the shared LiveLinkState.cloudPkState flag, and the treasure chest case reads the link
 * state.
 */
package com.live.service

import base.syncbox.model.live.linkmic.HungUpCallNotify
import base.syncbox.model.live.linkmic.LinkRoomNotify
import base.syncbox.model.live.linkmic.MultiLinkInfo
import base.syncbox.model.live.msg.LiveMsgBody
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveMsgType
import base.syncbox.model.live.pk.PkCloudBegin
import base.syncbox.model.live.pk.PkBeginNty
import base.syncbox.model.live.pk.PkEndNty
import base.syncbox.model.live.pk.PkReport
import base.syncbox.model.live.rank.RankChangeNty
import base.syncbox.model.live.rank.RankEntity
import base.syncbox.model.live.treasure.TreasureChestEntity
import com.live.event.ClearScreenEvent
import com.live.pk.model.PkNotice
import com.live.treasurechest.TreasureChestService
import com.lanvalix.event.bus.EventBus
import shared.data.model.family.FamilyRecruitInvite

/**
 * Message types matched below are consumed here and never reach the fallback at the end. Any other
 * type goes to the message list, then to the PK handler for the anchor and to the live handler for
 * the audience.
 */
internal fun dispatchLiveRoomMsg(liveMsg: LiveMsgEntity) {
    // Matching on msgType alone decides whether the tail runs at all, so adding a case here
    // removes that type from the message list and from the anchor and audience handlers.
    when (liveMsg.msgType) {
        LiveMsgType.LIVE_SEND_PK_GIFT,
        LiveMsgType.LIVE_SEND_PK_FREE_GIFT,
        LiveMsgType.LIVE_SEND_GIFT_TO_CALLER,
        LiveMsgType.LIVE_FREE_GIFT_TO_CALLER -> {
            // PK gifts and gifts to the caller pass false to handleGiftMsg, while the two ordinary
            // gift types below pass true.
            LiveRoomService.liveGiftHelper?.handleGiftMsg(liveMsg, false)
            return // 消息拦截
        }

        LiveMsgType.LIVE_SEND_GIFT,
        LiveMsgType.LIVE_FREE_GIFT -> {
            LiveRoomService.liveGiftHelper?.handleGiftMsg(liveMsg, true)
            return // 消息拦截
        }

        LiveMsgType.LIVE_BEGIN_PK -> {
            (liveMsg.content as? PkBeginNty)?.let {
                LiveRoomService.getPkBaseHelper()?.onPkBegin(it) // pk开始通知
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_END_PK -> {
            (liveMsg.content as? PkEndNty)?.let {
                LiveRoomService.getPkBaseHelper()?.onPkEnd(it) // pk结束通知
                // Only when showAnnounce is set does the same message also go to broadcast
                // handling, and only after onPkEnd has run.
                if (it.showAnnounce) {
                    LiveRoomService.liveGiftHelper?.handleBroadcastMsg(liveMsg)
                }
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_RANK_CHANGE -> {
            // The room's viewers, listed in the top panel, and their count.
            (liveMsg.content as? RankChangeNty)?.ranks?.let { ranks ->
                LiveRoomService.topPanelHelper?.getPanelFragment()?.apply {
                    // Each rank keeps its uin and avatar, and its contribution is widened to Long.
                    // The viewer count is the list size, so three ranks set a count of 3 and an
                    // empty list sets 0. A null ranks list or foreign content leaves the panel
                    // untouched.
                    updateRankList(ranks.map { RankEntity(it.uin, it.avatar, it.contribution.toLong()) })
                    setViewerCount(ranks.size)
                }
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_PK_REPORT -> {
            (liveMsg.content as? PkReport)?.let {
                LiveRoomService.getPkBaseHelper()?.onPkReport(it)
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_LINK_STREAM_CHANGED -> {
            // Unlike most cases, this passes the cast result on even when it is null, together
            // with a fixed label string.
            LiveRoomService.getLinkBaseHelper()?.handleMultiLinkNotify(
                liveMsg.content as? MultiLinkInfo,
                "连麦通知"
            )
            return // 消息拦截
        }

        LiveMsgType.LIVE_HUNGUP_CALL_NTY -> {
            (liveMsg.content as? HungUpCallNotify)?.let {
                LiveRoomService.getLinkBaseHelper()?.handleHungUpCallNotify(it)
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_LINK_MIC_CALL_SKIN_NTY -> {
            // A content that is not a LinkRoomNotify reaches updateLinkRoomInfo as null instead of
            // being skipped.
            LiveRoomService.getLinkBaseHelper()?.updateLinkRoomInfo(liveMsg.content as? LinkRoomNotify)
            return // 消息拦截
        }

        LiveMsgType.LIVE_LINK_MIC_STATUS_CHANGED -> {
            // The whole message is handed over without any cast.
            LiveRoomService.onSytaToStateMsg(liveMsg)
            return // 消息拦截
        }

        LiveMsgType.LIVE_CLOUD_PK_BEGIN_NTY -> {
            (liveMsg.content as? PkCloudBegin)?.let {
                // The flag is set only when the content is a PkCloudBegin, and it is set before
                // the PK users are updated.
                LiveLinkState.cloudPkState = true
                LiveRoomService.commonHelper?.updatePkUsers(
                    it.srcUser,
                    it.dstUser
                )
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_CLOUD_PK_END_NTY -> {
            // The flag is cleared without looking at the content, so any end notice turns cloud PK
            // off.
            LiveLinkState.cloudPkState = false
            return // 消息拦截
        }

        LiveMsgType.LIVE_PK_RESERVATION_NTY -> {
            (liveMsg.content as? PkNotice)?.let {
                LiveRoomService.pkAnchorHelper?.showPkNoticeTip(it)
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_CLEAR_SCREEN_NTY -> {
            EventBus.post(ClearScreenEvent())
            return // 消息拦截
        }

        LiveMsgType.LIVE_RECRUIT_FAMILY_INVITE_NTY -> {
            // A null from the cast is passed on, and showRecruitInvite returns early on null.
            LiveRoomService.audienceHelper?.showRecruitInvite(liveMsg.content as? FamilyRecruitInvite)
            return // 消息拦截
        }

        LiveMsgType.LIVE_PK_FIRST_GIFT -> {
            // pk界面上送首礼
            LiveRoomService.commonHelper?.showLiveMsg(liveMsg)
            return // 消息拦截
        }

        LiveMsgType.LIVE_WORLD_GIFT_NTY -> {
            LiveRoomService.liveGiftHelper?.handleWorldGiftMsg(liveMsg)
            return // 消息拦截
        }

        // The content is re-read as a LiveMsgBody and sent into commonHelper's own dispatch, not
        // into this function.
        LiveMsgType.LIVE_BROADCAST_FROM_BG -> {
            // 房间内广播
            LiveRoomService.commonHelper?.dispatchLiveMsg(
                liveMsg.getContentAs(
                    LiveMsgBody::class.java
                )
            )
            return // 消息拦截
        }

        LiveMsgType.LIVE_TREASURE_CHEST_BEGIN_NTY -> {
            (liveMsg.content as? TreasureChestEntity)?.let {
                // While LiveLinkState.isLinking() is true, the chest is dropped and the gift views
                // are not reset, yet the message is still consumed.
                if (!LiveLinkState.isLinking()) {
                    TreasureChestService.addChest(it)
                    LiveRoomService.liveGiftHelper?.resetGiftViews()
                }
            }
            return // 消息拦截
        }

        LiveMsgType.LIVE_GAME_BINGO_NTY -> {
            LiveRoomService.msgHelper?.handleBingoNty(liveMsg)
            return // 消息拦截
        }

        LiveMsgType.LIVE_LUCKYDRAW_NTY -> {
            // The two lucky draw types share one handler and differ only in the flag: false here
            // and true below.
            LiveRoomService.msgHelper?.handleLuckyDrawNty(liveMsg, false)
            return // 消息拦截
        }

        LiveMsgType.LIVE_LUCKYDRAW_NTY_MSG -> {
            LiveRoomService.msgHelper?.handleLuckyDrawNty(liveMsg, true)
            return // 消息拦截
        }

        LiveMsgType.LIVE_THIS_RANK_FIRSTLY_NTY -> {
            LiveRoomService.msgHelper?.showFirstEnterRank(liveMsg)
            return // 消息拦截
        }

        LiveMsgType.LIVE_BARRAGE_NTY -> {
            LiveRoomService.msgHelper?.showRoomBarrage(liveMsg)
            return // 消息拦截
        }
        else -> {}
    }

    // Fallback for every type not consumed above: the room's message list shows it.
    LiveRoomService.msgHelper?.sendMsgToProxy(liveMsg, false)
    // After the message list receives the message, the anchor side hands it to onPkMsg and the
    // audience side hands it to onLiveMsg, so each message takes exactly one of the two paths.
    if (LiveRoomService.isAnchor()) {
        LiveRoomService.onPkMsg(liveMsg)
    } else {
        LiveRoomService.onLiveMsg(liveMsg)
    }
}
