package com.live.treasurechest

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.res.DimenRes
import base.common.utils.ResourceUtils
import base.syncbox.model.live.treasure.TreasureChest
import base.syncbox.model.live.treasure.TreasureChestEntity
import base.syncbox.model.live.treasure.TreasureChestReward
import base.syncbox.model.live.treasure.TreasureChestRewardItem
import com.lanvalix.model.protobuf.PbRoomScatter
import com.live.service.LiveRoomService
import ixdevik.micosocket.sdk.tcp.listener.OnSendMessageListener
import ixdevik.service.api.MiniSockService

/** The treasure chest rain's settings, the rains that begin in the room and the claim of what their opened chests gave. */
object TreasureChestService {

    const val CMD_CLICK_CANDY_END = 0x0770

    private var noticeTopMargin = -1
    private var rain: TreasureChestEntity? = null
    private var chestsLeft = 0
    private val opened = ArrayList<Long>()

    /**
     * How far below the room's top the rain's notice shows: level with the room's barrages once
     * the gift layer has placed them, else its default.
     */
    fun getTreasureChestNoticeTopMargin(): Int =
        if (noticeTopMargin >= 0) noticeTopMargin else ResourceUtils.getDimensionPixelSize(DimenRes.treasure_chest_notice_top_margin)

    fun updateTreasureChestNoticeTopMargin(topMargin: Int) {
        noticeTopMargin = topMargin
    }

    /** Lets the rain fall over the room: its notice, then its chests. */
    fun addChest(entity: TreasureChestEntity) {
        // A notice without chests (its list is then null) has nothing to drop.
        if (entity.chests.isNullOrEmpty()) return
        val activity = LiveRoomService.getCommonHelper()?.getActivity() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        rain = entity
        chestsLeft = entity.chests.size
        opened.clear()
        content.addView(TreasureChestView(activity, entity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * A chest of the rain was opened or fell unopened. Once its last chest is done, the opened ones are
     * claimed (ClickCandyEnd) and what they gave shows in the reward dialog, whose go button goes to
     * the listener.
     */
    fun onChestDone(activity: FragmentActivity, listener: TreasureChestListener, chest: TreasureChest, open: Boolean) {
        val begun = rain ?: return
        if (open) opened.add(chest.treasureId)
        if (--chestsLeft > 0) return
        rain = null
        val req = PbRoomScatter.ClickCandyEndReq.newBuilder().setActiveId(begun.activeId).setEventId(begun.eventId)
            .addAllCandyId(opened).build()
        MiniSockService.requestSock(CMD_CLICK_CANDY_END, req.toByteArray(), object : OnSendMessageListener() {
            override fun onSuccess(data: ByteArray) {
                val rsp = PbRoomScatter.ClickCandyEndRsp.parseFrom(data)
                if (rsp.rspHead.code != 0 || rsp.rewardCount == 0 || activity.isFinishing) return
                val reward = TreasureChestReward()
                reward.target = rsp.link
                reward.rewardItems = rsp.rewardList.map { info ->
                    TreasureChestRewardItem().also { it.image = info.image; it.count = info.count }
                }
                TreasureChestRewardDialog.showRewardDialog(activity, listener, reward)
            }

            override fun onError(errorCode: Int) {}
        })
    }
}
