/*
 * Runs the audio/video random-match entry screen: onCreate binds the views and wires the balance,
 * help and call buttons, and two event-bus handlers react to server results. A match-info result
 * fills the tip text and, for male users only, shows the balance and per-minute prices with a coin
 * icon set inside the text. Tapping video or audio records the choice in isVideoMatch and requests
 * permissions; if the user allows, a loading dialog appears and a match-start statistic is logged.
 * A match result closes that dialog, then either routes to matching with the recorded call kind
 * and finishes, or hands the error to AvCallErrorHandler with a recharge hook.
 */
package com.lanvalix.av.ui.match

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import lib.span.DrawableSpan
import base.common.utils.ClickUtil
import base.common.utils.DimenUtils
import base.common.utils.ResourceUtils
import base.net.minisock.handler.AvMatchHandler
import base.net.minisock.handler.AvMatchInfoHandler
import base.sys.permission.PermissionRequester
import base.sys.permission.PermissionSource
import base.sys.permission.utils.PermissionCallback
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.activity.BaseMixToolbarActivity
import com.lanvalix.av.AvCallRouter
import com.lanvalix.av.callback.AvCallErrorCallback
import com.lanvalix.av.dialog.AvMatchRuleDialog
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.av.ui.widget.AvMatchBackgroundView
import com.lanvalix.av.util.AvCallErrorHandler
import com.lanvalix.data.user.model.Gendar
import com.lanvalix.data.user.model.UserInfo as UserProfileVO
import com.lanvalix.md.dialog.LoadingDialog
import com.lanvalix.md.pay.utils.JustPay
import com.lanvalix.model.protobuf.PbImCommon
import com.lanvalix.core.user.store.CurrentUserProvider
import event.bus.annotation.EventSubscribe
import lib.basement.R
import android.graphics.Color
import widget.nice.common.toolbar.TitleBarConfig
import widget.ui.textview.MicoTextView

class AvMatchActivity : BaseMixToolbarActivity() {

