/*
 * Shows an incoming audio or video call invitation with the caller's avatar, a 15-second countdown
 * and a ripple animation. Declining or timing out reports a refused reply and finishes the host
 * activity. Accepting shows a loading dialog and requests permission. The outcome then arrives as
 * an AvScheduleHandler.Result through the event bus or as an AV_ACTION_SUCCESS sync event, and
 * either one hides the loading and finishes the host. show() must set avData before the views are
 * built.
 */
package com.lanvalix.av.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import base.common.utils.ClickUtil
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.net.minisock.handler.AvScheduleHandler
import base.syncbox.model.av.AvActionSuccessNty
import base.syncbox.packet.sync.ChatSyncManager
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.dialog.BaseFeaturedDialogFragment
import com.live.common.widget.LiveWaterAnim
import com.live.floatview.manager.FloatViewManager
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.callback.AvCallDialogCallback
import com.lanvalix.av.callback.AvCallErrorCallback
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.model.AvData
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.ui.match.AvMatchSuccessActivity
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.av.util.AvCallMapper
import com.lanvalix.av.util.AvDebugLogger
import com.lanvalix.md.dialog.LoadingDialog
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon
import event.bus.annotation.EventSubscribe
import lib.image.loader.ImageLoader
import core.image.loader.fetcher.ImageFetcher
import core.log.logger.AvLogger
import widget.ui.textview.MicoTextView
import widget.ui.view.utils.ViewUtil

/**
 * 普通音频/视频通话弹窗
 */
class AvCallDialog : BaseFeaturedDialogFragment(), View.OnClickListener, ChatSyncManager.SyncListener {

    /**
     * Set by show() and replaced in onChatSyncEvent. Every use goes through ?.let, so a null value
     * skips statistics and view filling instead of crashing.
     */
    private var avData: AvData? = null

    private var countdownText: MicoTextView? = null
    private var countDownTimer: CountDownTimer? = null
    // loading弹窗
    private var loadingDialog: LoadingDialog? = null
    private var waterAnim: LiveWaterAnim? = null

    /**
     * Finishes the host activity, which takes this dialog with it, rather than only removing the
     * fragment. Every exit path ends here, and it does nothing once the fragment is detached.
     */
    override fun dismissDialog() {
        activity?.finish()
    }


