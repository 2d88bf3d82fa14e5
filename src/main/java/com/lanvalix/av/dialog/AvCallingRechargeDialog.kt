/*
 * Offers a recharge when an audio or video call lacks balance, as a dialog that back press and
 * outside taps cannot close. The recharge button reports a click statistic, starts payment and
 * runs cancelAction. The close button runs cancelAction and then dismisses.
 */
package com.lanvalix.av.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.res.IdRes
import app.res.LayoutRes
import base.sys.stat.utils.live.LiveStatUtil
import base.widget.dialog.BaseFeaturedDialogFragment
import com.lanvalix.md.pay.utils.JustPay
import widget.ui.view.utils.ViewUtil

/**
 * 音频/视频通话余额不足拨打弹窗
 */
class AvCallingRechargeDialog(
    private var isLiveCall: Boolean,
    private var isVideoCall: Boolean,
    private var cancelAction: () -> Unit
) :
    BaseFeaturedDialogFragment(), View.OnClickListener {

    /**
     * ---------------------------------------- BaseFeaturedDialogFragment ----------------------------------------
     */
    override fun getLayoutResId(): Int = LayoutRes.dialog_av_calling_recharge

    override fun initViews(view: View, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        ViewUtil.setOnClickListener(this, view.findViewById(IdRes.bt_av_calling_recharge),
            view.findViewById(IdRes.iv_close))
    }

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.bt_av_calling_recharge -> {
                // The source follows isLiveCall (video or audio) and the entry follows isVideoCall
                // (callee or caller). For example, isLiveCall true with isVideoCall false reports
                // video with caller.
                val source = if (isLiveCall) {
                    LiveStatUtil.Source.video()
                } else {
                    LiveStatUtil.Source.audio()
                }
                val entry = if (isVideoCall) {
                    LiveStatUtil.Entry.callee()
                } else {
                    LiveStatUtil.Entry.caller()
                }

                LiveStatUtil.report("k_av_recharge_call_30_sec_click", source, entry)

                JustPay.from(14).start(activity)
                // Unlike the close branch, this one does not call dismiss() itself.
                cancelAction()
            }

            IdRes.iv_close -> {
                cancelAction()
                dismiss()
            }
        }
    }

    /**
     * ---------------------------------------- 生命周期-onCreate ----------------------------------------
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set in onCreate, so the dialog cannot be cancelled from its first showing.
        super.onCreate(savedInstanceState)
        // 不可取消
        this.isCancelable = false
    }
}
