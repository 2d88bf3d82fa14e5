/*
 * Offers the current user a video or voice call to another user and starts it once the server
 * accepts. initViews reads that user from the arguments, shows the coin prices and wires both
 * containers. A tap passes a fast-click check and a live-watching check, then runs through
 * AvLiveGuard.guard and a permission request, and on grant calls AvCallStatistics.reportCall with
 * the page tag, user id and call type. onCallResult then takes the AvCallAuthHandler.Result, opens
 * the call screen or hands the error to AvCallErrorHandler, and dismisses the dialog either way.
 */
package com.lanvalix.av.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import base.common.utils.ClickUtil
import base.common.utils.DimenUtils
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.net.minisock.handler.AvCallAuthHandler
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.activity.BaseActivity
import base.widget.dialog.BaseFeaturedRetainsDialogFragment

import com.live.floatview.manager.FloatViewManager
import com.lanvalix.R
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.callback.AvCallErrorCallback
import com.lanvalix.av.ui.AvLiveGuard
import com.lanvalix.av.util.AvCallConfig
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.av.util.AvCallMapper
import com.lanvalix.core.user.store.CurrentUserProvider as CurrentUser
import com.lanvalix.data.user.model.Gendar
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.dialog.ConfirmDialog as AlertDialogs
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon

import lib.span.DrawableSpan

import rx.functions.Action0

import widget.ui.view.utils.ViewVisibleUtils

import event.bus.annotation.EventSubscribe

class AvChatCallDialog() : BaseFeaturedRetainsDialogFragment() {

    /** The user is kept in the arguments, so a recreated dialog still calls the same user. */
    constructor(userInfo: UserInfo) : this() {
        arguments = Bundle().apply { putSerializable("userInfo", userInfo) }
    }

    /**
     * Read from the arguments in initViews. When it is null, no prices are shown and a granted
     * permission reports no call.
     */
    private var userInfo: UserInfo? = null
    private var userId: Long? = null
    private var audioContainer: View? = null
    private var videoContainer: View? = null

    private var audioPriceView: TextView? = null
    private var videoPriceView: TextView? = null
    /**
     * Built once when the dialog object is created, so later changes to the AvCallConfig rates are
     * not picked up. Of the two spaces, the second is replaced by the coin icon.
     */
    private var audioPriceText: String? = "${AvCallConfig.config.audioRate}  ${ResourceUtils.getString(R.string.string_av_calling_coin_per_min)}"
    private var videoPriceText: String? = "${AvCallConfig.config.videoRate}  ${ResourceUtils.getString(R.string.string_av_calling_coin_per_min)}"
    /**
     * Used to find the character just before the suffix. Example: rate 30 with a 9-character
     * suffix gives a 13-character text, so the icon span runs from index 3 to 4, which is the
     * second space.
     */
    private var suffixLength: Int = ResourceUtils.getString(R.string.string_av_calling_coin_per_min).length

