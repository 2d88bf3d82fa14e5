/*
 * Hosts the gift layer of a live room: it inflates the gift layout, builds a LiveGiftGroupMix in
 * code and keeps references to the megaphone holder and two animation views. As the LiveBizProxy2,
 * it receives callbacks from the helper made by initBizHelper and forwards each one to one of
 * those views, mostly to the gift group's danmaku and gift methods. The views exist only after
 * onViewBindingCreated, so every forwarder uses a safe call and does nothing before then. Room
 * destruction and reset stop the animations.
 */
package com.live.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.IdRes
import base.syncbox.model.live.RoomIdentityEntity
import base.syncbox.model.live.game.LiveGameType
import base.syncbox.model.live.msg.LiveMsgEntity
import com.live.base.fragment.LibxLiveFragment
import com.live.common.old.bean.GiftContentWrapper
import com.live.common.old.bean.gift.GiftBitmapData
import com.live.common.ui.BaseRoomActivity
import com.live.common.widget.megaphone.MegaphoneHolder
import com.live.gift.ui.widget.GiftAnimationView
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.service.arc.LiveBizProxy2
import lib.basement.databinding.LayoutLiveGiftBinding

class LiveGiftFragment constructor(
    @IdRes rootViewLayoutId: Int,
    baseActivity: BaseRoomActivity,
) : LibxLiveFragment<LayoutLiveGiftBinding, LiveBizProxy2, LiveGiftBizHelper>(rootViewLayoutId,
    baseActivity),
    LiveBizProxy2 {
    /**
     * Readable from outside but set only here, and null until onViewBindingCreated runs.
     */
    var giftGroup: LiveGiftGroupMix? = null
        private set
    private var megaphoneHolder: MegaphoneHolder? = null
    private var specialEffectView: GiftAnimationView? = null
    private var giftAnimView: GiftAnimationView? = null
    override fun initBizHelper(): LiveGiftBizHelper {
        // The helper is created with this fragment as its proxy, so the helper's calls land in the
        // overrides below.
        return LiveRoomService.createLiveGiftHelper(this)
    }

    override fun onLiveRoomDestroyed() {
        // The qualified super picks LiveBizProxy2's implementation rather than the base
        // fragment's. Cleanup then releases the megaphone and stops both animation views.
        super<LiveBizProxy2>.onLiveRoomDestroyed()
        megaphoneHolder?.release()
        GiftAnimationView.stop(specialEffectView)
        stopGiftAnimation()
    }

    override fun onLiveRoomPrepared(isEnd: Boolean) {
        super<LiveBizProxy2>.onLiveRoomPrepared(isEnd)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LayoutLiveGiftBinding {
        return LayoutLiveGiftBinding.inflate(inflater)
    }

    override fun onViewBindingCreated(
        binding: LayoutLiveGiftBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater,
    ) {

        // The group is created in code and appended after the layout's children, so by default it
        // draws above them. Its game type is seeded from the current link state and can later be
        // changed through setLiveGameType.
        val mix = LiveGiftGroupMix(binding.root.context)
        binding.root.addView(mix)
        mix.setLiveGameType(LiveLinkState.getGameType())
        giftGroup = mix
        megaphoneHolder = binding.liveMegaphoneHolder
        specialEffectView = binding.specialEffectView
        giftAnimView = binding.giftAnimView
    }

    override fun showMegaphoneMsg(liveMsgEntity: LiveMsgEntity, roomSession: RoomIdentityEntity) {
        megaphoneHolder?.show(liveMsgEntity, roomSession)
    }

    fun setLiveGameType(gameType: LiveGameType) {
        giftGroup?.setLiveGameType(gameType)
    }

    override fun setMsgList(giftLuckyList: List<LiveMsgEntity>?) {
        giftGroup?.addLuckyRewards(giftLuckyList)
    }

    /**
     * Clears the group's content and stops the gift animation, but does not stop the special
     * effect view.
     */
    fun reset() {
        giftGroup?.clearAll()
        stopGiftAnimation()
    }

    override fun onLiveMsgAppended(msgEntity: LiveMsgEntity) {
        giftGroup?.addDanmaku(msgEntity)
    }

    /**
     * Each message callback forwards to a different group method: hidden messages go to the common
     * danmaku and revoked ones to the first-enter danmaku, so changing a mapping changes where
     * that message type shows.
     */
    override fun onLiveMsgHidden(msgEntity: LiveMsgEntity?) {
        giftGroup?.addCommonDanmaku(msgEntity)
    }

    override fun onLiveMsgReceived(msgEntity: LiveMsgEntity?) {
        giftGroup?.addGameRewardDanmaku(msgEntity)
    }

    override fun onLiveMsgRevoked(msgEntity: LiveMsgEntity?) {
        giftGroup?.addFirstEnterDanmaku(msgEntity)
    }

    override fun onLiveMsgQueued(msgEntity: LiveMsgEntity?) {
        giftGroup?.addLuckyDrawDanmaku(msgEntity)
    }

    override fun showSpecialEffect(bitmapData: GiftBitmapData?) {
        specialEffectView?.play(bitmapData)
    }

    override fun clearGiftGroup() {
        giftGroup?.clearDanmaku()
    }

    override fun showGift(msgEntity: LiveMsgEntity?, giftData: Any?, animated: Boolean) {
        giftGroup?.addGift(msgEntity, giftData, animated)
    }

    override fun showGiftAnimation(contentWrapper: GiftContentWrapper?, data: LiveGiftMix?) {
        giftAnimView?.play(contentWrapper, data)
    }

    private fun stopGiftAnimation() {
        GiftAnimationView.stop(giftAnimView)
    }

    /**
     * This is not part of the proxy; it sends messages to the red packet danmaku.
     */
    fun addLiveMsg(msgEntity: LiveMsgEntity?) {
        giftGroup?.addRedPacketDanmaku(msgEntity)
    }
}
