/*
 * Routes live-room messages to the room proxy and to the shared helpers reached through
 * LiveRoomService, deciding for each how it is shown. The central path is handleGiftMsg: it
 * updates free-gift text and panel state, link, PK and charm side effects and lucky-gift rewards,
 * then picks how the gift is drawn from its gift type. The other public entry points cover text,
 * danmu, megaphone, world-gift, room-event effect and raising-flag messages, and most of them pass
 * the message straight to one proxy call. Two helpers are created lazily and kept for reuse: one
 * for magic-face gifts, which reports back through the MagicGiftHelper.Listener callbacks, and one
 * for the raising-flag effect. Both are released when the live room is destroyed.
 */
package com.live.gift

import android.graphics.Bitmap
import app.image.loader.ImageLoaderHelper
import app.stat.charm.CharmReporter
import base.common.utils.ObjectUtils
import base.image.loader.options.ImageSourceType
import base.okhttp.download.service.downloadLiveGift
import base.sys.config.api.ApiImageConstants
import base.syncbox.model.live.LiveBroadcastNty
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.event.LiveCharmEvent
import base.syncbox.model.live.game.GameResultNty
import base.syncbox.model.live.game.PluginGameNty
import base.syncbox.model.live.gift.GiftBroadcastEntity
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LiveFreeGiftMsgEntity
import base.syncbox.model.live.gift.LiveGiftAttrType
import base.syncbox.model.live.gift.LiveGiftEntity
import base.syncbox.model.live.gift.LiveGiftType
import base.syncbox.model.live.gift.LiveMagicGiftEntity
import base.syncbox.model.live.gift.LuckyGiftItem
import base.syncbox.model.live.gift.LuckyGiftNty
import base.syncbox.model.live.gift.WorldGiftNty
import base.syncbox.model.live.luckydraw.LuckyDrawNty
import base.syncbox.model.live.msg.DanmuMsgContent
import base.syncbox.model.live.msg.LiveMsgBody
import base.syncbox.model.live.msg.LiveMsgEntity
import base.syncbox.model.live.msg.LiveMsgType
import base.syncbox.model.live.pk.PkEndNty
import base.syncbox.model.live.rank.RankNty
import base.syncbox.model.live.room.LiveHourRankNty
import base.syncbox.model.live.room.NtyType
import base.syncbox.model.live.room.RoomEventNty
import base.syncbox.model.live.room.RoomNtyBase
import base.syncbox.model.live.room.RoomStateNty
import base.syncbox.model.live.superwinner.SuperWinnerNty
import com.live.common.old.bean.GiftContentWrapper
import base.net.minisock.convert.LiveUserInfo
import com.live.common.old.bean.gift.GiftBitmapData
import com.live.common.old.bean.gift.GiftResult
import com.live.common.ui.raisingflag.RaisingFlagHelper
import com.live.common.ui.raisingflag.model.RaisingFlagEffect
import com.live.common.ui.redpacket.model.RedPacketNty
import com.live.gift.util.DynamicGiftUtil
import com.live.gift.effect.MagicGiftHelper
import com.live.linkmic.event.LinkedUserEvent
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.BaseLiveBizHelperImpl
import com.live.service.arc.LiveBizProxy2
import com.live.util.LiveDebugDesc
import com.live.util.LiveEffectUtils
import com.live.util.LiveLogger
import com.lanvalix.event.bus.EventBus
import com.lanvalix.biz.user.profile.ProfileSourceHelper
import com.lanvalix.md.task.utils.TaskUtil
import libx.android.media.bitmap.isValidBitmap

class LiveGiftBizHelper(proxy: LiveBizProxy2) : BaseLiveBizHelperImpl<LiveBizProxy2>(proxy), MagicGiftHelper.Listener {
    /**
     * Created on the first anchor-side magic gift, with this class set as its listener, and reused
     * after that; it stays null for viewers.
     */
    private var magicGiftHelper: MagicGiftHelper? = null
    /**
     * Created on the first showRaisingFlag call and reused; it is released, but not cleared, when
     * the room is destroyed.
     */
    private var raisingFlagHelper: RaisingFlagHelper? = null

