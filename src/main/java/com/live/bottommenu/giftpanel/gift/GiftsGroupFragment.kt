/*
 * Runs the send area of the gift panel. It keeps the selected gift and the current send combo (a
 * count and a send type), and drives the send button and the count label from them. Selecting a
 * gift resets the combo to a default, or to null for drawn gifts. The popup or the custom-count
 * dialog can then replace that combo. Pressing send passes the gift and the combo count to
 * mGiftpanelCallback, shows the fly animation and fades out the send container, which
 * onGiftsendClosed fades back in. Event-bus results refresh the selected gift's download progress
 * and rebuild the pager.
 */
package com.live.bottommenu.giftpanel.gift

import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.core.view.ViewCompat

import base.common.utils.ObjectUtils
import base.okhttp.api.secure.biz.handler.LiveGiftsDataHandler
import base.okhttp.download.service.DownloadLiveRoomGiftHandler
import base.syncbox.model.live.gift.GiftInfo
import base.sys.stat.utils.live.LiveStatUtils

import com.live.bottommenu.giftpanel.gift.giftsend.GiftsendComobCstmDialog
import com.live.bottommenu.giftpanel.gift.giftsend.GiftsendFactory
import com.live.bottommenu.giftpanel.gift.giftsend.widget.GiftsendPopup
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager
import com.live.common.ui.BaseRoomActivity
import com.live.service.LiveRoomService
import com.live.util.LiveLogger
import com.lanvalix.route.CoinExchangeHelper
import com.lanvalix.md.pay.utils.JustPay

import lib.image.loader.AnimationUtils2
import common.effect.feedback.player.FeedbackEffects
import core.anim.AnimationInterpolators

import event.bus.annotation.EventSubscribe

