package com.live.bottommenu.bottombar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.IdRes2
import com.live.bottommenu.giftpanel.LiveAnchorGiftPanel
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService

/**
 * The presenter's bar (layout_liveroom_bottombar_anchor): message, link callers, PK (and the random
 * PK's waiting mark), make-up collection, gifts to linked users, toolbox.
 */
class LiveRoomAnchorBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AnchorBottomBar(context, attrs) {

    private var giftSendAnimator: ObjectAnimator? = null
    private var pkWaitingAnimator: ObjectAnimator? = null

    /** The gift item: selected while linked users can be sent gifts. */
    val giftSendButton: View
        get() = findViewById<View>(IdRes2.id_liveroom_bottombar_item_sendgift)!!

    override fun onItemClick(v: View, id: Int) {
        val helper = LiveRoomService.getBottomBarAnchorHelper()
        when (id) {
            IdRes2.id_liveroom_bottombar_item_pk -> helper?.onBottomBarPkClick()
            IdRes2.id_liveroom_bottombar_item_facemask -> helper?.showMakeUpCollection()
            IdRes2.fl_random_pk_waiting -> helper?.onBottomBarPkClick()
            IdRes2.id_liveroom_bottombar_item_sendgift -> {
                helper?.showGiftPanel()
                val common = LiveRoomService.commonHelper ?: return
                val activity = common.getActivity() ?: return
                (common.giftPanel as? LiveAnchorGiftPanel)?.show(activity, LiveRoomService.getLinkAnchorHelper()?.getMultiLinkInfo()?.linkedMembers)
            }
            else -> super.onItemClick(v, id)
        }
    }

    /** The gift item swings twice when it turns active (linked users to send gifts to). */
    fun playMessageGiftSendAnimation(hasPlayMsg: Boolean) {
        giftSendAnimator?.cancel()
        giftSendAnimator = null
        val button = giftSendButton
        button.rotation = 0f
        if (hasPlayMsg) {
            giftSendAnimator = ObjectAnimator.ofFloat(button, View.ROTATION, 0f, -12f, 12f, -12f, 12f, 0f).apply {
                duration = 600L
                start()
            }
        }
    }

    /** The PK item shows while no link is on (a PK can't start during one). */
    fun updatePkItem() {
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_pk)?.visibility =
            if (LiveLinkState.isLinking()) View.GONE else View.VISIBLE
    }

    fun showFacemaskButton(show: Boolean) {
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_facemask)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** While a random PK is being matched its mark turns in place of the PK item. */
    fun updateRandomPkWaitingButton(randomPkWaiting: Boolean) {
        pkWaitingAnimator?.cancel()
        pkWaitingAnimator = null
        findViewById<View>(IdRes2.fl_random_pk_waiting)?.visibility = if (randomPkWaiting) View.VISIBLE else View.GONE
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_pk)?.visibility = if (randomPkWaiting) View.GONE else View.VISIBLE
        val mark = findViewById<View>(IdRes2.iv_random_pk_waiting) ?: return
        if (randomPkWaiting) {
            pkWaitingAnimator = ObjectAnimator.ofFloat(mark, View.ROTATION, 0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
    }

    /** A recruiting live house's presenter sees the new function tip on the toolbox (its recruit entry). */
    fun updateRecruitItem() {
        findViewById<View>(IdRes2.id_liveroom_bottombar_newfunction_tips_iv)?.visibility =
            if (LiveLinkState.isRecruitHouse()) View.VISIBLE else View.GONE
    }

    override fun resetBottomBar() {
        super.resetBottomBar()
        playMessageGiftSendAnimation(false)
        updateRandomPkWaitingButton(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        giftSendAnimator?.cancel()
        pkWaitingAnimator?.cancel()
    }
}
