/*
 * Shows the waiting screen for an outgoing or incoming one-to-one audio or video call. It picks a
 * layout from the call role and call type, fills in the other user's details, starts the local
 * preview once permission is granted, and starts a timeout coroutine. Hanging up, answering and
 * onDetach all cancel that coroutine through the shared timeOutJob field. An invite result event
 * either starts the call with the returned stream id or, on error 107, opens recharge.
 */
package com.lanvalix.av.ui.avcall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import base.common.utils.ClickUtil
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.net.minisock.handler.AvCallResponseHandler
import base.sys.stat.utils.live.LiveStatUtil

import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.model.AvBizType
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon

import core.log.logger.AvLogger
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import event.bus.annotation.EventSubscribe

import resources.app.DrawableRes
import resources.app.IdRes
import resources.app.StringRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lib.basement.databinding.FragmentAvCallCommonBinding
import lib.basement.databinding.FragmentAvCallVideoBinding

import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 *
 * 音视频呼叫等待接听页面
 *
 */
class AvCallFragment : AvBaseFragment<ViewBinding>(), View.OnClickListener{

    private var scrollTextView: TextView? = null
    private var avatarView: MicoImageView? = null
    private var nicknameView: TextView? = null

    /**
     * Holds the running timeout coroutine. It is set at the end of onViewBindingCreated and
     * cleared by cancelTimeOutTask.
     */
    private var timeOutJob: Job? = null

    /**
     * Only CALLER_1V1 maps to Send. Every other biz type, including CALLED_1V1, maps to Recv for
     * hang-up statistics.
     */
    private fun getAvRoleType(): PbImCommon.AvRoleType {
        return if (avService.avBizType == AvBizType.CALLER_1V1) {
            PbImCommon.AvRoleType.Send
        } else {
            PbImCommon.AvRoleType.Recv
        }
    }

    private fun setupAnswerButton(root: View) {
        // A caller never gets an answer button, even when onViewBindingCreated calls this method
        // for an outgoing audio call.
        if (avService.avBizType == AvBizType.CALLER_1V1) {
            return
        }

        val answerBro = root.findViewById<View>(IdRes.iv_answer_call_bro)
        val ivIn = root.findViewById<ImageView>(IdRes.iv_answer_call)
        // The container and its companion view are made visible only if the answer icon exists in
        // the inflated layout. The icon is video or audio to match the call type.
        ivIn?.let {
            ViewVisibleUtils.setVisibleGone(true, root.findViewById(IdRes.fl_answer_call_container), answerBro)

            val avCallName = if (avService.getCallType() == PbImCommon.CallType.Live) {
                DrawableRes.ic_av_answer_call_video
            } else {
                DrawableRes.ic_av_answer_call_audio
            }
            ImageLoader2.loadResource(it, avCallName)
            ViewUtil.setOnClickListener(this, it)
        }
    }



    /**
     * 开启本地视频预览
     */
    private fun startPreview(previewView: TextureView?) {
        // The preview starts only inside the permission callback. Audio calls pass null here.
        listener.requestAvPermission {
            avService.startPreview(previewView)
        }
    }

    @EventSubscribe
    fun handleResponseAvInviteResult(result: AvCallResponseHandler.Result) {
        // On success the page hands the stream id to the listener to start calling. A failure with
        // any code other than 107 is silently ignored.
        if (result.flag) {
            listener.startCalling(result.avCallActionRsp.streamId)
        } else {
            if (result.errorCode == 107) { // 余额不足
                ToastUtils.showToast(StringRes.live_gift_pay_no_balance)
                startRechargePay()
            }
        }
    }

    /**
     * 启动支付系统
     */
    private fun startRechargePay() {
        // The statistic's call type follows the call type, with Live counted as video and anything
        // else as audio.
        val avCallType = if (avService.getCallType() == PbImCommon.CallType.Live) { // 视频
            LiveStatUtil.CallTypeStat.video()
        } else { // 语音
            LiveStatUtil.CallTypeStat.audio()
        }

        LiveStatUtil.trackEvent("k_av_recharge_call_recv", avCallType, LiveStatUtil.RechargeFrom.callPage())
        JustPay.from(2).start(activity)
    }

    /**
     * 启动超时任务
     */
    private fun startTimeOutTask(isCaller: Boolean): Job {
        // GlobalScope is not tied to the fragment's lifecycle, so the job keeps running until it
        // is cancelled. For this reason, hang-up, answer and onDetach all cancel it. The delay
        // runs on IO, and the UI work switches to Main.
        return GlobalScope.launch(Dispatchers.IO) {
            // A caller waits 30000 ms (30 s). A callee waits 60000 ms (60 s).
            delay(if (isCaller) 30000L else 60000L)

            withContext(Dispatchers.Main) {
                AvLogger.d("AvLog","${if (isCaller) "呼叫方" else "被呼叫方"}呼叫超时-${avService.getSessionId()}")

                // Only the caller ends the call and shows the cancel toast. The callee only logs.
                // Both then leave through listener.closePage().
                if (isCaller) {
                    endCall("超时挂断")
                    ToastUtils.showToast(StringRes.string_av_calling_cancel)
                } else {
                    AvLogger.d("AvLog","被叫方超时,退出呼叫等待页面")
                }
                listener.closePage()
            }
        }
    }