    /**
     * 显示/隐藏loading
     */
    private fun toggleLoading(show: Boolean) {
        if (show) {
            // Created on the first show and reused afterwards.
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.newInstance(context)
            }
            LoadingDialog.showDialog(loadingDialog)
        } else {
            LoadingDialog.dismissDialog(loadingDialog)
        }
    }

    private fun startWaterAnim() {
        // The ripple grows from a 65dp to an 82dp radius as a 1.5dp outline. Nothing runs if the
        // view was not found.
        waterAnim?.apply {
            setDuration(4000)
            setSpeed(800)
            setStyle(Paint.Style.STROKE)
            setStrokeWidth(ResourceUtils.dpToPx(1.5f))
            setMaxRadius(ResourceUtils.dpToPx(82f))
            setInitialRadius(ResourceUtils.dpToPx(65f))
            setColor(ResourceUtils.getColor(ColorRes.color1FD5AD))
            setInterpolator(LinearOutSlowInInterpolator())
            start()
        }
    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up so the first tick, arriving just under 15000 ms, still reads 15s:
                // 14987 / 1000.0 = 14.987, and ceil gives 15.
                countdownText?.text = "${Math.ceil(millisUntilFinished / 1000.0).toInt()}s"
            }

            // A timeout counts as a refusal: it reports a declined reply, which throws if
            // oppositeUid is null, and then closes the host.
            override fun onFinish() {
                avData?.let {
                    AvCallStatistics.replyCall(
                        pageTag,
                        it.oppositeUid!!,
                        false,
                        it.callType
                    )

                }

                dismissDialog()
            }
        }
        countDownTimer?.start()
    }

    private fun checkPermission() {
        avData?.let {
            // Live calls request the audio-video permission set; every other call type requests
            // audio only.
            val permission =
                if (it.callType == PbImCommon.CallType.Live) PermissionSource.AV_CALL else PermissionSource.AUDIO
            PermissionRequester.request(activity, permission, object : PermissionCallback(activity) {
                // Only reports whether permission was granted. The loading shown by the accept
                // click stays up until handleScheduleResult or onChatSyncEvent hides it.
                override fun onResult(activity: Activity?, isPermit: Boolean, isFirst: Boolean, permissionSource: PermissionSource?) {
                    AvLogger.d("AvCallDialog", "接受呼叫按下后是否获得权限：  $isPermit")
                    AvCallStatistics.replyCall(
                        pageTag,
                        it.oppositeUid!!,
                        isPermit,
                        it.callType
                    )
                }
            })
        }
    }


    /**
     * ---------------------------------------- BaseFeaturedDialogFragment ----------------------------------------
     */
    override fun getLayoutResId(): Int = LayoutRes.dialog_av_call

    override fun initViews(view: View, inflater: LayoutInflater) {
        super.initViews(view, inflater)

        countdownText = view.findViewById(IdRes.countdown_tip)
        waterAnim = view.findViewById(IdRes.water_anim)

        // Without avData the avatar, tips and title stay empty, but the buttons, countdown and
        // animation still start.
        avData?.let {
            AvDebugLogger.log("AvCallDialog${it}")

            // The view with IdRes.image must be an ImageFetcher, or this cast throws.
            ImageLoader.load(
                it.oppositeAvatar,
                ImageSourceType.AVATAR_MID,
                view.findViewById<View>(IdRes.image) as ImageFetcher
            )
            view.findViewById<MicoTextView>(IdRes.tips)?.text = it.rollText

            val text =
                if (it.callType == PbImCommon.CallType.Live) ResourceUtils.getString(StringRes.string_av_calling_invite_video) else ResourceUtils.getString(
                    StringRes.string_av_calling_invite_audio
                )
            view.findViewById<MicoTextView>(IdRes.tv_title)?.text = text
        }

        ViewUtil.setOnClickListener(this, view.findViewById(IdRes.hangup), view.findViewById(IdRes.accept))

        // 开始倒计时
        startCountDown()

        // 开始水波纹动画
        startWaterAnim()
    }

    /**
     * The same list is passed to register and to unregister, so both cover identical codes.
     */
    private val eventCodes: List<Int> = listOf(ChatSyncManager.AV_ACTION_SUCCESS)

    @EventSubscribe
    fun handleScheduleResult(result: AvScheduleHandler.Result) {
        // A true flag ends here and leaves the dialog and loading as they are. A non-zero
        // errorCode goes to AvCallErrorHandler before closing. A false flag with errorCode 0 just
        // hides the loading and closes.
        if (result.flag) {
            return
        } else if (result.errorCode != 0) {
            AvCallErrorHandler.handleError(activity, result.errorCode, object : AvCallErrorCallback {
                // Reports the recharge with a video or audio source by call type and the callee
                // entry, then starts JustPay with 15.
                override fun onRecharge() {
                    avData?.let {
                        val entry = if (it.callType == PbImCommon.CallType.Live) {
                            LiveStatUtil.Source.video()
                        } else {
                            LiveStatUtil.Source.audio()
                        }
                        LiveStatUtil.report(
                            "k_av_recharge_call_recv",
                            entry,
                            LiveStatUtil.Entry.callee()
                        )
                    }
                    JustPay.from(15).start(activity)
                }
            })
            toggleLoading(false)
            dismissDialog()
        } else {
            toggleLoading(false)
            dismissDialog()
        }
    }

    /**
     * ---------------------------------------- SyncListener ----------------------------------------
     */
    /**
     * @param csmi [消息Id]
     * @param args [消息体]
     */
    override fun onChatSyncEvent(csmi: Int, vararg args: Any?) {
        // Only AV_ACTION_SUCCESS is handled, and args[0] must be an AvActionSuccessNty or the cast
        // throws.
        if (csmi == ChatSyncManager.AV_ACTION_SUCCESS) {
            val nty = args[0] as AvActionSuccessNty
            // avData is replaced before navigating, so the match screen receives the
            // notification's data rather than the invitation's.
            avData = AvCallMapper.fromSuccessNty(nty)
            AvLogger.d("AvCallDialog", "匹配成功，onReciveMsgBroadcast：avData${avData}")
            activity?.let {
                AvCallRouter.AvEndNavigator.startMatchSuccess(it, AvMatchSuccessActivity.MatchType.MATCH_NORMAL, AvBizType.CALLED_MATCH, avData!!)
            }
            toggleLoading(false)
            dismissDialog()
        }
    }

    /**
     * ---------------------------------------- 生命周期-onAttach ----------------------------------------
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host does not implement AvCallDialogCallback, even though this class
        // never invokes the callback.
        if (context !is AvCallDialogCallback) {
            throw RuntimeException("AvCallDialog:attached context must implement AvCallDialogCallback")
        }
    }

    override fun onClick(v: View) {
        // A fast repeat click returns before the timer is cancelled, so the countdown keeps
        // running for that click.
        if (ClickUtil.isFastClick()) {
            return
        }

        when (v.id) {
            // 拒绝
            IdRes.hangup -> {
                avData?.let {
                    AvCallStatistics.replyCall(pageTag, it.oppositeUid!!, false, it.callType)
                }
                dismissDialog()
            }
            // 接受
            IdRes.accept -> {
                // 悬浮窗显示时先关闭
                if (FloatViewManager.isShowing()) {
                    FloatViewManager.dismiss(true)
                }
                toggleLoading(true)
                checkPermission()
            }
        }

        // Runs after either button so the countdown cannot report a second, declined reply or
        // finish the host while an accept is in progress.
        countDownTimer?.cancel()
    }

    /**
     * ---------------------------------------- 生命周期 ----------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. The dialog is also made non-cancelable, so it
        // closes only through its buttons, the timeout or a result.
        ChatSyncManager.getInstance().register(this, eventCodes)
        // 不可取消
        this.isCancelable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatSyncManager.getInstance().unregister(this, eventCodes)
        // Cancelling here keeps onFinish from reporting or finishing after the dialog is gone.
        countDownTimer?.cancel()
    }

    companion object {
        fun show(activity: FragmentActivity, avData: AvData) {
            // avData is assigned before show(), so initViews already sees it.
            AvCallDialog().apply {
                this.avData = avData
            }.show(activity, "AvCallDialog")
        }
    }
}
