package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.IdRes2
import com.live.bottommenu.giftpanel.LiveAudienceGiftPanel
import com.live.common.old.task.LivePageSourceType
import com.live.service.LiveLinkState
import com.live.service.LiveRoomService
import com.live.sidebar.LiveRoomSidebar

/** A viewer's bottom bar (the normal one or a game room's): its gift item opens the gift panel, its side bar item the side bar. */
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
            IdRes2.id_liveroom_bottombar_item_sidebar -> showSidebar()
            else -> super.onItemClick(v, id)
        }
    }

    protected fun showGiftPanel() {
        LiveRoomService.getBottomBarHelper()?.showGiftPanel()
        val common = LiveRoomService.commonHelper ?: return
        val activity = common.getActivity() ?: return
        (common.giftPanel as? LiveAudienceGiftPanel)?.show(activity)
    }

    /**
     * The presenter's avatar and notice, audio mode for a room of the audio list; every viewer's row
     * but the play centre's, which nothing in the room shows.
     */
    protected fun showSidebar() {
        val audioMode = LiveRoomService.getAudienceHelper()?.getPageSourceType() == LivePageSourceType.LIVE_AUDIO_LIST
        LiveRoomSidebar().showWithState(
            LiveRoomService.commonHelper?.getActivity(), LiveLinkState.getAnchorAvatar(), LiveLinkState.anchorNotice,
            true, audioMode, true, true, false, true, false, true
        )
    }
}