    override fun onLiveRoomDestroyed() {
        super.onLiveRoomDestroyed()
        // Both helpers are optional, so a room that never showed a raising flag or a magic gift
        // skips these calls through the null checks.
        releaseRaisingFlag()
        magicGiftHelper?.release()
    }

    fun addGiftBroadcast(liveMsgEntity: LiveMsgEntity?) {
        proxy.onLiveMsgHidden(liveMsgEntity)
    }

    // A barrage or gift-notice text of the message list flies over the room as the common barrage
    fun handleTextMsg(liveMsgEntity: LiveMsgEntity) {
        proxy.onLiveMsgHidden(liveMsgEntity)
    }

    // 添加弹幕
    fun addDanmu(liveMsgEntity: LiveMsgEntity?) {
        // Any other content type, and a null message, is dropped with no log entry.
        if (null != liveMsgEntity && liveMsgEntity.content is DanmuMsgContent) {
            LiveLogger.debug("添加弹幕：" + liveMsgEntity)
            proxy.onLiveMsgAppended(liveMsgEntity)
        }
    }

    fun postLiveMsg(liveMsgEntity: LiveMsgEntity) {
        proxy.onLiveMsgReceived(liveMsgEntity)
    }

    fun addPresenterMsg(liveMsgEntity: LiveMsgEntity?) {
        proxy.onLiveMsgQueued(liveMsgEntity)
    }

    private fun handleSelfPkGift(senderUid: Long, giftInfo: GiftInfo) {
        // Runs only when the gift is an eliminate gift sent by the current user. It then clears
        // the PK label, and only while the PK helper reports a punishing phase.
        if (GiftInfo.isEliminateGift(giftInfo) && senderUid == ProfileSourceHelper.getMeUid()) {
            val pkHelper = LiveRoomService.getPkBaseHelper()
            if (pkHelper != null && pkHelper.isPunishing()) LiveRoomService.getPkBaseHelper()?.updatePkLabel(null)
        }
    }

    private fun sendCharmMsg(liveMsgEntity: LiveMsgEntity, giftProto: LiveGiftEntity) {
        // Builds the charm user from the message. The charm is reported under the sender's uid
        // only when that user is the current user, but the level-up tip is shown to everyone.
        val charmInfo = LiveUserInfo.buildFromMsg(liveMsgEntity, giftProto.senderName, giftProto.senderUid)
        if (charmInfo != null) {
            if (ProfileSourceHelper.isSelf(charmInfo.uid)) CharmReporter.report(giftProto.senderUid)
            LiveRoomService.commonHelper?.showLevelUpTips(charmInfo)
        }
    }

    private fun sendUpCharmMsg(giftProto: LiveGiftEntity) {
        // Sets the top panel grade from upCharm first, then shows a level-up tip built from the
        // presenter's uid, nickname and avatar.
        val topPanelHelper = LiveRoomService.topPanelHelper
        topPanelHelper?.setPanelGrade(giftProto.upCharm)
        val commonHelper = LiveRoomService.commonHelper
        if (commonHelper != null) {
            val info = LiveUserInfo.buildCharmUser(LiveRoomService.presenterUid, LiveLinkState.getAnchorNickname(), LiveLinkState.getAnchorAvatar(), giftProto.upCharm)
            commonHelper.showLevelUpTips(info)
        }
    }

