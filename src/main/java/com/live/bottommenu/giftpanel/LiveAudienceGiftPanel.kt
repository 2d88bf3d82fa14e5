/*
 * Shows the audience gift panel. A send mode of 1, 2 or 3 with mGiftsendData targets a particular
 * user; mode 0 is a plain send. show stores the mode through setGiftsendData, then opens the
 * dialog. resolveHiddenChanged resets the mode on hide, and on show it requests the coin balance,
 * returns to page 0 and restores the send-to-target and grade views. GiftsTopBarsController
 * switches the top bar between statuses based on the page, the send mode and the selected gift or
 * baggage item. A lucky-gift record request goes out with pageTag; its result comes back as an
 * otto event guarded by isOnLuckyGiftRewardMsgLoading.
 */
package com.live.bottommenu.giftpanel

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import base.common.utils.ObjectUtils
import data.biz.api.goods.GoodsApi
import base.net.minisock.handler.GameCoinUpdateEvent
import base.okhttp.api.secure.biz.handler.LiveLuckyGiftRecordGetHandler
import base.okhttp.api.secure.biz.service.ApiSettingService
import base.sys.app.AppInfoUtils
import base.sys.link.LinkOpener
import base.sys.stat.utils.live.LiveStatUtils
import base.sys.web.WebUrlUtils
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.goods.GoodsItem
import base.syncbox.model.live.goods.GoodsKind
import base.syncbox.model.live.room.LiveRoomActivityModel
import basement.res.R
import com.live.bottommenu.giftpanel.gift.widget.GiftTopBarsLayout
import com.live.bottommenu.giftpanel.gift.widget.controller.GiftsTopBarsController
import com.live.bottommenu.giftpanel.util.LiveGiftpanelUtil
import com.live.fgrecharge.FirstlyRechargeDoneEvent
import com.live.service.LiveRoomService
import com.live.util.LiveLogger
import com.lanvalix.data.user.event.UserEventBus
import com.lanvalix.router.MedalRouter
import com.squareup.otto.Subscribe

/**
 * 礼物面板
 */
class LiveAudienceGiftPanel : AbsLiveGiftPanel() {

    /**
     * Created in initViews and released and nulled in onDestroyView, so the other methods reach it
     * through null-safe calls.
     */
    private var mTopBarsController: GiftsTopBarsController? = null
    /**
     * Set when a lucky-gift record request is sent. While it is set, selecting lucky gifts sends
     * no new request. It is cleared by the matching result, whether or not that result succeeded,
     * so a failed load can be retried on the next selection.
     */
    private var isOnLuckyGiftRewardMsgLoading: Boolean = false
    /**
     * True only for a baggage item with goodsId kind 4 or 6. Together with a non-zero send mode,
     * it shows the send-to-target bar on page 1.
     */
    private var isBaggageGiftItemSelected: Boolean = false

    override fun getLayoutResId(): Int = R.layout.dialog_live_giftpanel

    override fun getSendTarget(giftInfo: GiftInfo): Int = LiveGiftpanelUtil.getSendTarget(mGiftsendMode, mGiftsendData, giftInfo)

    override fun initViews(rootView: View, inflater: LayoutInflater) {
        super.initViews(rootView, inflater)

        val presentationMode = rootView.findViewById<View>(R.id.id_giftpanel_topbars_layout) as GiftTopBarsLayout
        mTopBarsController = GiftsTopBarsController(presentationMode, this)
        mTopBarsController!!.setupWith(this)
        // Before any gift is selected, the top bar starts with the grade progress view.
        mTopBarsController!!.showGradeProgressView(null)
    }