    private var coinContainer: View? = null
    private var tipView: MicoTextView? = null
    private var videoPriceView: MicoTextView? = null
    private var audioPriceView: MicoTextView? = null
    private var videoButton: RelativeLayout? = null
    private var audioButton: RelativeLayout? = null
    private var coinView: MicoTextView? = null
    /**
     * Length of the per-minute unit string, set together with the price texts; showPriceInfo uses
     * it to find where the coin icon goes.
     */
    private var priceUnitLength: Int = 0
    private var videoPriceText: String = ""
    private var audioPriceText: String = ""
    /**
     * Written by the last tapped call button and read when the match result arrives, both for the
     * route and for the recharge statistic.
     */
    private var isVideoMatch = false
    /**
     * Created once in onCreate; shown when permission is allowed and dismissed on every match
     * result.
     */
    private var progressDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activtiy_av_match)
        this.findViewById<AvMatchBackgroundView>(R.id.id_background_anim_view)?.setupViews()
        tipView = findViewById(R.id.tv_tip)
        videoPriceView = findViewById(R.id.tv_video_price)
        audioPriceView = findViewById(R.id.tv_audio_price)
        coinContainer = findViewById(R.id.fl_coin)
        coinView = findViewById(R.id.tv_coin)
        videoButton = findViewById(R.id.rl_video)
        audioButton = findViewById(R.id.rl_audio)
        progressDialog = LoadingDialog.create(this)

        // Tapping the balance opens the JustPay purchase flow; the recharge path in onMatchResult
        // uses the same flow with a different source argument.
        coinContainer?.setOnClickListener { JustPay.from(2).start(this) }
        findViewById<View>(R.id.id_tb_action_help)?.setOnClickListener{AvMatchRuleDialog.show(this)}
        setupClickListeners()
    }

    @EventSubscribe
    fun onMatchInfoResult(result: AvMatchInfoHandler.Result) {
        // Both the transport flag and the response's own success must hold, otherwise the screen
        // is left as laid out.
        if (result.flag && result.avMatchInfoRsp.isSuccess()) {
            // Measured from the same resource string appended below, so the offsets in
            // showPriceInfo match the built text.
            priceUnitLength = ResourceUtils.resourceString(R.string.string_av_calling_coin_per_min).length
            // Text is price, two spaces, then the unit: a price of 60 with an 8-character unit
            // gives a 12-character string.
            videoPriceText =
                result.avMatchInfoRsp.videoPrice.toString() + "  " + ResourceUtils.resourceString(R.string.string_av_calling_coin_per_min)
            audioPriceText =
                result.avMatchInfoRsp.audioPrice.toString() + "  " + ResourceUtils.resourceString(R.string.string_av_calling_coin_per_min)
            tipView?.text = result.avMatchInfoRsp.tip
            val user: UserProfileVO = CurrentUserProvider.getCurrentUser()
            // Gender is compared by enum name; for anyone not Male the balance and prices are
            // never filled or made visible here.
            if (user.getGendar().name == Gendar.Male.name) {
                coinView?.text = result.avMatchInfoRsp.balance.toString()
                showPriceInfo()
            }
        }
    }

    /**
     * Reveals the balance and price views, then replaces one character in each price text with a
     * coin drawable.
     */
    private fun showPriceInfo() {
        coinContainer?.visibility = View.VISIBLE
        videoPriceView?.visibility = View.VISIBLE
        audioPriceView?.visibility = View.VISIBLE

        val videoSpannable = SpannableString(videoPriceText)
        val audioSpannable = SpannableString(audioPriceText)

        val coinDrawable = ResourceUtils.getDrawable(R.drawable.ic_coin_14dp)
        // The drawable is asserted non-null; fixed 16dp bounds size the icon inside the text line.
        coinDrawable!!.setBounds(0, 0, DimenUtils.dpToPx(16), DimenUtils.dpToPx(16))
        // This single span instance is attached to both the video and the audio string.
        val span = DrawableSpan(coinDrawable)

        // The span covers the one character just before the unit, the second of the two spaces:
        // for length 12 and unit length 8 the range is 3 to 4.
        videoSpannable.setSpan(
                span,
                videoSpannable.length - priceUnitLength - 1,
                videoSpannable.length - priceUnitLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        audioSpannable.setSpan(
                span,
                audioSpannable.length - priceUnitLength - 1,
                audioSpannable.length - priceUnitLength,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        videoPriceView?.text = videoSpannable
        audioPriceView?.text = audioSpannable
    }

    /**
     * Builds one permission callback per call kind and binds each to its button.
     */
    private fun setupClickListeners() {
        val videoCallPermission = object : PermissionCallback(this) {
            override fun onResult(activity: Activity?, btnAllow: Boolean, allGranted: Boolean, source: PermissionSource?) {
                // Only btnAllow decides whether the loading dialog is shown and the start is
                // logged.
                if (btnAllow) {
                    progressDialog?.show()
                    // CallType.Live marks the video match in statistics.
                    AvCallStatistics.onMatchStart(pageTag, PbImCommon.CallType.Live)
                }
            }
        }

        val voiceCallPermission = object : PermissionCallback(this) {
            override fun onResult(activity: Activity?, btnAllow: Boolean, allGranted: Boolean, source: PermissionSource?) {
                if (btnAllow) {
                    progressDialog?.show()
                    AvCallStatistics.onMatchStart(pageTag, PbImCommon.CallType.Audio)
                }
            }
        }
        videoButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Rapid repeat taps are dropped so the permission request is not issued twice.
                if (ClickUtil.isFastClick()) return
                // Set before requesting so onMatchResult and the recharge statistic see the kind
                // that was tapped.
                isVideoMatch = true
                // Video requests PermissionSource.AV_CALL, while audio requests
                // PermissionSource.AUDIO.
                PermissionRequester.request(this@AvMatchActivity, PermissionSource.AV_CALL, videoCallPermission)
            }
        })

        audioButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (ClickUtil.isFastClick()) return
                isVideoMatch = false
                PermissionRequester.request(this@AvMatchActivity, PermissionSource.AUDIO, voiceCallPermission)
            }
        })
    }

    @EventSubscribe
    fun onMatchResult(result: AvMatchHandler.Result) {
        // Dismissed first, whatever the result, so the loading state never outlives a response.
        progressDialog?.dismiss()
        // When the flag is false nothing happens beyond closing the dialog.
        if (result.flag) {
            if (result.avMatchRsp.isSuccess()) {
                AvCallRouter.startMatching(this, isVideoMatch)
                // Finishing removes this entry page, leaving the matching screen in its place.
                finish()
            } else {
                // The error code and description go to AvCallErrorHandler; only the recharge
                // action is overridden here.
                AvCallErrorHandler.handleError(this, result.avMatchRsp.errorCode(), result.avMatchRsp.errorDesc, object : AvCallErrorCallback {
                    override fun onRecharge() {
                        // The statistic's call kind comes from the last tapped button, with
                        // avMatch as the recharge source.
                        val feature =
                            if (isVideoMatch) LiveStatUtil.CallKind.video() else LiveStatUtil.CallKind.audio()
                        LiveStatUtil.onEvent(
                            "k_av_recharge_call_send",
                            feature,
                            LiveStatUtil.RechargeFrom.avMatch()
                        )
                        JustPay.from(15).start(this@AvMatchActivity)
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume under the same pageTag that the match-start statistic uses.
        AvCallStatistics.onPageResume(pageTag)
    }

    override fun createToolbarConfig(): TitleBarConfig {
        // dark theme
        return createToolbarBuilder().setColor(Color.BLACK).build()
    }


}