    /**
     * Null and empty lists return at once, and that early return keeps the later removeAt(0) from
     * running on an empty list.
     */
    private fun sendLuckyGiftRewards(liveMsgEntity: LiveMsgEntity, list: List<LuckyGiftItem>?) {
        if (list == null || list.isEmpty()) return
        // PK gift rewards are expanded only for the current user's own sends; other senders' PK
        // rewards are not shown.
        if (liveMsgEntity.msgType == LiveMsgType.LIVE_SEND_PK_GIFT && !ProfileSourceHelper.isSelf(liveMsgEntity.senderUid)) return
        val msgList = ArrayList<LiveMsgEntity>()
        for (item in list) {
            // Each reward copies the sender fields, extra, msgId and flag of the source message,
            // and only the content is replaced by the reward item.
            val entity = LiveMsgEntity()
            entity.msgType = LiveMsgType.LIVE_LUCKY_GIFT_REWARD
            entity.senderUid = liveMsgEntity.senderUid
            entity.fromName = liveMsgEntity.fromName
            entity.avatar = liveMsgEntity.avatar
            entity.level = liveMsgEntity.level
            entity.role = liveMsgEntity.role
            entity.identity = liveMsgEntity.identity
            entity.badge = liveMsgEntity.badge
            entity.tag = liveMsgEntity.tag
            entity.content = item
            entity.extra = liveMsgEntity.extra
            entity.msgId = liveMsgEntity.msgId
            entity.flag = liveMsgEntity.flag
            msgList.add(entity)
        }
        proxy.setMsgList(msgList)
        val msgHelper = LiveRoomService.msgHelper
        if (msgHelper != null && msgHelper.isProxyReady()) {
            msgHelper.setProxyFlag(true)
        }
        // The first reward is sent at once. For example, with three rewards, one goes to
        // sendRankMsgToProxy and the other two are refreshed together after 5000 ms. With no
        // msgHelper nothing is removed, so all three wait for the delayed task.
        val msgHelper2 = LiveRoomService.msgHelper
        if (msgHelper2 != null) {
            msgHelper2.sendRankMsgToProxy(msgList.removeAt(0), false)
        }
        if (!msgList.isEmpty()) {
            val commonHelper = LiveRoomService.commonHelper
            val handler = commonHelper?.handler
            // Nothing is posted when commonHelper or its handler is missing, so the remaining
            // rewards are then not shown.
            handler?.postDelayed(DelayedMsgListTask(msgList), 5000L)
        }
    }

    // 处理Broadcast消息, 展示在大喇叭中
    fun handleBroadcastMsg(liveMsgEntity: LiveMsgEntity?) {
        if (null == liveMsgEntity) return
        var roomIdentity: RoomIdentityEntity? = null
        // A missing content or a missing current room identity ends handling quietly, before the
        // type check is reached.
        val content = liveMsgEntity.content ?: return
        roomIdentity = LiveLinkState.getRoomIdentity()
        if (null == roomIdentity) return
        if (content !is RoomNtyBase && content !is LiveBroadcastNty
            && content !is PluginGameNty && content !is RedPacketNty
            && content !is RankNty && content !is RoomStateNty
            && content !is PkEndNty && content !is LiveHourRankNty
            && content !is LuckyDrawNty && content !is SuperWinnerNty
            && content !is GameResultNty && content !is LuckyGiftNty
            && content !is GiftBroadcastEntity
        ) {
            LiveLogger.warn("Gift", "不支持的大喇叭消息:" + liveMsgEntity.msgType)
            return
        }
        // The checks run in order, so a supported type can still be dropped here by its own flag:
        // a draw without showBroadcast, a PK end without showAnnounce, or an invalid lucky-gift
        // notice.
        if (content is LuckyDrawNty && !content.showBroadcast) {
            LiveLogger.warn("Gift", "此幸运抽奖不需要展示为大喇叭，liveMsgEntity.content = $content")
            return
        }
        if (content is PkEndNty && !content.showAnnounce) {
            LiveLogger.warn("Gift", "Pk结束不需要显示播报")
            return
        }
        if (content is LuckyGiftNty && !content.isValid) {
            LiveLogger.warn("Gift", "无效的幸运礼物大喇叭消息")
            return
        }
        // A bingo plugin notice never reaches the megaphone. Viewers get it as an ordinary live
        // message through postLiveMsg, and the anchor gets nothing.
        if (content is PluginGameNty && content.ntyType == NtyType.NtyTypePluginGameBingo.code) {
            LiveLogger.warn("Gift", "非游戏直播间, 游戏中奖插件")
            if (!LiveLinkState.isAnchor()) postLiveMsg(liveMsgEntity)
            return
        }
        proxy.showMegaphoneMsg(liveMsgEntity, roomIdentity)
    }

    fun showLiveGiftMsg(liveMsgEntity: LiveMsgEntity?) {
        proxy.onLiveMsgRevoked(liveMsgEntity)
    }

    fun resetGiftViews() {
        proxy.clearGiftGroup()
    }