    override fun onBaggageItemSelected(goodsItem: GoodsItem?) {
        isBaggageGiftItemSelected = false

        if (goodsItem != null) {
            val goodsId = goodsItem.goodsId
            if (goodsId != null) {
                val kind = goodsId.kind
                if (kind == 4 || kind.toInt() == 6) {
                    isBaggageGiftItemSelected = true
                }

                if (mCurrentPage == 1) {
                    // The send-to-target bar appears only in a targeted mode with a kind 4 or 6
                    // item; otherwise status -1 is applied. A null item or goodsId leaves the bar
                    // unchanged.
                    if (mGiftsendMode != 0 && isBaggageGiftItemSelected) {
                        mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_SENDTO_TARGET)
                        mTopBarsController?.setSend2TargetRoundingInactive(false)
                    } else {
                        mTopBarsController?.showViewByStatus(-1)
                    }
                }
            }
        }
    }

    /**
     * Only kinds 4 and 12 are sent here, returning true; the last argument tells the util whether
     * the kind is 12. Any other kind, or a null goodsId, returns false without sending.
     */
    override fun onBaggageSendGift(sender: Any, goodsItem: GoodsItem): Boolean {
        var result = false
        val goodsId = goodsItem.goodsId
        if (goodsId != null) {
            val kind = goodsId.kind
            if (kind == 4 || kind.toInt() == 12) {
                LiveGiftpanelUtil.onBaggageSendGift(sender, mGiftsendMode, mGiftsendData, goodsItem, 12 == goodsId.kind.toInt())
                result = true
            }
        }

        return result
    }

    override fun onClick(v: View?, viewId: Int) {
        super.onClick(v, viewId)
        if (viewId == R.id.id_level_progress_show_iv) {
            MedalRouter.showGradeContributionRank(activity, 2)
        } else if (viewId == R.id.id_luckygift_topbar_click_view) {
            mTopBarsController?.hideLuckyGiftTips()
            val helper = LiveRoomService.getCommonHelper()
            helper?.openActivityUrl(1, WebUrlUtils.buildUrl("/lucky_gift.html"), LiveRoomActivityModel.UrlType.BOTTOM)
        } else if (viewId == R.id.id_hotgift_intro_iv) {
            LinkOpener.openLink(activity, WebUrlUtils.buildUrl("/hot.html"))
        } else if (viewId == R.id.id_giftpanel_send2target_profile_iv) {
            // A zero uid means there is no target, so the panel stays open. Otherwise the callback
            // opens that user's info and the panel closes.
            val uid = LiveGiftPanelImpl.Factory.getSend2TargetUid(mGiftsendMode, mGiftsendData)
            if (!ObjectUtils.isZero(uid)) {
                mCallback?.onMenuSendGiftToLinkUserInfo(uid)
                dismiss()
            }
        } else if (viewId == R.id.id_giftpanel_send2target_ranking_iv && LiveGiftpanelUtil.showLinkUserContributionList(mGiftsendMode, mGiftsendData, mCallback)) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (null != mTopBarsController) {
            mTopBarsController!!.onDestroy()
            mTopBarsController = null
        }
    }

    @Subscribe
    fun onFirstlyRechargeDoneEvent(event: FirstlyRechargeDoneEvent) = mTopBarsController?.removeFirstChargingBanner()

    @Subscribe
    fun onGameCoinUpdateEvent(event: GameCoinUpdateEvent) {
        updateCoinBalance()
    }

    @Subscribe
    fun onLiveLuckyGiftRecordGetHandlerResult(result: LiveLuckyGiftRecordGetHandler.Result) {
        // Results for other senders are ignored. The top bar is updated only when the flag reports
        // success, but the loading guard is cleared in both cases.
        if (result.isSenderEqualTo(pageTag)) {
            isOnLuckyGiftRewardMsgLoading = false
            if (result.getFlag()) {
                if (null != mTopBarsController) {
                    mTopBarsController!!.resolveLuckyGiftRecordResult(result.totalJackpot, result.msgList)
                }
            }
            return
        }
    }

    @Subscribe
    fun onMicoCoinUpdateEvent(event: UserEventBus) {
        updateCoinBalance()
    }

    /**
     * Page 0 re-applies the gift page's current item and, in a targeted mode, also shows the
     * send-to-target bar. Page 1 ends any drawing, then shows the send-to-target bar only for a
     * targeted mode with a kind 4 or 6 item, otherwise status -1.
     */
    override fun onPageChanged(page: Int) {
        when (page) {
            0 -> {
                resolveGiftItemSelected(giftsGroupFragment?.selectedItem)
                if (mGiftsendMode != 0) {
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_SENDTO_TARGET)
                }
            }
            1 -> {
                LiveStatUtils.onEvent("k_backpack_show")

                handleGiftDrawingControllerBy(null)
                if (mGiftsendMode == 0 || !isBaggageGiftItemSelected) {
                    mTopBarsController?.showViewByStatus(-1)
                } else {
                    mTopBarsController?.setSend2TargetRoundingInactive(false)
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_SENDTO_TARGET)
                }
            }
        }
        super.onPageChanged(page)
    }

    override fun reloadUserGradeInfo() {
        if (null != mTopBarsController) {
            mTopBarsController!!.reloadUserGradeInfo()
        }
    }

    override fun resolveGiftItemSelected(item: GiftInfo?) {
        val foundWithId = GiftInfo.isDrawnGift(item)
        if (foundWithId) {
            handleGiftDrawingControllerBy(item)
        } else {
            handleGiftDrawingControllerBy(null)
        }
        // Rounding is marked inactive only for a drawn gift in a targeted mode.
        mTopBarsController?.setSend2TargetRoundingInactive(foundWithId && mGiftsendMode != 0)
        // Only in plain mode does the top bar follow the gift type. Types are checked in order
        // (drawn, hot, lucky, world, eliminate, guarding) and the first match wins. A null item,
        // or one matching none of them, falls through to the grade progress view.
        if (mGiftsendMode == 0) {
            if (item != null) {
                if (GiftInfo.isDrawnGift(item)) {
                    mTopBarsController?.showViewByStatus(-1)
                    return
                } else if (GiftInfo.isHotGift(item)) {
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_HOT_GIFT)
                    return
                } else if (GiftInfo.isLuckyGift(item)) {
                    mTopBarsController?.showLuckyGiftView(item)
                    if (!isOnLuckyGiftRewardMsgLoading) {
                        isOnLuckyGiftRewardMsgLoading = true
                        // Example: selecting two lucky gifts before any result arrives sends one
                        // request; the second selection only refreshes the lucky-gift view.
                        ApiSettingService.getLuckyGiftRecord(pageTag)
                    }
                    return
                } else if (GiftInfo.isWorldGift(item)) {
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_WORLD_GIFT)
                    return
                } else if (GiftInfo.isEliminateGift(item)) {
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_ELIMINATE_GIFT)
                    return
                } else if (GiftInfo.isGuardingGift(item)) {
                    mTopBarsController?.showViewByStatus(GiftTopBarsLayout.STATUS_GUARDING_GIFT)
                    return
                }
            }
            mTopBarsController?.showGradeProgressView(item)
        }
    }

    override fun resolveHiddenChanged(hidden: Boolean) {
        super.resolveHiddenChanged(hidden)
        if (hidden) {
            // Hiding resets the send mode to 0 and data to null, so a later show(activity) opens a
            // plain panel.
            setGiftsendData(0, null)
            mTopBarsController?.handleLuckyGiftMsgsScroll(false)
            mTopBarsController?.showViewByStatus(-1)
            handleGiftDrawingControllerBy(null)
        } else {
            // The game coin balance is requested each time the panel shows (super.onViewCreated
            // runs this too); the result arrives through onGameCoinUpdateEvent.
            GoodsApi.requestBalance("DEFAULT_NET_TAG", GoodsKind.GameCoin.code)
            setCurrentPage(0, false)
            mTopBarsController?.handleLuckyGiftMsgsScroll(true)
            if (mGiftsendMode != 0) {
                // Restores the target view for a mode set before the panel was shown.
                mTopBarsController?.showSend2TargetView(mGiftsendMode, mGiftsendData)
            }
            reloadUserGradeInfo()
        }
    }

    fun show(activity: FragmentActivity) {
        show(activity, 0, null)
    }

    fun show(activity: FragmentActivity, giftsendMode: Int, giftsendData: Any?) {
        setGiftsendData(giftsendMode, giftsendData)
        super.show(activity, "LiveGiftPanel")
    }

    private fun setGiftsendData(giftsendMode: Int, giftsendData: Any?) {
        // 只有1、2、3为有效的送礼模式，其余一律重置
        when (giftsendMode) {
            1, 2, 3 -> {
                if (AppInfoUtils.isProjectDebug()) {
                    LiveLogger.d("LiveGiftPanel, updateSendMode mode = $giftsendMode, data = $giftsendData")
                }
                mGiftsendMode = giftsendMode
                mGiftsendData = giftsendData
            }
            else -> {
                mGiftsendMode = 0
                mGiftsendData = null
            }
        }
    }

    /**
     * Left empty; the panel opens through the two show overloads above, which call super.show
     * directly.
     */
    override fun show(activity: FragmentActivity, fragmentTag: String?) {
    }
}
