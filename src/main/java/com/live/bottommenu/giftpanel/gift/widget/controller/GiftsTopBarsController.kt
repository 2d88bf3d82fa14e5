/*
 * Drives the gift panel's top bar area, a GiftTopBarsLayout. It switches the layout's
 * currentStatus between grade progress, lucky gift, send-to-target, hot gift and other states, and
 * fills in whichever bar is showing. setupWith wires the grade-progress click and, when a
 * first-recharge banner exists, puts a banner image in place of the grade progress view. The
 * lucky-gift and send-to-target view bindings are read from the bar view's tag the first time the
 * layout hands the bar out, then cached; methods that use them do nothing until then. The lucky
 * gift image loads through a callback that refers weakly to this controller. That callback is held
 * in one field and released before each new load, when a load finishes and in onDestroy.
 */
package com.live.bottommenu.giftpanel.gift.widget.controller

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View

import app.res.R

import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.sys.config.api.ApiImageConstants
import base.sys.link.LinkOpener
import base.sys.stat.utils.live.LiveStatEvent
import base.sys.utils.PrefUtils
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.gift.LuckyGiftRecord
import base.common.utils.ListUtils
import base.common.utils.StringUtils

import com.live.bottommenu.giftpanel.LiveAudienceGiftPanel
import com.live.bottommenu.giftpanel.gift.widget.GiftTopBarsLayout
import com.live.bottommenu.giftpanel.util.LiveGiftpanelUtil
import com.live.fgrecharge.FirstlyRechargeRepository

import app.image.loader.ImageLoaderHelper
import lib.image.loader.ImageLoader2
import lib.image.loader.ImageLoader3
import core.image.load.callback.WeakImageLoadCallback
import core.app.stat.live.LiveStatUtil

import lib.basement.databinding.LayoutGiftpanelTopbarLuckygiftBinding
import lib.basement.databinding.LayoutGiftpanelTopbarSendtotargetBinding

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * onClickListener is attached to the grade-level icon, the lucky gift bar, the send-to-target
 * avatar and ranking views, and the hot gift intro view.
 */