    // Room identity from the PK helper, or of the current room
    fun getRoomIdentity(fromPk: Boolean): RoomIdentityEntity? {
        // Returns null when fromPk is set but no PK helper exists, or when the helper has no room
        // of its own.
        val identity: RoomIdentityEntity?
        if (fromPk) {
            val pkHelper = LiveRoomService.getPkBaseHelper()
            identity = pkHelper?.getMyRoom()
        } else {
            identity = LiveLinkState.getRoomIdentity()
        }
        return identity
    }

    fun handleGiftEffectMsg(msg: LiveMsgBody) {
        val roomEventNty = msg.findEntity(RoomEventNty::class.java)
        if (roomEventNty != null) {
            // Any Throwable thrown while loading the effect is logged and treated as no effect, so
            // the method simply shows nothing.
            val giftResult: GiftResult? = try {
                DynamicGiftUtil.loadGiftEffectFromUrl(roomEventNty.effectUrl)
            } catch (te: Throwable) {
                LiveLogger.error("Gift", te)
                null
            }
            if (giftResult != null && giftResult.isValid && null != giftResult.bitmapData) {
                val bitmapData = giftResult.bitmapData
                // The event's URL is written onto the bitmap data before the special effect is
                // shown.
                bitmapData.url = roomEventNty.effectUrl
                proxy.showSpecialEffect(bitmapData)
            }
        }
    }

    // 全球礼物
    fun handleWorldGiftMsg(msg: LiveMsgEntity?) {
        val nty = if (msg == null) null else msg.content
        if (msg == null || nty !is WorldGiftNty) {
            LiveLogger.warn("Gift", "非法的世界礼物消息...")
            return
        }
        val identity = LiveLinkState.getRoomIdentity()
        if (null == identity) return
        // Only viewers see the world-gift megaphone, and only for gifts sent by someone else; the
        // anchor never sees it here.
        if (!LiveRoomService.isAnchor && nty.uin != LiveLinkState.myUid()) {
            proxy.showMegaphoneMsg(msg, identity)
        }
    }

    // 魔法表情礼物动画播放
    fun handleMagicGift(giftWrapper: GiftContentWrapper?, liveGiftMix: LiveGiftMix?) {
        if (null == giftWrapper || null == liveGiftMix) return
        // Bitmap content is animated only while LiveDebugDesc is enabled. Magic-gift content is
        // handled below, on the anchor side only.
        if (giftWrapper.content is GiftBitmapData) {
            if (LiveDebugDesc.isEnabled) {
                proxy.showGiftAnimation(giftWrapper, liveGiftMix)
            }
        }
        if (LiveRoomService.isAnchor && giftWrapper.content is LiveMagicGiftEntity) {
            // The helper is made once and gets its listener at that point, so later calls reuse
            // the same instance and the same callbacks.
            var helper = magicGiftHelper
            if (null == helper) {
                helper = MagicGiftHelper()
                magicGiftHelper = helper
                helper.setListener(this)
            }
            helper.start(giftWrapper.content as LiveMagicGiftEntity, liveGiftMix)
        }
    }

    private fun showDrawnGift(previewImage: String, drawnData: String, li: LiveMsgEntity, animFlag: Boolean) {
        // The preview path is used only while debug is enabled and drawn data is present. On
        // success it shows the gift with the bitmap and animation on, whatever animFlag says; on
        // failure it shows no bitmap with animation off and reports the failed uri.
        if (LiveDebugDesc.isEnabled && !ObjectUtils.isEmpty(drawnData)) {
            ImageLoaderHelper.loadImage(ApiImageConstants.buildImageUrl(previewImage, ImageSourceType.ORIGIN_IMAGE), object : ImageLoaderHelper.ImageLoadListener {
                override fun onImageResult(bitmap: Bitmap, width: Int, height: Int, uri: String) {
                    if (isValidBitmap(bitmap)) {
                        val data = GiftBitmapData()
                        data.setData(bitmap, drawnData)
                        proxy.showGift(li, data, true)
                        return
                    }
                    // A bitmap that loads but fails isValidBitmap takes the same route as a load
                    // failure.
                    onImageFail(uri)
                }

                override fun onImageFail(uri: String) {
                    proxy.showGift(li, null, false)
                    ImageLoaderHelper.reportImageFail(uri)
                }
            })
        } else {
            proxy.showGift(li, null, animFlag)
        }
    }

