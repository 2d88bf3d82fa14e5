package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.res.IdRes2
import app.res.StringRes
import base.sys.share.model.ShareSource
import com.live.service.LiveRoomService

/**
 * The room's bottom bar (one of the layouts layout_liveroom_bottombar_*): its items, found by id
 * once inflated, each tap handed to the room's bottom bar helper; its guide tips (the "new
 * function" bubble, by tips key).
 */
abstract class LiveRoomBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    private var newFunctionTips: TextView? = null
    private var shownTipsKey: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        newFunctionTips = findViewById(IdRes2.id_liveroom_bottombar_newfunction_tips_iv)
        for (id in ITEM_IDS) {
            findViewById<View>(id)?.setOnClickListener(this)
        }
        dismissAllGuideTips()
    }

    override fun onClick(v: View) {
        dismissAllGuideTips()
        onItemClick(v, v.id)
    }

    /** An item was tapped: the items every bar has; a bar handles its own first. */
    protected open fun onItemClick(v: View, id: Int) {
        val helper = LiveRoomService.getBottomBarHelper()
        when (id) {
            IdRes2.id_liveroom_bottombar_item_sendmsg -> helper?.showInputPanel(false, false)
            IdRes2.id_liveroom_bottombar_item_mic -> helper?.onBottomBarMicClick(false)
            IdRes2.id_liveroom_bottombar_item_share ->
                LiveRoomService.commonHelper?.shareLive(ShareSource.LIVE_SHARE_ROOM_TOOLBAR)
            IdRes2.id_liveroom_bottombar_item_task -> LiveRoomService.commonHelper?.showDailyTask(0)
            IdRes2.id_liveroom_bottombar_item_help -> helper?.showGameRule()
            IdRes2.id_liveroom_bottombar_item_history -> helper?.showGameRankList()
        }
    }

    /** The tip of that key over the bar (a PK's, a new function's); an unknown key shows none. */
    fun showGuideTips(tipsKey: String) {
        val textRes = when (tipsKey) {
            "TAG_LIVE_PK_USAGE_TIP" -> StringRes.string_bottombar_tip_pk_usage
            "TAG_LIVE_NEW_PK_TIP" -> StringRes.string_bottombar_tip_new_pk
            else -> return
        }
        val tips = newFunctionTips ?: return
        tips.setText(textRes)
        tips.visibility = View.VISIBLE
        shownTipsKey = tipsKey
    }

    /** The key of the tip shown, null when none shows. */
    fun getShownTipsKey(): String? = shownTipsKey

    open fun dismissAllGuideTips() {
        newFunctionTips?.visibility = View.GONE
        shownTipsKey = null
    }

    /** The link item shows whether the user is linked. */
    open fun updateLinkItem(isLinked: Boolean) {
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_mic)?.isSelected = isLinked
    }

    /** Back to how the bar was inflated, when it is shown again. */
    open fun resetBottomBar() {
        dismissAllGuideTips()
        alpha = 1f
    }

    /** Where on the screen the heart gift flies from; null on a bar without one. */
    open fun getHeartGiftLocation(): IntArray? = null

    companion object {
        private val ITEM_IDS = intArrayOf(
            IdRes2.id_liveroom_bottombar_item_sendmsg, IdRes2.id_liveroom_bottombar_item_mic,
            IdRes2.id_liveroom_bottombar_item_share, IdRes2.id_liveroom_bottombar_item_task,
            IdRes2.id_liveroom_bottombar_item_help, IdRes2.id_liveroom_bottombar_item_history,
            IdRes2.id_liveroom_bottombar_item_sendgift, IdRes2.id_liveroom_bottombar_item_toolbox,
            IdRes2.id_liveroom_bottombar_item_pk, IdRes2.id_liveroom_bottombar_item_facemask,
            IdRes2.id_liveroom_bottombar_item_sidebar, IdRes2.id_liveroom_bottombar_item_heartgift,
            IdRes2.id_liveroom_bottombar_item_fastgift, IdRes2.id_liveroom_bottombar_item_fgrecharge,
            IdRes2.fl_random_pk_waiting
        )
    }
}