class GiftsTopBarsController(
    private val mTopBarsLayout: GiftTopBarsLayout,
    private val onClickListener: View.OnClickListener?
) {
    //幸运礼物头部组建
    private var mLuckyGiftBarViewBinding: LayoutGiftpanelTopbarLuckygiftBinding? = null

    //送TA头部组件
    private var mSend2TargetViewBinding: LayoutGiftpanelTopbarSendtotargetBinding? = null

    //首次充值Banner
    private var mFirstChargingBannerMIV: MicoImageView? = null

    //幸运礼物图片加载回调
    private var curLuckyGiftImageLoadCallback: LuckyGiftImageLoadCallback? = null

    fun onDestroy() {
        //释放回调
        releaseLuckyGiftImageLoadCallback()
    }

    //重新赋值等级进度头部信息
    fun reloadUserGradeInfo() {
        mTopBarsLayout.gradeProgressBar?.loadUserGradeInfo()
    }

    //移除首次充值Banner
    fun removeFirstChargingBanner() {
        // With the field cleared, showGradeProgressView shows the grade progress again and stops
        // reporting BANNER_SHOW.
        mTopBarsLayout.removeGradeProgressReplacementView()
        mFirstChargingBannerMIV = null
    }

    fun handleLuckyGiftMsgsScroll(start: Boolean) {
        // Does nothing until showLuckyGiftView has cached the lucky gift binding.
        mLuckyGiftBarViewBinding?.idLuckygiftMsgScrollingView?.root?.let {
            if (start) {
                it.start()
            } else {
                it.stop()
            }
        }
    }
    fun hideLuckyGiftTips() {
        mLuckyGiftBarViewBinding?.let {
            // showLuckyGiftView shows the tips row only while this pref tag is set, so removing it
            // keeps the tips hidden when the binding is next set up.
            PrefUtils.remove("TAG_LUCKY_GIFT_TIPS")
            ViewVisibleUtils.setVisibleGone(it.idLuckyGiftTipsLl, false)
        }
    }

    fun resolveLuckyGiftRecordResult(poolCoins: Long, msgs: List<LuckyGiftRecord>?) {
        mLuckyGiftBarViewBinding?.let {
            // A pool of zero or less shows empty text; for example 0 gives "" and 1500 gives
            // "1500".
            TextViewUtils.setText(it.idLuckygiftPoolCoinsNumTv, if (poolCoins > 0) poolCoins.toString() else "")
            it.idLuckygiftMsgScrollingView.root.setMessages(msgs)
        }
    }

    //幸运礼物图片加载完成回调
    private fun onLuckyGiftImageLoadFinished(bmp: Bitmap?) {
        //释放回调
        releaseLuckyGiftImageLoadCallback()
        // A null bitmap leaves the default gift icon that showLuckyGiftView set before the load.
        bmp?.let { mLuckyGiftBarViewBinding?.idLuckyGiftShowIv?.setImageBitmap(it) }
    }

    private fun releaseLuckyGiftImageLoadCallback() {
        curLuckyGiftImageLoadCallback?.let {
            it.release()
        }
        curLuckyGiftImageLoadCallback = null
    }

    fun setSend2TargetRoundingInactive(inactive: Boolean) {
        // The root's selected state carries the inactive flag; this does nothing until
        // showSend2TargetView has cached the binding.
        mSend2TargetViewBinding?.root?.isSelected = inactive
    }

    fun setupWith(giftPanel: LiveAudienceGiftPanel) {
        //等级进度头部
        mTopBarsLayout.gradeProgressBar?.let {
            it.giftPanel = giftPanel
            //查看等级信息
            ViewUtil.setOnClickListener(onClickListener, it.findViewById<View>(R.id.id_level_progress_show_iv))
        }

        //首次充值弹框Banner
        val banner = ListUtils.getItem(FirstlyRechargeRepository.getBanners(), 0)

        if (banner != null) {
            val context = mTopBarsLayout.context

            // Inflated without attaching; setGradeProgressReplacementView below is what puts it
            // into the layout.
            val bannerImageView = LayoutInflater.from(context).inflate(R.layout.layout_gifitpanel_top_banner_firstly_recharging, mTopBarsLayout, false) as MicoImageView
            this.mFirstChargingBannerMIV = bannerImageView
            //点击
            ViewUtil.setOnClickListener(View.OnClickListener {
                //数据打点
                LiveStatUtil.report(LiveStatEvent.BANNER_CLICK)
                // 启动跳转
                LinkOpener.open(giftPanel.activity, banner.link)
            }, bannerImageView)

            //设置首次充值Banner
            mTopBarsLayout.setGradeProgressReplacementView(bannerImageView)
            ImageLoader3.loadImage(banner.imageUrl, bannerImageView)
        }
    }

    //显示等级进度条
    fun showGradeProgressView(giftInfo: GiftInfo?) {
        // Whether the banner exists decides the mode: with a banner, grade progress is hidden and
        // BANNER_SHOW is reported on every call.
        var showGradeProgress = false
        //首次充值活动banner显示
        if (mFirstChargingBannerMIV != null) {
            showGradeProgress = false
            //数据上报
            LiveStatUtil.report(LiveStatEvent.BANNER_SHOW)
        } else {
            showGradeProgress = true
        }
        mTopBarsLayout.currentStatus = GiftTopBarsLayout.STATUS_GRADE_PROGRESS
        // 如果现在出现了首次充值活动，优先显示首次充值
        mTopBarsLayout.gradeProgressBar?.setupWithLiveGift(giftInfo, showGradeProgress)
    }

    fun showLuckyGiftView(giftInfo: GiftInfo) {
        //释放回调
        releaseLuckyGiftImageLoadCallback()

        // Read before the status change. A bar that was null here but exists afterwards has just
        // been created, so its binding is taken from the tag and its listeners are attached only
        // once.
        val oldLuckyGiftBar: View? = mTopBarsLayout.luckyGiftBar
        mTopBarsLayout.currentStatus = GiftTopBarsLayout.STATUS_LUCKY_GIFT
        mTopBarsLayout.luckyGiftBar?.let { tempLuckyGiftBar ->

            var binding = mLuckyGiftBarViewBinding
            //view wasn't inflated, so binding is null
            if (oldLuckyGiftBar == null) {
                binding = tempLuckyGiftBar.tag as? LayoutGiftpanelTopbarLuckygiftBinding
                mLuckyGiftBarViewBinding = binding
                binding?.let {
                    ViewUtil.setOnClickListener(onClickListener, it.idLuckygiftTopbarClickView)
                    ViewVisibleUtils.setVisibleGone(it.idLuckyGiftTipsLl, PrefUtils.isTagSet("TAG_LUCKY_GIFT_TIPS"))
                }
            }
            binding?.let {
                //显示幸运礼物
                ImageLoader2.setImageRes(it.idLuckyGiftShowIv, R.drawable.ic_live_default_gift)
                if (!StringUtils.isEmpty(giftInfo.image)) {
                    val imageUrl = ApiImageConstants.buildImageUrl(giftInfo.image, ImageSourceType.ORIGIN_IMAGE)
                    //加载图片
                    val callback = LuckyGiftImageLoadCallback(this)
                    // Stored so a later showLuckyGiftView call or onDestroy can release it before
                    // it delivers a result.
                    this.curLuckyGiftImageLoadCallback = callback
                    ImageLoaderHelper.loadImage(imageUrl, callback)
                }
            }
        }
    }

    fun showSend2TargetView(type: Int, user: Any?) {
        // Same first-creation check as in showLuckyGiftView, applied to the send-to-target bar.
        val oldSend2TargetBar: View? = mTopBarsLayout.send2TargetBar
        mTopBarsLayout.currentStatus = GiftTopBarsLayout.STATUS_SENDTO_TARGET
        mTopBarsLayout.send2TargetBar?.let { tempSend2TargetBar ->
            var binding = mSend2TargetViewBinding
            //view wasn't inflated, so binding is null
            if (oldSend2TargetBar == null) {
                binding = tempSend2TargetBar.tag as? LayoutGiftpanelTopbarSendtotargetBinding
                mSend2TargetViewBinding = binding
                binding?.let {
                    ViewUtil.setOnClickListener(onClickListener, it.idGiftpanelSend2targetProfileIv, it.idGiftpanelSend2targetRankingIv)
                }
            }

            binding?.let {
                ViewVisibleUtils.setVisibleGone(it.root, true)
                mTopBarsLayout.currentStatus = GiftTopBarsLayout.STATUS_SENDTO_TARGET
                LiveGiftpanelUtil.setupLinkUserViews(type, user,
                    it.idGiftpanelSend2targetAvatarMiv,
                    it.idGiftpanelSend2targetNameTv
                )
            }
        }
    }

    //根据状态显示头部
    fun showViewByStatus(status: Int) {
        // Grade progress and lucky gift do nothing here because showGradeProgressView and
        // showLuckyGiftView set those states. Any status not listed is ignored.
        when (status) {
            GiftTopBarsLayout.STATUS_GRADE_PROGRESS -> {

            }
            GiftTopBarsLayout.STATUS_HOT_GIFT -> {
                val hotGiftBar = mTopBarsLayout.hotGiftBar
                mTopBarsLayout.currentStatus = status
                mTopBarsLayout.hotGiftBar?.let {
                    // The intro click is wired only when the hot gift bar has just been created,
                    // which keeps it from being wired again on later calls.
                    if (hotGiftBar == null) {
                        //热门礼物功能说明入口
                        ViewUtil.setOnClickListener(onClickListener, it.findViewById<View>(R.id.id_hotgift_intro_iv))
                    }
                }
            }
            GiftTopBarsLayout.STATUS_LUCKY_GIFT -> {
            }
            GiftTopBarsLayout.STATUS_WORLD_GIFT,
            GiftTopBarsLayout.STATUS_GUARDING_GIFT,
            GiftTopBarsLayout.STATUS_ELIMINATE_GIFT,
            GiftTopBarsLayout.STATUS_SENDTO_TARGET,
            -1
            -> {
                mTopBarsLayout.currentStatus = status
            }
            else -> {}
        }
    }

    /**
     * 幸运礼物图片加载完成回调
     */
    private class LuckyGiftImageLoadCallback(obj: GiftsTopBarsController) : WeakImageLoadCallback<GiftsTopBarsController>(obj) {
        override fun onImageResult(bmp: Bitmap, width: Int, height: Int, uri: String) {
            // The controller is reached through the weak reference; when none is returned, the
            // bitmap is dropped.
            val target = getReferenceObj(true)
            target?.onLuckyGiftImageLoadFinished(bmp)
        }

        override fun onImageFail(uri: String?) {
            val target = getReferenceObj(true)
            // On failure no bitmap is set, so the default icon stays.
            target?.onLuckyGiftImageLoadFinished(null)
        }
    }
}