    override fun onMagicGiftStart(entity: LiveMagicGiftEntity?) {
        // Applies the magic gift as a face effect through the beauty helper, if one exists.
        LiveRoomService.beautyHelper?.applyFaceGift(entity)
    }

    override fun onMagicGiftEnd(entity: LiveMagicGiftEntity?, liveGiftMix: LiveGiftMix?) {
        // Clears the face effect and marks the gift mix as ended, so the mix can move on past this
        // gift.
        LiveRoomService.beautyHelper?.applyFaceGift(null)
        liveGiftMix?.setEnd()
    }

    fun showRaisingFlag(msg: LiveMsgBody) {
        // The effect may be null when the body carries none, and it is passed to the helper as it
        // is.
        val effect = msg.findEntity(RaisingFlagEffect::class.java)
        LiveLogger.warn("Gift", "升国旗的展示效果:$effect")
        var helper = raisingFlagHelper
        if (null == helper) {
            helper = RaisingFlagHelper()
            raisingFlagHelper = helper
        }
        val commonHelper = LiveRoomService.commonHelper
        val activity = commonHelper?.getActivity()
        // The helper is created even when there is no activity, but it is only shown when
        // commonHelper supplies one.
        if (null != activity) {
            helper.show(activity, effect)
        }
    }

    fun releaseRaisingFlag() {
        raisingFlagHelper?.release()
    }

