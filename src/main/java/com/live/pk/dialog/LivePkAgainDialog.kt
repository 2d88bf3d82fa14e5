/*
 * Asks the host whether to play another PK between two room identities, with a 15-second countdown
 * shown on the exit button. show() builds the CountDownTimer and starts it once the dialog is
 * shown. Each tick stores the remaining time in countdownMillis, and accept passes that value to
 * startPkAgainTimeout. Exit calls requestAgainPk(true) and the timer's finish calls
 * requestAgainPk(false); both close the dialog. setAvatarUrls must come before the views are
 * built, because initViews reads its values only once. The dialog registers on AppEventBus at
 * construction, and only releaseTimer unregisters it.
 */
package com.live.pk.dialog

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.DrawableRes2
import app.res.IdRes2
import app.res.LayoutRes2
import app.res.StringRes
import base.common.utils.ClickUtil
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.syncbox.model.live.RoomIdentityEntity
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment
import com.live.pk.PkAnchorBizHelper
import base.app.AppEventBus
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

class LivePkAgainDialog(private val livePkService: PkAnchorBizHelper, private val hostIdentity: RoomIdentityEntity?, private val guestIdentity: RoomIdentityEntity?) : LivingLifecycleDialogFragment(), View.OnClickListener {
  private var avatarLeftView: MicoImageView? = null
  private var avatarRightView: MicoImageView? = null
  private var avatarLeftAudienceView: MicoImageView? = null
  private var avatarRightAudienceView: MicoImageView? = null
  private var acceptButton: TextView? = null
  private var exitButton: TextView? = null

  private var leftAvatarUrl: String? = null
  private var rightAvatarUrl: String? = null
  private var countDownTimer: CountDownTimer? = null

  private var showAudience = false
  /**
   * Starts at the full 15000 ms, and every tick overwrites it, so a tick at 9400 ms left leaves
   * 9400 here for accept to pass on.
   */
  private var countdownMillis = 15000L

  init {
    // Back and outside taps do not close it, so only the two buttons or the countdown end it.
    isCancelable = false
    AppEventBus.register(this)
  }

  override fun getLayoutResId() = LayoutRes2.dialog_live_pk_again

  override fun initViews(view: View, inflater: LayoutInflater) {
    super.initViews(view, inflater)
    avatarLeftView = view.findViewById(IdRes2.iv_pk_again_avatar_left)
    avatarRightView = view.findViewById(IdRes2.iv_pk_again_avatar_right)
    avatarLeftAudienceView = view.findViewById(IdRes2.iv_pk_again_avatar_left_audience)
    avatarRightAudienceView = view.findViewById(IdRes2.iv_pk_again_avatar_right_audience)
    acceptButton = view.findViewById(IdRes2.bt_pk_again_accept)
    exitButton = view.findViewById(IdRes2.bt_pk_again_exit)
    ViewUtil.setOnClickListener(this, acceptButton, exitButton)

    loadAvatars()
    updateAvatarVisibility()
  }

  private fun updateAvatarVisibility() {
    // 显示观众头像
    if (showAudience) {
      ViewVisibleUtils.setVisibleGone(true, avatarLeftAudienceView, avatarRightAudienceView)
      ImageLoader2.setImageRes(avatarLeftAudienceView, DrawableRes2.ic_avatar_red)
      ImageLoader2.setImageRes(avatarRightAudienceView, DrawableRes2.ic_avatar_blue)
    } else {
      ViewVisibleUtils.setVisibleGone(false, avatarLeftAudienceView, avatarRightAudienceView)
    }
  }

  private fun loadAvatars() {
    ImageLoader.loadImage(leftAvatarUrl, ImageSourceType.AVATAR_MID, avatarLeftView)
    ImageLoader.loadImage(rightAvatarUrl, ImageSourceType.AVATAR_MID, avatarRightView)
  }

  override fun onClick(v: View) {
    when (v.id) {
      IdRes2.bt_pk_again_accept -> {
        if (ClickUtil.isFastClick(v.id)) {
          return
        }
        // Accept neither dismisses nor stops the timer, so the countdown keeps running until exit,
        // cancelCountDown or onFinish.
        livePkService.startPkAgainTimeout(countdownMillis, hostIdentity, guestIdentity)
      }
      IdRes2.bt_pk_again_exit -> {
        // Cancelling the timer here means onFinish cannot later send a second requestAgainPk with
        // false.
        dismissAndCancel()
        livePkService.requestAgainPk(true, hostIdentity, guestIdentity)
      }
    }
  }

  fun show(activity: FragmentActivity) {
    // Ticks every second; integer division gives whole seconds, so 9400 ms left shows "(9s)".
    countDownTimer = object : CountDownTimer(15000L, 1000L) {
      override fun onFinish() {
        TextViewUtils.setText(exitButton, ResourceUtils.getString(StringRes.string_exit))
        livePkService.requestAgainPk(false, hostIdentity, guestIdentity)
        dismiss()
      }

      override fun onTick(millisUntilFinished: Long) {
        countdownMillis = millisUntilFinished
        TextViewUtils.setText(exitButton, "${ResourceUtils.getString(StringRes.string_exit)}(${millisUntilFinished / 1000}s)")
      }
    }

    super.show(activity, "LivePkAgainDialog")
    countDownTimer?.start()
  }

  /**
   * Unlike cancelCountDown, this also removes the event bus registration made in init.
   */
  fun releaseTimer() {
    countDownTimer?.cancel()
    countDownTimer = null
    AppEventBus.unregister(this)
  }

  fun dismissAndCancel() {
    dismiss()
    cancelCountDown()
  }

  fun cancelCountDown() {
    // The field is cleared after cancel, so repeated calls do nothing.
    countDownTimer?.apply {
      cancel()
      countDownTimer = null
    }
  }

  /**
   * Only stored here; initViews applies them, so later calls do not change avatars already shown.
   */
  fun setAvatarUrls(leftAvatarUrl: String?, rightAvatarUrl: String?, showAudience: Boolean) {
    this.leftAvatarUrl = leftAvatarUrl
    this.rightAvatarUrl = rightAvatarUrl
    this.showAudience = showAudience
  }
}
