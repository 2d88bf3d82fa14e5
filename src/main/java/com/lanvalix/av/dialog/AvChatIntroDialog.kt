/*
 * Shows a call offer described by an AvCallWndNty, with both avatars, the offer's text and its
 * audio and video coin prices, and lets the current user call the other user by voice or video. A
 * tap runs the fast-click, live-watching, AvLiveGuard and permission steps. On grant, a loading
 * dialog appears and AvCallStatistics.reportCall is called. onCallResult hides the loading dialog,
 * opens the call or routes the error, and dismisses. Back presses and outside taps do not close
 * it; the close button, the live-watching check or a result does.
 */
package com.lanvalix.av.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import base.common.utils.ClickUtil
import base.common.utils.DimenUtils
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.net.minisock.handler.AvCallAuthHandler
import base.syncbox.model.av.AvCallWndNty
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.activity.BaseActivity
import base.widget.dialog.BaseFeaturedDialogFragment

import com.live.floatview.manager.FloatViewManager
import com.lanvalix.R
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.model.AvBizType
import com.lanvalix.av.callback.AvCallErrorCallback
import com.lanvalix.av.ui.AvLiveGuard
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.av.util.AvCallMapper
import com.lanvalix.core.user.store.CurrentUserProvider as CurrentUser
import com.lanvalix.core.user.store.CurrentUserProvider
import com.lanvalix.data.user.model.Gendar
import com.lanvalix.data.user.model.UserInfo
import com.lanvalix.md.dialog.ConfirmDialog as AlertDialogs
import com.lanvalix.md.dialog.LoadingDialog
import com.lanvalix.md.dialog.ToastUtils
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon

import lib.image.loader.ImageLoader
import lib.span.DrawableSpan

import rx.functions.Action0

import event.bus.annotation.EventSubscribe

class AvChatIntroDialog() : BaseFeaturedDialogFragment() {

    /** The user and the offer are kept in the arguments, so a recreated dialog shows the same call. */
    constructor(userId: Long, avCallWndNty: AvCallWndNty) : this() {
        arguments = Bundle().apply { putLong("userId", userId); putSerializable("callInfo", avCallWndNty) }
    }

    private var leftAvatar: MicoImageView? = null
    private var rightAvatar: MicoImageView? = null

    /**
     * Looked up once, when first read. If it is null, the right avatar is given a null source.
     */
    private val userInfo: UserInfo? by lazy { CurrentUserProvider.getUserInfo(userId!!) }
    /**
     * The cast is non-null, so reading this throws if the arguments hold no AvCallWndNty.
     * initViews reads it through the title and the prices.
     */
    private val callInfo: AvCallWndNty by lazy { requireArguments().getSerializable("callInfo") as AvCallWndNty }
    /**
     * Bundle.getLong yields 0 when the key is absent, so this value is never null.
     */
    private val userId: Long? by lazy { requireArguments().getLong("userId") }
    private var videoButton: View? = null
    private var audioButton: View? = null
    private var closeButton: View? = null
    private var titleView: TextView? = null
    private var audioPriceView: TextView? = null
    private var videoPriceView: TextView? = null
    /**
     * Built on first read from the offer's own coin amounts. The second of the two spaces is later
     * replaced by the icon in applyCoinPriceSpans.
     */
    private val audioPriceText: String by lazy { "${callInfo.audioCoin}  ${ResourceUtils.getString(R.string.string_av_calling_coin_per_min)}" }
    private val videoPriceText: String by lazy { "${callInfo.videoCoin}  ${ResourceUtils.getString(R.string.string_av_calling_coin_per_min)}" }
    /**
     * Created on the first show and reused afterwards. Until then it is null, so a hide before any
     * show passes null to LoadingDialog.dismiss.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Length of the per-minute suffix; the icon goes on the one character before it. Example:
     * audioCoin 50 with a 9-character suffix gives 13 characters, so the span covers index 3 to 4.
     */
    private var unitLength: Int = ResourceUtils.getString(R.string.string_av_calling_coin_per_min).length