    // ########################################## 开始处理礼物消息 ##########################################
    fun handleGiftMsg(liveMsgEntity: LiveMsgEntity, isNeedNotice: Boolean) {
        LiveLogger.warn("Gift", "handleGiftMsg:$liveMsgEntity")
        val messageType = liveMsgEntity.msgType
        // For these three types the content is cast without a check, so it must be a
        // LiveFreeGiftMsgEntity or the cast throws. Only LIVE_FREE_GIFT also updates the top panel
        // state.
        if (messageType == LiveMsgType.LIVE_FREE_GIFT || messageType == LiveMsgType.LIVE_FREE_GIFT_TO_CALLER || messageType == LiveMsgType.LIVE_SEND_PK_FREE_GIFT) {
            val freeGiftMsgEntity = liveMsgEntity.content as LiveFreeGiftMsgEntity
            freeGiftMsgEntity.displayText = TaskUtil.toDisplayText(freeGiftMsgEntity.rawValue)

            if (messageType == LiveMsgType.LIVE_FREE_GIFT) {
                LiveRoomService.topPanelHelper?.setPanelState(freeGiftMsgEntity.panelState)
            }
        }
        if (liveMsgEntity.content is LiveGiftEntity) {
            val giftProto = liveMsgEntity.content as LiveGiftEntity
            var giftInfo = giftProto.giftInfo
            if (messageType == LiveMsgType.LIVE_SEND_GIFT) {
                LiveRoomService.getLinkBaseHelper()?.updateMultiLinkRoom(giftProto.roomId, giftProto.linkUins, null)
                // For a plain send, the gift's sender is passed to the PK label
                // check.
                handleSelfPkGift(giftProto.senderUid, giftInfo)
            } else if (messageType == LiveMsgType.LIVE_SEND_GIFT_TO_CALLER) {
                // Link and charm events for a call gift are keyed on the caller's uid, and the PK
                // check also uses the caller rather than the sender.
                if (null != giftProto.caller) {
                    val uid = giftProto.caller.uid
                    EventBus.post(LinkedUserEvent(uid, giftProto.roomId))
                    EventBus.post(LiveCharmEvent(uid, giftProto.linkUins))
                }
                if (null != giftProto.caller) handleSelfPkGift(giftProto.caller.uid, giftInfo)
            }
            // When the message has no GiftInfo, a fallback of type Unknown is built from the gift
            // image and id, so the steps below always have one.
            if (null == giftInfo) {
                giftInfo = GiftInfo()
                giftInfo.image = giftProto.giftImage
                giftInfo.giftType = LiveGiftType.Unknown
                giftInfo.attrType = LiveGiftAttrType.UNKNOWN
                giftInfo.giftId = giftProto.giftId.toInt()
            }
            val isDisplay: Boolean = GiftInfo.isDisplayable(giftInfo)
            // Only noticed messages update the panel value (when it is non-zero) and the up-charm
            // tip. Charm messages and lucky rewards below are handled either way.
            if (isNeedNotice) {
                if (giftProto.panelValue != 0L) {
                    val topPanelHelper = LiveRoomService.topPanelHelper
                    topPanelHelper?.setPanelValue(giftProto.panelValue)
                }
                if (giftProto.shouldSendUpCharm()) sendUpCharmMsg(giftProto)
            }
            if (giftProto.shouldSendCharm()) {
                sendCharmMsg(liveMsgEntity, giftProto)
            }
            sendLuckyGiftRewards(liveMsgEntity, giftProto.luckyGifts)
            when (giftInfo.giftType) {
                // A cached effect is shown when it loads, unless the server turned effects off
                // (LiveEffectUtils). Otherwise a download is started and this gift is shown
                // without an effect.
                LiveGiftType.TYPE_EFFECT, LiveGiftType.TYPE_EFFECT_AUDIO -> {
                    var giftResult: GiftResult? = null
                    try {
                        if (LiveEffectUtils.isEffectEnabled()) giftResult = DynamicGiftUtil.loadGiftEffect(giftInfo)
                    } catch (te: Throwable) {
                        te.printStackTrace()
                    }
                    if (null != giftResult && giftResult.isValid) {
                        val bitmapData: GiftBitmapData? = giftResult.bitmapData
                        if (bitmapData != null) {
                            bitmapData.url = giftInfo.effectDownloadUrl()
                        }
                        proxy.showGift(liveMsgEntity, bitmapData, isDisplay)
                    } else {
                        downloadLiveGift(giftInfo) // 触发动效下载
                        proxy.showGift(liveMsgEntity, null, isDisplay)
                    }
                }
                // Magic faces are loaded only on the anchor side and never for PK gifts. Viewers
                // and PK gifts always get a plain gift with no effect.
                LiveGiftType.TYPE_MAGIC_FACE -> if (LiveRoomService.isAnchor && liveMsgEntity.msgType != LiveMsgType.LIVE_SEND_PK_GIFT) {
                    val magicGiftEntity: LiveMagicGiftEntity = DynamicGiftUtil.loadMagicFace(giftInfo)
                    // An invalid magic face starts a download and falls back to a plain gift, in
                    // the same way the effect branch does.
                    if (magicGiftEntity.isValid) {
                        proxy.showGift(liveMsgEntity, magicGiftEntity, isDisplay)
                    } else {
                        downloadLiveGift(giftInfo) // 触发动效下载
                        proxy.showGift(liveMsgEntity, null, isDisplay)
                    }
                } else {
                    proxy.showGift(liveMsgEntity, null, isDisplay)
                }
                LiveGiftType.TYPE_DRAWN -> {
                    showDrawnGift(giftInfo.image, giftInfo.giftDrawnData, liveMsgEntity, isDisplay)
                }
                else -> proxy.showGift(liveMsgEntity, null, isDisplay)
            }

            // The presenter helper is told about every gift entity, whichever branch drew it.
            LiveRoomService.presenterHelper?.onGiftReceived(giftProto)
        }
        // This runs for every message type, not only gift entities. When the current user, as a
        // viewer, sent the message, the fixed status 257 is set.
        if (!LiveRoomService.isAnchor && liveMsgEntity.senderUid == ProfileSourceHelper.getMeUid()) {
            val commonHelper = LiveRoomService.commonHelper
            commonHelper?.setLiveStatus(257)
        }
    }

    //########################################## 结束处理礼物消息 ##########################################
    private class DelayedMsgListTask(private val msgList: List<LiveMsgEntity>) : Runnable {
        /**
         * Reads msgHelper when the task runs, not when it is posted. If the helper is gone by
         * then, the delayed rewards are dropped.
         */
        override fun run() {
            val msgHelper = LiveRoomService.msgHelper
            msgHelper?.refreshMsgList(msgList)
        }
    }
}
