/*
 * Binds one gift cell in the gift panel. The cell shows the price with a coin icon, experience, a
 * level requirement, the selected state with a pulsing icon, and a download overlay for effect
 * gifts. setupItemViews handles red envelope gifts separately and returns early. For every other
 * gift it chooses setSelected or setUnselected by comparing the gift against the shared
 * SelectedInfo. handleAnimator keeps at most one running animator in curAnimator and cancels it
 * before anything new starts. updateGiftDownloadStatus drives the progress bar and icon dimming,
 * and the pager adapter also calls it with live download progress.
 */
package com.live.bottommenu.giftpanel.gift.adapter.viewholder

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.res.R
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.okhttp.download.service.downloadLiveGift
import base.okhttp.download.service.liveGiftDownloadStatus
import base.syncbox.model.live.gift.GiftInfo
import com.live.bottommenu.giftpanel.gift.adapter.GiftsGroupPagerAdapter
import com.live.bottommenu.giftpanel.gift.widget.GiftIndicatorsView
import com.live.gift.util.DynamicGiftUtil
import com.live.util.LiveFormatUtils
import base.widget.adapter.BaseViewHolder
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import libx.android.okhttp.getDownloadingProgress
import widget.ui.view.utils.AnimatorUtil
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewPropertyUtil
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class GiftInfoViewHolder(itemView: View) : BaseViewHolder<GiftInfo>(itemView) {
    /**
     * This is the running pulse animation, if any. handleAnimator cancels it whenever the state
     * changes.
     */
    private var curAnimator: ValueAnimator? = null
    private val ivGiftPriceCoin: ImageView = itemView.findViewById<ImageView>(R.id.iv_gift_price_icon)!!
    private val giftPrice: TextView = itemView.findViewById<TextView>(R.id.tv_gift_price)!!
    private val giftIcon: MicoImageView = itemView.findViewById<MicoImageView>(R.id.iv_gift_icon)!!
    private val giftIndicatorsView: GiftIndicatorsView = itemView.findViewById<GiftIndicatorsView>(R.id.id_gift_indicators_view)!!
    private val giftExpTv: TextView = itemView.findViewById<TextView>(R.id.tv_gift_exp)!!
    private val giftLevelRequireTV: TextView = itemView.findViewById<TextView>(R.id.id_gift_level_require_tv)!!
    private val pbGiftDownload: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pb_live_gift_download)!!

    init {
        // Progress values passed to updateGiftDownloadStatus are read against a maximum of 100.
        pbGiftDownload.max = 100
    }

    /**
     * A red envelope cell shows a fixed icon and label and hides the coin, experience, indicators
     * and level. It also stops any pulse and clears the download overlay.
     */
    private fun setupRedPacketItem() {
        ViewUtil.setSelected(itemView, false)
        handleAnimator(true)
        updateGiftDownloadStatus(false, 0)
        ImageLoader2.setImageRes(giftIcon, R.drawable.ic_redpacket_entry)

        val redEnvelope = ResourceUtils.getString(R.string.string_red_envelope)
        TextViewUtils.setText(giftPrice, redEnvelope)
        ViewVisibleUtils.setGone(ivGiftPriceCoin, giftExpTv, giftIndicatorsView, giftLevelRequireTV)
    }

    fun setupItemViews(item: GiftInfo, selectedInfo: GiftsGroupPagerAdapter.SelectedInfo) {
        // 礼物红包样式相异处理
        val giftRPItem = GiftInfo.isRedEnvelopeGift(item)
        if (giftRPItem) {
            setupRedPacketItem()
            return
        }

        val price = item.price
        val silver: Boolean = GiftInfo.isSilverGift(item)
        TextViewUtils.setText(giftPrice, price.toString())
        TextViewUtils.setText(giftExpTv, LiveFormatUtils.formatExp(item.exp))
        ViewVisibleUtils.setVisibleGone(ivGiftPriceCoin, true)

        if (silver) {
            ImageLoader2.setImageRes(ivGiftPriceCoin, R.drawable.ic_silver_coin_14dp)
        } else {
            ImageLoader2.setImageRes(ivGiftPriceCoin, R.drawable.ic_coin_14dp)
        }
        giftIndicatorsView.setupWith(item)

        // 选中的礼物，刷新数据时，需要检测礼物下载状态
        if (selectedInfo.selectedGiftItem == item) {
            setSelected(item, false)
        } else {
            setUnselected()
        }

        ImageLoader3.loadImage(item.image, giftIcon)
    }

    fun setUnselected() {
        // The level requirement comes from the GiftInfo stored as the view tag on itemView, not
        // from any argument. For example, a non-silver gift with payLevelLimit 12 shows "Lv.12". A
        // silver gift, a limit of 0, or a missing tag hides the label.
        val oldGiftItem: GiftInfo? = ViewUtil.getViewTag(itemView, GiftInfo::class.java)
        handleAnimator(true)
        ViewUtil.setSelected(itemView, false)

        // 礼物    显示等级优先判断
        // 非银币礼物, 才显示等级
        // 高等级礼物只在未选中显示
        var reqLV = ObjectUtils.isNotNull(oldGiftItem) && !GiftInfo.isSilverGift(oldGiftItem) && oldGiftItem!!.payLevelLimit > 0
        ViewVisibleUtils.setVisibleGone(giftExpTv, false)
        ViewVisibleUtils.setVisibleGone(giftLevelRequireTV, reqLV)
        if (reqLV) {
            TextViewUtils.setText(giftLevelRequireTV, "Lv." + oldGiftItem!!.payLevelLimit)
        }
        // 未选中时不显示下载进度
        updateGiftDownloadStatus(false, 0)
    }

    //是否有礼物下载
    private fun checkGiftDownloadIfNeed(oldGiftItem: GiftInfo): Boolean {
        // A ready effect returns false, so the caller clears the overlay. In any other case the
        // bar is shown: download status 0 starts a download at 0%, status 1 reads the current
        // progress, and any other status shows 0.
        val result = DynamicGiftUtil.checkEffectGiftStatus(oldGiftItem)
        return if (result.isReady()) {
            false
        } else {
            val downloadCode = liveGiftDownloadStatus(oldGiftItem)
            var progress = 0
            if (downloadCode == 0) {
                downloadLiveGift(oldGiftItem)
            } else if (downloadCode == 1) {
                progress = oldGiftItem.effectDownloadUrl().getDownloadingProgress()
            }
            updateGiftDownloadStatus(true, progress)
            true
        }
    }

    /*** 更新礼物下载状态 */
    fun updateGiftDownloadStatus(downloading: Boolean, progress: Int) {
        // The icon is dimmed to 0.4 while downloading. Progress is written only when the bar is
        // shown, so a hidden bar keeps its last value.
        ViewVisibleUtils.setVisibleGone(pbGiftDownload, downloading)
        if (downloading) {
            pbGiftDownload.progress = progress
        }
        ViewPropertyUtil.setAlpha(giftIcon, if (downloading) 0.4f else 1f)
    }

    fun handleAnimator(cancel: Boolean) {
        // The previous animator is always cancelled first, so two pulses never run at once.
        AnimatorUtil.cancelAnimator(curAnimator, true)
        curAnimator = null
        if (!cancel) {
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(giftIcon, scaleX, scaleY)
            curAnimator = animator
            animator.setDuration(500)
            // A repeat count of -1 is ValueAnimator.INFINITE. In REVERSE mode the icon scales from
            // 1 to 0.8 and back, 500 ms each way, until it is cancelled.
            animator.setRepeatCount(-1)
            animator.setRepeatMode(ValueAnimator.REVERSE)
            animator.start()
        }
    }

    /**
     * userSelect true starts the pulse, while a refresh from setupItemViews shows the selection
     * without animating. Experience is shown only when it is nonzero, and the level label is
     * always hidden while selected.
     */
    fun setSelected(item: GiftInfo, userSelect: Boolean) {
        ViewUtil.setSelected(itemView, true)

        ViewVisibleUtils.setVisibleGone(giftLevelRequireTV, false)
        ViewVisibleUtils.setVisibleGone(giftExpTv, item.exp != 0)
        handleAnimator(!userSelect)
        // An effect gift that still needs its asset keeps the overlay set by
        // checkGiftDownloadIfNeed. Every other gift has the overlay cleared.
        if (GiftInfo.isEffectGift(item) && checkGiftDownloadIfNeed(item)) {
            return
        }
        updateGiftDownloadStatus(false, 0)
    }
}
