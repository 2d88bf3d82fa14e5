/*
 * Base screen for the gift panel's grouped gift pages, built on LazyLoadFragment. Once the view
 * binding exists it finds the panel's views, registers itself as their click listener and binds
 * the tab layout to the view pager. Gift groups come from one of three places: the in-memory data
 * manager, a local load task that reports back through onLoadFinish, or a network request. Each
 * list that is shown goes through setupGiftsGroupPager. The bottom row shows the coin or silver
 * balance and, when enabled, an exchange entry whose width is fitted to the screen after layout.
 */
package com.live.bottommenu.giftpanel.gift

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.doOnPreDraw

import app.resources.ViewIds

import base.common.utils.DimenUtils
import base.image.widget.MicoImageView
import base.okhttp.api.secure.biz.service.ApiLiveService
import base.syncbox.model.live.gift.GiftGroup
import base.syncbox.model.live.gift.GiftInfo
import base.sys.utils.LocalPrefUtils
import base.widget.fragment.LazyLoadFragment

import com.live.bottommenu.giftpanel.LiveGiftPanelImpl
import com.live.bottommenu.giftpanel.gift.adapter.GiftsGroupPagerAdapter
import com.live.bottommenu.giftpanel.gift.giftsend.widget.GiftsendAnimView
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelSafelyClickListener
import com.live.bottommenu.giftpanel.gift.internal.GiftsGroupListLoadTask
import com.live.service.LiveRoomService

import com.lanvalix.local.store.wallet.MedalEventReporter

import kotlin.math.max

import lib.basement.databinding.FragmentGiftpanelGiftsgroupBinding

import libx.android.design.viewpager.LibxViewPager
import libx.android.design.viewpager.tablayout.LibxTabLayout
import libx.android.design.viewpager.tablayout.TabLayoutBinder
import libx.android.design.viewpager.tablayout.ViewPagerTabBinder

import widget.ui.view.MultiStatusImageView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewPropertyUtil
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * Subclasses decide when to call initGiftsGroupPager. This class also acts as the click listener,
 * the animation-view callback and the load-task callback.
 */