    /**
     * Prices appear only when the called user is female, the current user is male and both rates
     * are non-zero. Otherwise the price views keep the visibility and text the layout gives them.
     */
    private fun applyCoinPriceSpans() {
        val userInfo = userInfo
        if (userInfo != null && userInfo.gendar == Gendar.Female && CurrentUser.getGendar() == Gendar.Male) {
            val context = context ?: return
            if (AvCallConfig.config.audioRate == 0 || AvCallConfig.config.videoRate == 0) {
                return
            }

            ViewVisibleUtils.setVisibleGone(true, audioPriceView, videoPriceView)

            val audioSpan = SpannableString(audioPriceText)
            val videoSpan = SpannableString(videoPriceText)

            val drawable = ResourceUtils.getDrawable(R.drawable.ic_coin_14dp)
            drawable.setBounds(0, 0, DimenUtils.dp(16), DimenUtils.dp(16))
            val span = DrawableSpan(drawable)
            audioSpan.setSpan(span, audioSpan.length - suffixLength - 1, audioSpan.length - suffixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            videoSpan.setSpan(span, videoSpan.length - suffixLength - 1, videoSpan.length - suffixLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            audioPriceView?.text = audioSpan
            videoPriceView?.text = videoSpan
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_av_chat_call
    }

    override fun initViews(view: View?, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        videoContainer = view?.findViewById(R.id.rl_video)
        audioContainer = view?.findViewById(R.id.rl_audio)
        audioPriceView = view?.findViewById(R.id.tv_audio_price)
        videoPriceView = view?.findViewById(R.id.tv_video_price)
        // The nullable cast means a missing argument leaves userInfo and userId null rather than
        // throwing.
        userInfo = arguments?.getSerializable("userInfo") as UserInfo?
        userId = userInfo?.uid

        applyCoinPriceSpans()


        // A denied result or a null userId ends the flow here: nothing is reported and the dialog
        // stays open.
        val videoPermission = object : PermissionCallback(activity) {
            override fun onResult(activity: Activity?, granted: Boolean, ignored: Boolean, source: PermissionSource?) {
                if (granted && !ObjectUtils.isNull(userId)) {
                    AvCallStatistics.reportCall(pageTag, userId!!, PbImCommon.CallType.Live)
                }
            }
        }

        val audioPermission = object : PermissionCallback(activity) {
            override fun onResult(activity: Activity?, granted: Boolean, ignored: Boolean, source: PermissionSource?) {
                if (granted && !ObjectUtils.isNull(userId)) {
                    AvCallStatistics.reportCall(pageTag, userId!!, PbImCommon.CallType.Audio)
                }
            }
        }


        videoContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignores taps that follow the previous one too quickly.
                if (ClickUtil.isFastClick()) return
                val activity = activity ?: return
                // No call starts while live watching is active; a debug toast is shown and the
                // dialog closes.
                if (FloatViewManager.isWatchingLive()) {
                    ToastUtils.showDebug(ResourceUtils.getString(R.string.string_av_watching_live))
                    dismiss()
                } else {
                    // The action runs only if AvLiveGuard.guard invokes it. It logs the click,
                    // then asks for AV_CALL permission with videoPermission as the handler.
                    AvLiveGuard.guard(activity, Action0 {
                        LiveStatUtil.reportClick("k_av_one_video_click")
                        PermissionRequester.request(this@AvChatCallDialog.activity, PermissionSource.AV_CALL, videoPermission)
                    })
                }
            }
        })

        audioContainer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtil.isFastClick()) return
                val activity = activity ?: return
                if (FloatViewManager.isWatchingLive()) {
                    ToastUtils.showDebug(ResourceUtils.getString(R.string.string_av_watching_live))
                    dismiss()
                } else {
                    // Same flow as the video tap, but with the voice click key and AUDIO
                    // permission.
                    AvLiveGuard.guard(activity, Action0 {
                        LiveStatUtil.reportClick("k_av_one_voice_click")
                        PermissionRequester.request(this@AvChatCallDialog.activity, PermissionSource.AUDIO, audioPermission)
                    })
                }
            }
        })
    }

    @EventSubscribe
    fun onCallResult(result: AvCallAuthHandler.Result) {
        val rsp = result.avCallAuthRsp
        if (result.flag) {// 成功
            if (rsp != null) {
                activity?.run {
                    AvCallRouter.startCall(this, AvBizType.CALLER_1V1, AvCallMapper.map(rsp))
                }
            }
        } else { // 失败
            AvCallErrorHandler.handle(activity, result.errorCode, rsp?.message, object : AvCallErrorCallback {
                override fun onConfirm() {
                    activity?.run {
                        AlertDialogs.show(this as BaseActivity, rsp?.message ?: "")
                    }
                }

                override fun onRecharge() {
                    LiveStatUtil.reportRecharge("k_av_recharge_call_send",
                            if (rsp?.callType == PbImCommon.CallType.Live) LiveStatUtil.channelType.liveCode() else LiveStatUtil.channelType.voiceCode(),
                            LiveStatUtil.source.caller())
                    JustPay.from(2).start(activity)
                }
            })
        }

        dismiss()
    }
}
