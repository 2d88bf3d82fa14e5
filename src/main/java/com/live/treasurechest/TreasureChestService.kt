package com.live.treasurechest

import android.view.ViewGroup
import app.res.DimenRes
import base.common.utils.ResourceUtils
import base.syncbox.model.live.treasure.TreasureChestEntity
import support.core.sdk.tracker.ActivityTracker

/** The treasure chest rain's settings, and the rains that begin in the room. */
object TreasureChestService {

    private var noticeTopMargin = -1

    /**
     * How far below the room's top the rain's notice shows: level with the room's barrages once
     * the gift layer has placed them, else its default.
     */
    fun getTreasureChestNoticeTopMargin(): Int =
        if (noticeTopMargin >= 0) noticeTopMargin else ResourceUtils.getDimensionPixelSize(DimenRes.treasure_chest_notice_top_margin)

    fun updateTreasureChestNoticeTopMargin(topMargin: Int) {
        noticeTopMargin = topMargin
    }

    /** Lets the rain fall over the room in front: its notice, then its chests. */
    fun addChest(entity: TreasureChestEntity) {
        // A notice without chests (its list is then null) has nothing to drop.
        if (entity.chests.isNullOrEmpty()) return
        val activity = ActivityTracker.getResumed() ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(TreasureChestView(activity, entity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