abstract class AbsGiftsGroupFragment<VB : FragmentGiftpanelGiftsgroupBinding> : LazyLoadFragment<VB>()
    , LiveGiftsGroupImpl
    , GiftpanelSafelyClickListener
    , GiftsendAnimView.Callback
    , GiftsGroupListLoadTask.Callback{
    // Replaced with a new instance on every setupGiftsGroupPager call. The tab binder reads it
    // each time it is asked, so tab ids and page indices always come from the current adapter.
    protected var mPagerAdapter: GiftsGroupPagerAdapter? = null
    protected var mTabLayout: LibxTabLayout? = null
    protected var mViewPager: LibxViewPager? = null

    protected var liveGiftPanelImpl: LiveGiftPanelImpl? = null
    protected var mGiftpanelCallback: LiveGiftPanelImpl.Callback? = null
    protected var coinNumTV: TextView? = null
    protected var tvExchange: TextView? = null
    protected var llGiftPannelExchange: LinearLayout? = null
    protected var llGiftPannelCoin: LinearLayout? = null
    protected var llGiftBottomLeftContainer: LinearLayout? = null
    protected var coinNumMSIV: MultiStatusImageView? = null
    protected var giftsendContainerLL: View? = null
    protected var giftsendPopupLL: View? = null
    protected var giftsendPopupTV: TextView? = null
    protected var giftsendPopupIV: ImageView? = null
    protected var giftsendAnimView: GiftsendAnimView? = null
    protected var giftsendBobbleMIV: MicoImageView? = null
    // Set from LiveRoomService when the fragment attaches, and reset to false when it detaches.
    protected var isAnchorClient: Boolean = false
    //################################
    //## [life]
    //################################
    override fun onLazyLoad(index: Int) {}

    // Every view is looked up by id from the binding root, so any view missing from a layout stays
    // null. Each use below is null-safe.
    override fun onViewBindingCreated(viewBinding: VB, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        viewBinding?.root?.apply {
            mTabLayout = findViewById<LibxTabLayout>(ViewIds.id_giftpanel_gifts_ntl)
            mViewPager = findViewById<LibxViewPager>(ViewIds.id_view_pager)
            coinNumTV = findViewById<TextView>(ViewIds.id_giftpanel_gifts_coin_tv)
            tvExchange = findViewById<TextView>(ViewIds.tv_exchange)
            coinNumMSIV = findViewById<MultiStatusImageView>(ViewIds.id_giftpanel_gifts_coin_msiv)
            llGiftPannelExchange = findViewById<LinearLayout>(ViewIds.ll_giftpannel_exchange)
            llGiftPannelCoin = findViewById<LinearLayout>(ViewIds.id_giftpanel_gifts_coin_ll)
            llGiftBottomLeftContainer = findViewById<LinearLayout>(ViewIds.rl_gift_bottom_left_container)
            giftsendContainerLL = findViewById(ViewIds.id_giftsend_container_ll)
            giftsendPopupLL = findViewById(ViewIds.id_giftsend_popup_ll)
            giftsendPopupTV = findViewById<TextView>(ViewIds.id_giftsend_popup_tv)
            giftsendPopupIV = findViewById<ImageView>(ViewIds.id_giftsend_popup_iv)
            giftsendAnimView = findViewById<GiftsendAnimView>(ViewIds.id_giftsend_anim_view)
            giftsendBobbleMIV = findViewById<MicoImageView>(ViewIds.id_giftsend_anim_boble_miv)
            giftsendAnimView?.setCallback(this@AbsGiftsGroupFragment)

            ViewUtil.setOnClickListener(this@AbsGiftsGroupFragment
                , giftsendPopupLL
                , llGiftPannelExchange
                , findViewById<View>(ViewIds.id_gift_send_btn)
                , findViewById<View>(ViewIds.id_giftpanel_gifts_coin_ll)
                , findViewById<View>(ViewIds.id_giftpanel_gifts_baggage_iv)
            )
            // This must run after mTabLayout and mViewPager are assigned, because it binds those
            // two fields.
            setupTabLayout()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast gives null when the parent is not a LiveGiftPanelImpl. In that case the
        // exchange entry stays hidden in onViewCreated.
        liveGiftPanelImpl = parentFragment as? LiveGiftPanelImpl
        mGiftpanelCallback = activity as? LiveGiftPanelImpl.Callback
        isAnchorClient = LiveRoomService.isAnchor()
    }

    override fun onDetach() {
        super.onDetach()

        liveGiftPanelImpl = null
        mGiftpanelCallback = null
        isAnchorClient = false

        // Drops any pending local load with false, unlike the true passed after a completed load.
        releaseCurGiftsGroupListLoadTask(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The send button starts disabled.
        setGiftsendBtnEnabled(false)
        updateCoinBalance()
        // The `== true` check treats a missing panel the same as false.
        setExchangeVisible(liveGiftPanelImpl?.isExchangeVisible == true)
    }

    // Releases the task with true and shows the groups only when the list is non-empty. Fresh
    // groups are requested from the server in every case.
    override fun onLoadFinish(giftsGroup: List<GiftGroup>?) {
        releaseCurGiftsGroupListLoadTask(true)

        if (!giftsGroup.isNullOrEmpty()) {
            setupGiftsGroupPager(giftsGroup)
        }

        ApiLiveService.requestGiftsGroups(pageTag)
    }

    //################################
    //## [本地礼物数据加载任务]
    //################################
    private fun releaseCurGiftsGroupListLoadTask(result: Boolean) {
        curGiftsGroupListLoadTask?.release(result)
        curGiftsGroupListLoadTask = null
    }
    // Holds at most one task. It is assigned only in initGiftsGroupPager, when memory holds no
    // groups but a stored session id does exist.
    private var curGiftsGroupListLoadTask: GiftsGroupListLoadTask? = null

    //################################
    //## [初始化数据]
    //################################
    fun updateCoinBalance() {
        // Skipped until the view is set up, because the balance views and the adapter are not
        // ready before that.
        if (!isViewInitialized) return

        val pageIndex = mPagerAdapter?.selectedInfo
        val giftItem:GiftInfo? = pageIndex?.selectedGiftItem

        // A selected silver gift switches both the text and the icon status to the silver balance.
        // No selection, or any other gift, shows the coin balance.
        val isColorfulBalance = GiftInfo.isSilverGift(giftItem)

        val balance = if (!isColorfulBalance) MedalEventReporter.getCoins() else MedalEventReporter.getSilverCoin()
        // A negative balance is shown as zero, so -5 displays "0".
        TextViewUtils.setText(coinNumTV, "${max(0L, balance)}")
        coinNumMSIV?.setImageStatus(isColorfulBalance)
    }

    fun setGiftsendBtnEnabled(enabled: Boolean) {
        ViewUtil.setEnabled(giftsendContainerLL, enabled)
    }

    fun setExchangeVisible(isVisible: Boolean) {
        ViewVisibleUtils.setVisibleGone(llGiftPannelExchange, isVisible)
        if (isVisible) {
            // The widths depend on the row being visible, so measuring only happens on the visible
            // path.
            measureExchangeWidth()
        }
    }

    private fun measureExchangeWidth() {
        // Runs just before the next draw, once the child views have been measured. Read earlier,
        // their widths would still be 0.
        llGiftPannelExchange?.doOnPreDraw {
            val windowWidth = DimenUtils.getScreenWidth(context)
            val giftsendContainerLLWidth = giftsendContainerLL?.width ?: 0
            val llGiftPannelCoinWidth = llGiftPannelCoin?.width ?: 0
            val llGiftPannelExchangeWidth = llGiftPannelExchange?.width ?: 0
            // This is the space left beside the send container, minus a 25dp margin. For example,
            // with a 1080px screen, a 300px container and 25dp = 75px, exchangeWidth = 705.
            val exchangeWidth =
                windowWidth - giftsendContainerLLWidth - DimenUtils.dpToPx(25)
            // Nothing shrinks when the coin box, the exchange box and a 12dp gap fit together
            // within exchangeWidth.
            if (llGiftPannelExchangeWidth + llGiftPannelCoinWidth + DimenUtils.dpToPx(12) > exchangeWidth) {
                // When the coin box alone leaves less than 40dp, the coin box and its text are
                // capped. The exchange box is reduced to a fixed 40dp and its label becomes "..."
                // at 15dp wide.
                if (llGiftPannelCoinWidth > exchangeWidth - DimenUtils.dpToPx(40)) {
                    llGiftPannelCoin?.layoutParams?.width = exchangeWidth - DimenUtils.dpToPx(40)
                    coinNumTV?.layoutParams?.width = exchangeWidth - DimenUtils.dpToPx(80)
                    llGiftPannelExchange?.layoutParams?.width = DimenUtils.dpToPx(40)
                    tvExchange?.layoutParams?.width = DimenUtils.dpToPx(15)
                    tvExchange?.text = "..."
                } else {
                    // Otherwise the exchange box takes whatever the coin box leaves over. For
                    // example, 705 - 400 gives 305px, with its label 25dp narrower than that.
                    llGiftPannelExchange?.layoutParams?.width =
                        exchangeWidth - llGiftPannelCoinWidth
                    tvExchange?.layoutParams?.width =
                        exchangeWidth - llGiftPannelCoinWidth - DimenUtils.dpToPx(25)
                }
            }
            // The left container is always set to exchangeWidth, even when nothing above shrank.
            // requestLayout then applies the changed params.
            llGiftBottomLeftContainer?.layoutParams?.width = exchangeWidth
            llGiftBottomLeftContainer?.requestLayout()
        }
    }

    fun closeGiftsendMenuView() {
        // Hides the send menu immediately and restores full opacity on the send container.
        giftsendAnimView?.hideWithoutAnimator(false)
        ViewPropertyUtil.setAlpha(giftsendContainerLL, 1F)
    }

    protected fun initGiftsGroupPager() {
        // An empty in-memory list is turned into null, so it falls through to the local or network
        // path.
        val localGiftsGroup =
            GiftpanelDataManager.getGiftsGroups().ifEmpty { null }
        if (localGiftsGroup != null) {
            setupGiftsGroupPager(localGiftsGroup)
            // Cached groups are shown right away and then refreshed from the server.
            ApiLiveService.requestGiftsGroups(pageTag)
        } else {
            val sessionId = LocalPrefUtils.getString("KEY_LIVE_GIFTS")
            // An empty stored value skips the local task and goes straight to the network.
            if (sessionId.isNotEmpty()) {
                curGiftsGroupListLoadTask =
                    GiftsGroupListLoadTask(this@AbsGiftsGroupFragment).apply { start(sessionId) }
            } else {
                ApiLiveService.requestGiftsGroups(pageTag)
            }
        }
    }

    // Each call with a context builds the adapter from the given groups and picks the tab, so a
    // newer list replaces the shown one; nothing happens while detached.
    protected fun setupGiftsGroupPager(dataList: List<GiftGroup>?) {
        context?.let {
            // A fresh adapter is built for each list, so the pager never keeps pages from an older
            // list.
            mPagerAdapter = GiftsGroupPagerAdapter(it, this@AbsGiftsGroupFragment, dataList)
            mViewPager?.adapter = mPagerAdapter

            if (!dataList.isNullOrEmpty()) {
                // 默认选中第二个分组
                val index = if (dataList.size >= 2) 1 else 0
                mTabLayout?.setSelectedTab(dataList[index].id)
            }
        }
    }

    private fun setupTabLayout() {
        // Both lookups return -1 while no adapter exists.
        val tabBinder: TabLayoutBinder = object :
            ViewPagerTabBinder(true) {
            override fun getTabId(position: Int): Int =
                mPagerAdapter?.getTabId(position) ?: -1

            override fun getPageIndex(position: Int): Int =
                mPagerAdapter?.getTabIndex(position) ?: -1

        }
        tabBinder.setOnTabSelectedListener(object : LibxTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: View, tabId: Int, lastTabId: Int) {
                // The adapter receives both the new tab id and the previous one.
                mPagerAdapter?.resolveGiftGroupTabSelected(tabId, lastTabId)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: View, tabId: Int) {
            }
        })
        tabBinder.setupWith(mTabLayout)
        // The tab layout is bound to the pager only when the pager view was found.
        mViewPager?.let { mTabLayout?.setupWithViewPager(it) }
    }
}
