package com.lanvalix.av.ui.avcall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.common.utils.ClickUtil
import base.syncbox.model.av.AvTimeNty
import com.lanvalix.av.stat.AvCallStatistics
import com.lanvalix.model.protobuf.PbImCommon
import java.util.Timer
import kotlin.jvm.internal.Ref
import lib.basement.databinding.FragmentAvCallingVideoBinding
import resources.app.IdRes
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * 通话中页面: the other side's video full screen (this side's preview in the small window of a
 * video call), its name, the call's time once both sides are in, a mask while the stream is
 * poor; report, like and hang up.
 */
class AvCallingFragment : AvBaseFragment<FragmentAvCallingVideoBinding>() {

    internal var tv_av_monitor: TextView? = null
    private val seconds = Ref.IntRef()
    private val minutes = Ref.IntRef()
    private val hours = Ref.IntRef()
    private var timer: Timer? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentAvCallingVideoBinding.inflate(inflater, container, false)

    override fun onViewBindingCreated(binding: FragmentAvCallingVideoBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        tv_av_monitor = binding.root.findViewById(IdRes.tv_av_monitor)
        TextViewUtils.setText(binding.mtvAvCallingNickname, avService.getOppositeNick())
        val isVideo = avService.getCallType() == PbImCommon.CallType.Live
        ViewVisibleUtils.setVisibleGone(isVideo, binding.textureWindowContainer, binding.textureWindow)
        avService.startPreview(if (isVideo) binding.textureWindow else null)
        ViewUtil.setOnClickListener(this, binding.btAvCallingReport, binding.mivAvLike, binding.root.findViewById(IdRes.iv_hung_up))
        refreshCallingInfo()
        if (avService.getStarted().get()) {
            refreshCallingState()
        }
    }

    /** Both sides are in: the call's time counts on from when it began. */
    fun refreshCallingState() {
        if (timer != null) return
        setTime(avService.getTimeBeginSecs().toLong())
        timer = Timer().also { it.schedule(AvCallingTimerTask(seconds, minutes, hours, this), 1000L, 1000L) }
    }

    /** The other side's stream plays full screen once it is there. */
    fun refreshCallingInfo() {
        viewBinding?.let { avService.startPlayStream(it.textureFullScreen) }
    }

    /** A poor stream (quality 2 or worse) puts the mask over the video. */
    fun updateCallingView(value: Int, isPopupWindow: Boolean) {
        ViewVisibleUtils.setVisibleGone(viewBinding?.flAvCallingMask, value >= 2)
    }

    fun onAvTimeNty(avTimeNty: AvTimeNty) {
        setTime(avTimeNty.secs)
    }

    private fun setTime(secs: Long) {
        hours.element = (secs / 3600).toInt()
        minutes.element = (secs / 60 % 60).toInt()
        seconds.element = (secs % 60).toInt()
    }

    fun formatValue(value: Int): String = String.format("%02d", value)

    override fun onClick(v: View) {
        when (v.id) {
            IdRes.bt_av_calling_report -> listener.openReport()
            IdRes.miv_av_like -> {
                avService.setLiked(!avService.isLiked())
                ViewUtil.setSelected(v, avService.isLiked())
            }
            IdRes.iv_hung_up -> {
                if (ClickUtil.isFastClick(v.id)) return
                AvCallStatistics.hangUpCall(this, "主动挂断", avService.getOppositeUid(), avService.getAvRoleType(), avService.getSessionId())
                listener.closePage()
            }
        }
    }

    fun release() {
        timer?.cancel()
        timer = null
    }
}
