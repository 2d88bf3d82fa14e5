/*
 * Runs the live-room gift panel as a dialog that holds a gifts fragment and a baggage fragment in
 * a two-page content pager, and relays selection, drawn-gift and banner events between them.
 * initViews finds the views, and onViewCreated adds fresh child fragments, restores the remembered
 * page and reports the panel as showing to LiveRoomService. onHiddenChanged keeps that report in
 * step on each hide or show. While a drawn gift is selected, a GiftDrawingController on the root
 * layout is shown and the window is dimmed; its callbacks toggle, perform or abandon the send.
 */
package com.live.bottommenu.giftpanel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import base.common.utils.ObjectUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.gift.GiftGroup
import base.syncbox.model.live.gift.GiftInfo
import base.syncbox.model.live.room.LiveRoomActivityModel
import base.widget.dialog.BaseFeaturedRetainsDialogFragment
import base.widget.dialog.core.BaseDialog

import basement.R

import com.live.bottommenu.giftpanel.baggage.BaggagePanelFragment
import com.live.bottommenu.giftpanel.gift.GiftsGroupFragment
import com.live.bottommenu.giftpanel.gift.widget.GiftpanelContentPager
import com.live.bottommenu.giftpanel.gift.widget.controller.GiftDrawingController
import com.live.service.LiveRoomService

import lib.image.loader.ImageLoader
import app.ui.click.ClickHelper
import app.ui.click.ClickListener

import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * Subclasses must supply getSendTarget and may override the resolve hooks, onPageChanged and
 * reloadUserGradeInfo.
 */
