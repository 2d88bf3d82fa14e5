package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.IdRes2
import com.live.bottommenu.giftpanel.LiveAudienceGiftPanel
import com.live.service.LiveRoomService

/** A viewer's bottom bar (the normal one or a game room's): its gift item opens the gift panel. */
abstract class AudienceBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LiveRoomBottomBar(context, attrs) {

    /** The bar fades as the screen is cleaned. */
    fun setBottomBarAlpha(alpha: Float) {
        this.alpha = alpha.coerceIn(0f, 1f)
    }

    override fun onItemClick(v: View, id: Int) {
        when (id) {
            IdRes2.id_liveroom_bottombar_item_sendgift -> showGiftPanel()
            IdRes2.id_liveroom_bottombar_item_sidebar -> LiveRoomService.commonHelper?.showPanels()
            else -> super.onItemClick(v, id)
        }
    }

    protected fun showGiftPanel() {
        LiveRoomService.getBottomBarHelper()?.showGiftPanel()
        val common = LiveRoomService.commonHelper ?: return
        val activity = common.getActivity() ?: return
        (common.giftPanel as? LiveAudienceGiftPanel)?.show(activity)
    }
}