    /**
     * Showing creates the loading dialog from the current context only the first time. Hiding only
     * dismisses it and keeps the instance for reuse.
     */
    private fun toggleLoading(show: Boolean) {
        if (show) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(context)
            }
            LoadingDialog.show(loadingDialog)
        } else {
            LoadingDialog.dismiss(loadingDialog)
        }
    }

    private fun applyCoinPriceSpans() {
        val audioSpan = SpannableString(audioPriceText)
        val videoSpan = SpannableString(videoPriceText)

        // The coin icon is used when the current user is male and the offer's income type is Cost;
        // the diamond icon is used in every other case. Example: a female user, or a male user
        // with another income type, sees diamonds.
        val drawable: Drawable? = when {
            CurrentUser.getGendar() == Gendar.Male && callInfo.incomeType == PbImCommon.IncomeType.Cost -> ResourceUtils.getDrawable(R.drawable.ic_coin_14dp)
            else -> ResourceUtils.getDrawable(R.drawable.ic_diamond_14dp)
        }


        // Fixes the icon at 17dp square, whatever its intrinsic size.
        drawable?.setBounds(0, 0, DimenUtils.dp(17), DimenUtils.dp(17))
        val span = DrawableSpan(drawable!!)
        audioSpan.setSpan(span, audioSpan.length - unitLength - 1, audioSpan.length - unitLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        videoSpan.setSpan(span, videoSpan.length - unitLength - 1, videoSpan.length - unitLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        audioPriceView?.text = audioSpan
        videoPriceView?.text = videoSpan
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_av_chat_intro
    }

    override fun initViews(view: View?, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        // Back presses and outside taps cannot close the dialog; only the close button, the
        // live-watching check or a call result closes it.
        isCancelable = false
        videoButton = view?.findViewById(R.id.fl_video)
        audioButton = view?.findViewById(R.id.fl_audio)
        titleView = view?.findViewById(R.id.tv_title)
        closeButton = view?.findViewById(R.id.iv_close)
        audioPriceView = view?.findViewById(R.id.tv_audio_price)
        videoPriceView = view?.findViewById(R.id.tv_video_price)
        leftAvatar = view?.findViewById(R.id.iv_left)
        rightAvatar = view?.findViewById(R.id.iv_right)

        ImageLoader.display(CurrentUser.getAvatar(), ImageSourceType.AVATAR_MID, leftAvatar)
        // The right avatar belongs to the other user, looked up from the id in the arguments.
        ImageLoader.display(userInfo?.avatar, ImageSourceType.AVATAR_MID, rightAvatar)

        // The title is the text carried by the offer itself.
        titleView?.text = callInfo.toastText

        applyCoinPriceSpans()

        // On grant with a user id, the loading dialog stays up until onCallResult hides it. A
        // denial shows nothing and leaves the dialog open.
        val videoPermission = object : PermissionCallback(activity) {
            override fun onResult(activity: Activity?, granted: Boolean, ignored: Boolean, source: PermissionSource?) {
                if (granted && !ObjectUtils.isNull(userId)) {
                    toggleLoading(true)
                    AvCallStatistics.reportCall(pageTag, userId!!, PbImCommon.CallType.Live)
                }
            }
        }

        val audioPermission = object : PermissionCallback(activity) {
            override fun onResult(activity: Activity?, granted: Boolean, ignored: Boolean, source: PermissionSource?) {
                if (granted && !ObjectUtils.isNull(userId)) {
                    toggleLoading(true)
                    AvCallStatistics.reportCall(pageTag, userId!!, PbImCommon.CallType.Audio)
                }
            }
        }


        videoButton?.setOnClickListener(object : View.OnClickListener {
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
                    // The action runs only if AvLiveGuard.guard invokes it. It logs the click and
                    // asks for AV_CALL permission.
                    AvLiveGuard.guard(activity, Action0 {
                        LiveStatUtil.reportClick("k_av_one_video_click")
                        PermissionRequester.request(this@AvChatIntroDialog.activity, PermissionSource.AV_CALL, videoPermission)
                    })
                }
            }
        })

        audioButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtil.isFastClick()) return
                val activity = activity ?: return
                if (FloatViewManager.isWatchingLive()) {
                    ToastUtils.showDebug(ResourceUtils.getString(R.string.string_av_watching_live))
                    dismiss()
                } else {
                    // Voice variant: the same steps, with the voice click key and AUDIO
                    // permission.
                    AvLiveGuard.guard(activity, Action0 {
                        LiveStatUtil.reportClick("k_av_one_voice_click")
                        PermissionRequester.request(this@AvChatIntroDialog.activity, PermissionSource.AUDIO, audioPermission)
                    })
                }
            }
        })

        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    @EventSubscribe
    fun onCallResult(result: AvCallAuthHandler.Result) {
        toggleLoading(false)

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
                    JustPay.from(14).start(activity)
                }
            })
        }

        dismiss()
    }

    /**
     * Shows a new dialog with the given user id and offer under the tag "AvChatIntroDialog".
     */
    companion object Launcher {
        fun show(activity: FragmentActivity, userId: Long, avCallWndNty: AvCallWndNty) {
            AvChatIntroDialog(userId, avCallWndNty).show(activity, "AvChatIntroDialog")
        }
    }
}