abstract class AbsLiveGiftPanel : BaseFeaturedRetainsDialogFragment(),
    LiveGiftPanelImpl, GiftDrawingController.Callback, ClickListener {
  internal var mCallback: LiveGiftPanelImpl.Callback? = null
  private var mRootLayout: LinearLayout? = null
  private var mContentPager: GiftpanelContentPager? = null
  private var mGiftDrawingController: GiftDrawingController? = null
  internal var mGiftsendMode = 0
  internal var mGiftsendData: Any? = null
  /**
   * Pager index, either 0 or 1. The back key on page 1 returns to page 0, and the banner can only
   * be shown on page 0.
   */
  internal var mCurrentPage = 0
  internal var giftsGroupFragment: GiftsGroupFragment? = null
  private var baggagePanelFragment: BaggagePanelFragment? = null
  private var mRedPacketEnabled = false
  private var mExchangeVisible = false
  private var giftsTabBannerMIV: MicoImageView? = null
  /**
   * Both flags are recomputed on every selection. While either one is true, the banner stays
   * hidden.
   */
  private var mGiftdrawingIsShowing = false
  private var mLuckyGiftIsShowing = false
  /**
   * Removes the children left from an earlier view and adds new ones in one transaction, so a
   * recreated view does not stack duplicates in the pager container. Committing now makes the new
   * fragments usable at once, and the state-loss variant does not throw after state has been
   * saved.
   */
  private fun addFragments() {
    val oldGiftsGroupFragment = giftsGroupFragment
    val oldBaggagePanelFragment = baggagePanelFragment
    val giftsGroupFragment = GiftsGroupFragment()
    this.giftsGroupFragment = giftsGroupFragment
    val baggagePanelFragment =
      BaggagePanelFragment()
    this.baggagePanelFragment = baggagePanelFragment
    childFragmentManager.beginTransaction().run {
      oldGiftsGroupFragment?.let {
        remove(it)
      }
      oldBaggagePanelFragment?.let {
        remove(it)
      }
      add(
        R.id.id_giftpanel_content_pager,
        giftsGroupFragment
      ).add(
        R.id.id_giftpanel_content_pager,
        baggagePanelFragment
      ).commitNowAllowingStateLoss()
    }
  }

  private fun setGiftsendBtnEnabled(enabled: Boolean) {
    giftsGroupFragment?.setGiftsendBtnEnabled(enabled)
  }

  /**
   * Only writes the dim when it differs from the current one, and does nothing while there is no
   * dialog or window.
   */
  private fun setWindowDimAmount(dimAmount: Float) {
    dialog?.apply {
      window?.apply {
        if (attributes.dimAmount != dimAmount) {
          setDimAmount(dimAmount)
        }
      }
    }
  }

  /**
   * A non-null gift shows the drawing controller and dims the window to 0.6; null hides it and
   * clears the dim to 0.
   */
  internal fun handleGiftDrawingControllerBy(giftInfo: GiftInfo?) {
    if (null != giftInfo) {
      mGiftDrawingController?.show(giftInfo)
      setWindowDimAmount(0.6f)
    } else {
      mGiftDrawingController?.hide()
      setWindowDimAmount(0f)
    }
  }

  override fun getGiftsendMode(): Int {
    return mGiftsendMode
  }

  /**
   * The root must be a LinearLayout or the cast throws. A click that reaches the root itself
   * dismisses the panel, while banner clicks go through this class's onClick(View).
   */
  @CallSuper
  override fun initViews(rootView: View, inflater: LayoutInflater) {
    val rootLayout = rootView as LinearLayout
    mRootLayout = rootLayout
    mContentPager = rootView.findViewById(R.id.id_giftpanel_content_pager)
    giftsTabBannerMIV = rootView.findViewById(R.id.id_giftpanel_gifts_banner_miv)
    ViewUtil.setOnClickListener(View.OnClickListener {
        dismiss()
    }, rootView
    )
    ViewUtil.setOnClickListener(this, giftsTabBannerMIV)
    mGiftDrawingController = GiftDrawingController(rootLayout, this)
  }

  override fun isExchangeVisible(): Boolean = mExchangeVisible

  abstract fun getSendTarget(giftInfo: GiftInfo): Int

  open fun reloadUserGradeInfo() {}
  /**
   * Only a host activity that implements LiveGiftPanelImpl.Callback becomes the callback;
   * otherwise mCallback is null and onDrawnGiftSend does nothing. The red-packet flag is read back
   * from arguments, where saveRedPacketEnabled stores it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    val activity = activity
    mCallback = if (activity is LiveGiftPanelImpl.Callback) {
      activity
    } else {
      null
    }
    val args = arguments
    mRedPacketEnabled = args != null && args.getBoolean("RedPacket")
  }

  override fun isRedPacketEnabled(): Boolean = mRedPacketEnabled

  /**
   * The banner comes from the view tag set in onGiftItemSelected. Url type 0 maps to H5, 1 to
   * CENTER and 2 to BOTTOM; any other code returns from apply and opens nothing.
   */
  override fun onClick(v: View?, @IdRes id: Int) {
    if (id == R.id.id_giftpanel_gifts_banner_miv) {
      val tag = v?.tag
      if (tag is GiftGroup.Banner) {
        val commonHelper = LiveRoomService.getCommonHelper()
        commonHelper?.apply {
          val urlType = when (tag.urlType()) {
            0 -> LiveRoomActivityModel.UrlType.H5
            1 -> LiveRoomActivityModel.UrlType.CENTER
            2 -> LiveRoomActivityModel.UrlType.BOTTOM
            else -> return@apply
          }
          openActivityUrl(1, tag.url(), urlType)
        }
      }
    }
  }

  /**
   * initViews builds a new controller for the next view, so this one is released together with its
   * view.
   */
  override fun onDestroyView() {
      super.onDestroyView()
    mGiftDrawingController?.release()
    mGiftDrawingController = null
  }

  override fun onDetach() {
    super.onDetach()
    mCallback = null
    mRedPacketEnabled = false
    mExchangeVisible = false
  }

  /**
   * Works only when there is a callback and the selected item is a drawn gift. The controller's
   * result chooses the follow-up: 2 disables the send button, 1 dismisses the panel, and any other
   * value changes nothing.
   */
  override fun onDrawnGiftSend() {
    mCallback?.let { callback ->
      giftsGroupFragment?.getSelectedItem()?.run {
        val giftInfo = this.takeIf { GiftInfo.isDrawnGift(it) }
        if (null != giftInfo) {
          mGiftDrawingController?.let {
            val performGiftSend =
              it.performGiftSend(callback, giftInfo)
            when (performGiftSend) {
              2 -> {
                setGiftsendBtnEnabled(false)
              }
              1 -> {
                dismiss()
              }
            }
          }
        }
      }
    }
  }

  override fun onGiftDrawingCloseClick() {
    dismiss()
  }

  override fun onGiftDrawnChanged(totalDrawnNum: Int) {
    // Sending needs at least 10 drawn: 9 keeps the button off, and 10 turns it on.
    setGiftsendBtnEnabled(totalDrawnNum >= 10)
  }

  override fun onGiftItemSelected(group: GiftInfo?, groupGift: GiftGroup?) {
    mGiftdrawingIsShowing = GiftInfo.isDrawnGift(group)
    // Lucky gifts hide the banner only on the audience subclass.
    mLuckyGiftIsShowing = GiftInfo.isLuckyGift(group) && this is LiveAudienceGiftPanel
    resolveGiftItemSelected(group)
    giftsTabBannerMIV?.run {
      val bannerData = groupGift?.banner()
      if (null == bannerData) {
        // Clearing the tag also stops onPageChanged from showing the banner again on page 0.
        ViewUtil.setTag(this, null)
        ViewVisibleUtils.setVisibleGone(this, false)
      } else {
        val oldBannerData = tag
        // An equal banner keeps its loaded image, so the image is fetched again only when the
        // group's banner changes.
        if (oldBannerData !is GiftGroup.Banner || oldBannerData != bannerData) {
          ViewUtil.setTag(this, bannerData)
          ImageLoader.loadImage(
            bannerData.image(),
            ImageSourceType.ORIGIN_IMAGE, this
          )
        }
        ViewVisibleUtils.setVisibleGone(
          this, !mGiftdrawingIsShowing && !mLuckyGiftIsShowing
        )
      }
    }
  }

  protected open fun resolveGiftItemSelected(gift: GiftInfo?) {}
  /**
   * The subclass hook runs before the selection is cleared, and the showing flag follows every
   * change.
   */
  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    resolveHiddenChanged(hidden)
    if (hidden) {
      giftsGroupFragment?.clearSelected()
      // The room's bars, gone while the panel showed (BottomBarBaseBizHelper.showGiftPanel), come back.
      LiveRoomService.commonHelper?.showPanels()
    } else {
      // 主动数据刷新
      giftsGroupFragment?.notifyDataSetInvalid()
    }
    LiveRoomService.setGiftPanelShowing(!hidden)
  }

  /**
   * The default only closes the send menu on hide. The false call from onViewCreated does nothing
   * unless it is overridden.
   */
  protected open fun resolveHiddenChanged(hidden: Boolean) {
    if (hidden) {
      giftsGroupFragment?.closeGiftsendMenuView()
    }
  }

  override fun onStopToHide() {}
  override fun onClick(v: View) {
    ClickHelper.dispatchClick(this, v)
  }

  override fun show(fragmentManager: FragmentManager, tag: String?) {}
  override fun show(fragment: Fragment, tag: String?) {}

  fun saveExchangeVisible(exchangeVisible: Boolean) {
    mExchangeVisible = exchangeVisible
    giftsGroupFragment?.setExchangeVisible(mExchangeVisible)
  }

  /**
   * The flag is also kept in arguments because onDetach resets the field, and onAttach restores it
   * from there.
   */
  fun saveRedPacketEnabled(redPacketEnabled: Boolean) {
    mRedPacketEnabled = redPacketEnabled
    val args = arguments
    args?.run {
      putBoolean("RedPacket", mRedPacketEnabled)
    }
  }

  /**
   * Back on page 1 returns to page 0 and consumes the key; on page 0 it falls through to normal
   * dismissal handling.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): BaseDialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent? ->
      if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentPage == 1) {
        setCurrentPage(0, true)
        return@setOnKeyListener true
      }
      false
    }
    dialog.window?.run {
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
    return dialog
  }

  /**
   * Calls with the current page are ignored, so onPageChanged runs only on a real change.
   */
  override fun setCurrentPage(currentPage: Int, anim: Boolean) {
    if (mCurrentPage != currentPage) {
      mCurrentPage = currentPage
      mContentPager?.apply {
        setCurrentPage(currentPage, anim)
      }
      onPageChanged(currentPage)
    }
  }

  /**
   * On page 0 the banner appears only if a banner tag is set and neither a drawn nor a lucky gift
   * is selected. On page 1 it is hidden.
   */
  protected open fun onPageChanged(@IntRange(from = 0, to = 1) currentPage: Int) {
    giftsTabBannerMIV?.apply {
      when (currentPage) {
        0 -> {
          if (ObjectUtils.isNotNull(
              tag
            ) && !mGiftdrawingIsShowing && !mLuckyGiftIsShowing
          ) {
            ViewVisibleUtils.setVisibleGone(this, true)
          }
        }
        1 -> {
          if (visibility == View.VISIBLE) {
            ViewVisibleUtils.setVisibleGone(this, false)
          }
        }
      }
    }
  }

  /**
   * onHiddenChanged is not called when the fragment is first added, so the shown-state work is
   * repeated here. The pager jumps to the remembered page without animation.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    addFragments()
    mContentPager?.apply {
      setCurrentPage(mCurrentPage, false)
    }
    resolveHiddenChanged(false)
    LiveRoomService.setGiftPanelShowing(true)
  }

  fun updateCoinBalance() {
    giftsGroupFragment?.updateCoinBalance()
  }

  /**
   * Sets an empty bundle at construction, so saveRedPacketEnabled and onAttach find one even when
   * the caller passes no arguments.
   */
  init {
    arguments = Bundle()
  }
}
