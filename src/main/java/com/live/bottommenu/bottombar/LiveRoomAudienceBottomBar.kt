package com.live.bottommenu.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.res.IdRes2
import base.image.widget.MicoImageView
import base.syncbox.model.live.gift.GiftInfo
import com.live.fgrecharge.FirstlyRechargeRepository
import com.live.service.LiveRoomService
import lib.image.loader.ImageLoader3

/**
 * A viewer's bar in a room (layout_liveroom_bottombar_audience): message, quick gift (the room's
 * gift to send in one tap, once known), heart gift, first recharge offer, gifts, link and share,
 * and the guide to the short phrases.
 */
class LiveRoomAudienceBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AudienceBottomBar(context, attrs) {

    private var fastGiftInfo: GiftInfo? = null

    override fun onItemClick(v: View, id: Int) {
        when (id) {
            IdRes2.id_liveroom_bottombar_item_heartgift -> LiveRoomService.getBottomBarAudienceHelper()?.sendHeartGift()
            IdRes2.id_liveroom_bottombar_item_fgrecharge ->
                LiveRoomService.getBottomBarAudienceHelper()?.showFirstlyRechargingGiftsDialog()
            // the quick gift is picked in the gift panel, where its send goes
            IdRes2.id_liveroom_bottombar_item_fastgift -> showGiftPanel()
            else -> super.onItemClick(v, id)
        }
    }

    /** The quick gift item shows once the room's quick gift is known; the offer item while there is one. */
    fun setupFastGiftViewStatus() {
        val fastGift = findViewById<MicoImageView>(IdRes2.id_liveroom_bottombar_item_fastgift)
        val gift = fastGiftInfo
        fastGift?.visibility = if (gift != null) View.VISIBLE else View.GONE
        if (gift != null) {
            ImageLoader3.loadImage(gift.image, fastGift)
        }
        findViewById<View>(IdRes2.id_liveroom_bottombar_item_fgrecharge)?.visibility =
            if (FirstlyRechargeRepository.getGifts() != null) View.VISIBLE else View.GONE
    }

    fun setFastLiveGiftInfo(giftInfo: GiftInfo) {
        fastGiftInfo = giftInfo
        setupFastGiftViewStatus()
    }

    fun getFastLiveGiftInfo(): GiftInfo? = fastGiftInfo

    /** The guide's words over the message item, or none. */
    fun handlePhraseEntryGuide(isShow: Boolean, guideText: String?) {
        val guide = findViewById<TextView>(IdRes2.id_liveroom_bottombar_phrase_guide_tv) ?: return
        guide.text = guideText
        guide.visibility = if (isShow && !guideText.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The short phrases' entry (the message item) draws the eye: action 1 (the bar's first show)
     * pulses it three times, any other action once.
     */
    fun handleShortPhrasesAnimator(actionCode: Int) {
        val entry = findViewById<View>(IdRes2.id_liveroom_bottombar_item_sendmsg) ?: return
        val times = if (actionCode == 1) 3 else 1
        pulse(entry, times)
    }

    private fun pulse(view: View, times: Int) {
        if (times <= 0) return
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(PULSE_MS).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).withEndAction { pulse(view, times - 1) }.start()
        }.start()
    }

    override fun dismissAllGuideTips() {
        super.dismissAllGuideTips()
        findViewById<View>(IdRes2.id_liveroom_bottombar_phrase_guide_tv)?.visibility = View.GONE
    }

    override fun getHeartGiftLocation(): IntArray? {
        val heart = findViewById<View>(IdRes2.id_liveroom_bottombar_item_heartgift) ?: return null
        val location = IntArray(2)
        heart.getLocationOnScreen(location)
        return location
    }

    companion object {
        private const val PULSE_MS = 200L
    }
}