    /**
     * 取消超时任务,不弹错误提示
     */
    fun cancelTimeOutTask() {
        // Can be called more than once. After the first call the field is null, and later calls do
        // nothing.
        timeOutJob?.cancel()
        timeOutJob = null
    }

    fun endCall(from: String) {
        // The reason string, such as a manual hang-up or a timeout, is recorded with the other
        // user's uid, this side's role and the session id.
        AvCallStatistics.hangUpCall(this, from, avService.getOppositeUid(), getAvRoleType(), avService.getSessionId())
        avService.reportDuration(false, true, 0)
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        // Only an outgoing video call uses the video layout. An incoming video call and any audio
        // call use the common layout.
        return if (avService.avBizType == AvBizType.CALLER_1V1 && avService.getCallType() == PbImCommon.CallType.Live) {
            FragmentAvCallVideoBinding.inflate(inflater, container, false)
        } else {
            FragmentAvCallCommonBinding.inflate(inflater, container, false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the timeout so it cannot end the call or close the page after the fragment is
        // detached.
        release()
    }

    override fun onViewBindingCreated(
        viewBinding: ViewBinding,
        savedInstanceState: Bundle?,
        inflater: LayoutInflater
    ) {
        val view = viewBinding.root
        val isVideo = avService.getCallType() == PbImCommon.CallType.Live
        val isCaller = avService.avBizType == AvBizType.CALLER_1V1
        // Every lookup is null-safe because the two layouts may not contain the same views.
        avatarView = view.findViewById(IdRes.miv_avatar)
        avatarView?.let {
            ImageLoader.loadImage(avService.getOppositeAvatar(), ImageSourceType.AVATAR_MID, it)
        }
        nicknameView = view.findViewById(IdRes.mtv_nickname)
        nicknameView?.let { TextViewUtils.setText(it, avService.getOppositeNick()) }

        scrollTextView = view.findViewById(IdRes.mtv_scroll_text)
        scrollTextView?.let {
            val scrollText = avService.getRollText()
            // When no roll text is available, the layout's own text is left in place.
            if (scrollText != null) {
                it.text = scrollText
            }
        }

        // A caller sees the calling tip. A callee sees the video or audio invite text, depending
        // on the call type.
        view.findViewById<TextView>(IdRes.mtv_call_tip)?.let {
            it.text = ResourceUtils.resourceString(
                if (isCaller) {
                    StringRes.string_av_calling_tip
                } else if(isVideo) {
                    StringRes.string_av_calling_invite_video
                } else {
                    StringRes.string_av_calling_invite_audio
                }
            )
        }

        // The price is shown only for a paid call whose coin value is positive. A cost of 0 coins
        // keeps the price container hidden.
        if (avService.isCost() && avService.getCoin() > 0) {
            view.findViewById<TextView>(IdRes.tv_av_call_price)?.let {
                ViewVisibleUtils.setVisibleGone(view.findViewById(IdRes.fl_av_call_price_container), true)
                it.text = avService.getCoin().toString()
            }
        }

        if (!isCaller || !isVideo) { // 视频呼出之外才设置接听按钮
            setupAnswerButton(view)
        }

        if (isVideo) {
            // If the layout has no preview view, null is passed to startPreview.
            val previewView = view.findViewById<TextureView>(IdRes.av_preview_view)?.also {
                it.visibility = View.VISIBLE
            }
            startPreview(previewView)
            if (avService.avBizType == AvBizType.CALLED_1V1) { // 被呼叫展示蒙版
                ViewVisibleUtils.setVisibleGone(view.findViewById(IdRes.preview_mask), true)
            }
        } else {
            startPreview(null)
        }
        ViewUtil.setOnClickListener(this, view.findViewById(IdRes.iv_hung_up))

        // The timer is armed last, after every view is set up.
        timeOutJob = startTimeOutTask(isCaller)
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.iv_hung_up -> { // 主动挂断
                // A repeated fast tap is dropped before any state changes.
                if (ClickUtil.isFastClick(v.id)) return
                // The timer is cancelled first so that a late timeout cannot run endCall a second
                // time.
                cancelTimeOutTask()
                endCall("主动挂断")
                listener.closePage()
            }
            IdRes.iv_answer_call -> { // 接听
                if (ClickUtil.isFastClick(v.id)) return
                // Answering only stops the timer and records the answer statistic. The page stays
                // open here.
                cancelTimeOutTask()

                AvCallStatistics.answerCall(this, avService.getSessionId(), avService.getOppositeUid(), avService.getCallType(), avService.getSessionId())
            }
        }
    }

    fun release() {
        cancelTimeOutTask()
    }
}