import lib.basement.R
import lib.basement.databinding.FragmentGiftpanelGiftsgroupBinding

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewPropertyUtil
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class GiftsGroupFragment : AbsGiftsGroupFragment<FragmentGiftpanelGiftsgroupBinding>() {

    // 默认的礼物发送套组映射表
    private val mDefaultGiftsendComobs = SparseArray<GiftsendFactory.GiftsendComob?>()
    /**
     * Null means there is nothing to send: updateGiftsendStatus(null) disables the button, and the
     * send branch skips both the stats call and the send when this is null.
     */
    private var curGiftsendComob: GiftsendFactory.GiftsendComob? = null
    /**
     * Set only by onGiftItemSelected and may be null.
     */
    private var mSelectedItem: GiftInfo? = null
    /**
     * Built on the first popup click and reused afterwards, so its callback is registered only
     * once.
     */
    private var mGiftsendPopup: GiftsendPopup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化礼物页
        initGiftsGroupPager()

        // Starts with no combo, so the button is disabled and the label reads "1" until a gift is
        // selected.
        updateGiftsendStatus(null)

        updateGiftsendBobbleMIV()
    }

    override fun onViewClick(view: View?, id: Int) {
        if (id == R.id.id_giftsend_popup_ll) {
            LiveStatUtils.onGiftsendPopupClick()

            var popup = mGiftsendPopup
            if (null == popup) {
                popup = GiftsendPopup(context)
                popup.setCallback(object : GiftsendPopup.Callback {

                    override fun onDismiss() {
                        ViewPropertyUtil.setRotation(giftsendPopupIV, 0f)
                    }

                    override fun onItemSelected(selectedIndex: Int, giftsendComob: GiftsendFactory.GiftsendComob) {
                        // Only indices 0 to 2 replace the combo, and any other index is ignored.
                        if (selectedIndex == 0
                                || selectedIndex == 1
                                || selectedIndex == 2) {
                            this@GiftsGroupFragment.curGiftsendComob = giftsendComob
                            updateGiftsendStatus(giftsendComob)
                        }
                    }

                    override fun onOthersSelected(selectedIndex: Int) {
                        if (selectedIndex == 0
                                || selectedIndex == 1
                                || selectedIndex == 2) {
                            // context!! throws if the fragment is detached when a custom count is
                            // requested.
                            val dialog = GiftsendComobCstmDialog(context!!, selectedIndex)
                            dialog.setCallback(object : GiftsendComobCstmDialog.Callback {
                                override fun onResult(count: Int) {
                                    // A count of zero or less is dropped, so the previous combo
                                    // stays in effect.
                                    if (count > 0) {
                                        LiveStatUtils.onGiftsendComobCstm(selectedIndex, count)

                                        // A custom entry of 25 at index 1 gives GiftsendComob(1,
                                        // 25, 1), and the label shows "25".
                                        val giftsendComob = GiftsendFactory.GiftsendComob(1, count, selectedIndex)
                                        updateGiftsendStatus(giftsendComob)
                                        this@GiftsGroupFragment.curGiftsendComob = giftsendComob
                                    }
                                }

                            })
                            dialog.show()
                        }
                    }
                })

                mGiftsendPopup = popup
            }

            giftsendPopupLL?.let {
                // Rotates the arrow only when show reports true, and onDismiss sets the rotation
                // back to 0.
                if (popup.show(it, mSelectedItem)) {
                    // 属性动画
                    ViewPropertyUtil.setRotation(giftsendPopupIV, 180f)
                }
            }
        } else if (id == R.id.id_gift_send_btn) {

            // 礼物飞包动画播放的中间状态不允许连续发礼物
            if (null != giftsendAnimView && View.VISIBLE == giftsendAnimView!!.visibility) {
                // While the animation view is visible, a second press returns here without
                // sending.
                return
            }

            mSelectedItem?.let { selectedGift ->

                mGiftpanelCallback?.let { callback ->

                    // 幸运礼物
                    if (GiftInfo.isDrawnGift(selectedGift)) {
                        // Drawn gifts go to the panel implementation and skip the combo, the stats
                        // call and the feedback effect.
                        liveGiftPanelImpl?.onDrawnGiftSend()
                        return
                    }

                    // 普通礼物
                    curGiftsendComob?.let { giftsendComob ->

                        LiveStatUtils.onGiftsend(giftsendComob.giftsendType, giftsendComob.count)
                        FeedbackEffects.play(FeedbackEffects.GIFT_SEND)

                        // This call passes false as the third argument, while performGiftsendComob
                        // passes true.
                        callback.performGiftsend(selectedGift, giftsendComob.count, false).let { performed ->
                            if (performed) {

                                // Runs only on a successful send. The container fades to 0 over
                                // 100 ms, and onGiftsendClosed restores it over 50 ms.
                                giftsendAnimView?.show(giftsendComob.count)

                                giftsendContainerLL?.let { giftsendContainerLL ->
                                    // 动画
                                    ViewCompat.animate(giftsendContainerLL)
                                            .alpha(0f)
                                            .setInterpolator(AnimationInterpolators.INTERPOLATOR_OQUINTIC)
                                            .setDuration(100).start()
                                }

                            } else {
                                // On failure the container keeps its alpha and no animation
                                // starts.
                                LiveLogger.d("GiftPanelsFragment send gift failed! giftsendComob = $giftsendComob")
                            }
                        }
                    }
                }
            }
        } else if (id == R.id.id_giftpanel_gifts_coin_ll) {
            // Nothing opens unless the activity is a BaseRoomActivity and
            // isActionIntercepted(true) returns false.
            activity?.let { context ->

                if (context is BaseRoomActivity && !context.isActionIntercepted(true)) {
                    // Reads the pager adapter's selected item rather than mSelectedItem.
                    val isSilverCoinGift = GiftInfo.isSilverGift(mPagerAdapter?.selectedInfo?.selectedGiftItem)
                    if (isSilverCoinGift) {
                        JustPay.fromSilverCoin().start(activity)
                    } else {
                        JustPay.from(3).start(activity)
                    }
                }
            }
        } else if (id == R.id.id_giftpanel_gifts_baggage_iv) {
            // Switches the panel to page 1, passing true.
            liveGiftPanelImpl?.setCurrentPage(1, true)
        } else if (id == R.id.ll_giftpannel_exchange) {

            CoinExchangeHelper.openExchange(activity, 1)

        }
    }

    private fun updateGiftsendBobbleMIV() {
        AnimationUtils2.loadAnimatedImage(R.drawable.src_giftsend_buddle, giftsendBobbleMIV)
    }

    private fun updateGiftsendStatus(giftsendComob: GiftsendFactory.GiftsendComob?) {
        var isEnabled = false
        var giftsendCount = "1"
        // For example, a combo with count 10 enables the button and shows "10", while null
        // disables it and shows "1".
        if (ObjectUtils.isNotNull(giftsendComob)) {
            isEnabled = true
            giftsendCount = giftsendComob!!.count.toString()
        }

        setGiftsendBtnEnabled(isEnabled)
        TextViewUtils.setText(giftsendPopupTV, giftsendCount)
    }

    override fun onGiftsendClosed() {
        giftsendContainerLL?.let { view ->

            // 动画
            ViewCompat.animate(view)
                    .alpha(1f)
                    .setInterpolator(AnimationInterpolators.INTERPOLATOR_OQUINTIC)
                    .setDuration(50).start()
        }

        // Called with the current selection, which may be null.
        mGiftpanelCallback?.let {
            it.onGiftsendClose(mSelectedItem)
        }
    }

    override fun performGiftsendComob(): Boolean {
        // Returns false when the combo, the selected gift or the callback is missing, and
        // otherwise returns the callback's result.
        return curGiftsendComob?.let { giftsendComob ->
            mSelectedItem?.let { selectedGift ->
                mGiftpanelCallback?.performGiftsend(selectedGift, giftsendComob.count, true)
            }
        } ?: run {
            false
        }
    }

    @EventSubscribe
    fun onDownloadLiveRoomGiftHandlerResult(result: DownloadLiveRoomGiftHandler.Result) {
        // Only results whose giftId matches the adapter's selected gift are applied. A progress
        // update passes the progress with false, and both completion and failure reset the
        // progress to 0 with true.
        mPagerAdapter?.let { pagerAdapter ->

            pagerAdapter.selectedInfo?.let { selectedInfo ->

                selectedInfo.selectedGiftItem?.let {
                    result.liveGiftInfo?.let { liveGiftInfo ->
                        if (liveGiftInfo.giftId == it.giftId) {
                            if (result.flag) {
                                if (result.isProgressUpdate) {
                                    mPagerAdapter?.updateSelectedItemDownloadProgress(result.progress, false)
                                } else {
                                    pagerAdapter.updateSelectedItemDownloadProgress(0, true)
                                }
                            } else {
                                pagerAdapter.updateSelectedItemDownloadProgress(0, true)
                            }
                        }
                    }
                }
                return
            }
        }
    }

    override fun onGiftItemSelected(position: Int, `object`: GiftInfo?) {
        // Every selection resets the send state, so no combo or animation carries over from the
        // previous gift.
        this.mSelectedItem = `object`

        updateCoinBalance()

        // Hides any running send animation, so the visibility guard in the send branch does not
        // block the new gift.
        giftsendAnimView?.hideWithoutAnimator(false)

        // Restores full opacity in case a send faded the container out.
        ViewPropertyUtil.setAlpha(giftsendContainerLL, 1f)

        val isDrawnGift = GiftInfo.isDrawnGift(`object`)
        if (isDrawnGift) {
            // A drawn gift clears the combo, marks the container as selected and makes the popup
            // trigger invisible while it keeps its layout space.
            curGiftsendComob = null

            ViewUtil.setSelected(giftsendContainerLL, true)
            ViewVisibleUtils.setVisibleInvisible(giftsendPopupLL, false)
        } else {
            // Non-drawn gifts get the factory's default combo, and the button and label are
            // refreshed from it.
            curGiftsendComob = GiftsendFactory.getDefaultGiftsendComob(`object`, mDefaultGiftsendComobs)

            ViewUtil.setSelected(giftsendContainerLL, false)
            ViewVisibleUtils.setVisibleInvisible(giftsendPopupLL, true)

            updateGiftsendStatus(curGiftsendComob)
        }

        // The panel is told about the selection along with the group that getGiftsGroupById finds
        // for this position.
        liveGiftPanelImpl?.let { panelImpl ->
            panelImpl.onGiftItemSelected(`object`, mPagerAdapter?.getGiftsGroupById(position))
        }
    }

    override fun resolvePaginalGifts(giftsInfos: List<GiftInfo>, isRedPacketGroupFlag: Boolean): List<GiftInfo> {

        // With a panel implementation present, filtering uses its send mode, its red-packet
        // setting and the anchor flag. Without one, the list comes back unchanged.
        liveGiftPanelImpl?.let { panel ->
            return LiveGiftsGroupImpl.resolvePaginalGifts(
                    giftsInfos,
                    panel.getGiftsendMode(),
                    panel.isRedPacketEnabled(),
                    isAnchorClient,
                    isRedPacketGroupFlag)
        }

        return giftsInfos
    }

    override fun onRedPacketItemClick() {
        LiveRoomService.getCommonHelper()?.let {
            it.closeGiftPanel()
        }
    }

    override fun getSelectedItem(): GiftInfo? {
        return mSelectedItem
    }

    /**
     * The stats call takes the type from the current combo but the count given here, and records
     * nothing when there is no combo.
     */
    override fun onComobDone(position: Int, count: Int) {
        curGiftsendComob?.let { giftsendComob->
            LiveStatUtils.onGiftsendComob(giftsendComob.giftsendType, count)
        }
    }

    override fun notifyDataSetInvalid(){
        mPagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Notifies the panel only when an adapter exists. mSelectedItem and curGiftsendComob are left
     * as they were.
     */
    override fun clearSelected(){
        mPagerAdapter?.let {
            liveGiftPanelImpl?.onGiftItemSelected(null,null)
        }

    }

    @EventSubscribe
    fun onLiveRoomGiftAllHandlerResult(result: LiveGiftsDataHandler.Result) {
        // Every gift-list result rebuilds the pager from GiftpanelDataManager, whatever the result
        // holds.
        setupGiftsGroupPager(GiftpanelDataManager.getGiftsGroups())
    }
}
