/*
 * Shows the countdown variant of the match-success page: the opponent's nickname and avatar, a
 * video or audio title, and a running StartLiveTimerView. When the timer reports it is done, the
 * fragment calls the host's finishMatch() to close the page and start the call. It reads the match
 * data from the host and casts the host to AvMatchSuccessActivity, so it works only inside that
 * activity.
 */
package com.lanvalix.av.ui.match

import android.os.Bundle
import android.view.LayoutInflater
import lib.image.loader.ImageLoader
import base.common.utils.ResourceUtils
import base.image.loader.options.ImageSourceType
import base.image.widget.MicoImageView
import base.widget.fragment.BaseViewBindingFragment
import com.live.common.widget.livepreparing.StartLiveTimerView
import com.lanvalix.av.model.AvData
import com.lanvalix.model.protobuf.PbImCommon
import lib.basement.R
import lib.basement.databinding.FragmentAvMatchSuccessCountdownBinding
import widget.ui.textview.MicoTextView

class AvMatchSuccessFragCountdown :
    BaseViewBindingFragment<FragmentAvMatchSuccessCountdownBinding>() {

    private var titleView: MicoTextView? = null
    private var nameView: MicoTextView? = null
    private var countdownView: MicoTextView? = null
    private var avatarView: MicoImageView? = null
    private var countdownTimerView: StartLiveTimerView? = null
    private var matchData: AvData? = null
    /**
     * Used here only to set the label's starting text; the timer view's own duration is not set by
     * this fragment.
     */
    private var countdownSeconds = 3

    override fun onViewBindingCreated(
        viewBinding: FragmentAvMatchSuccessCountdownBinding, v: Bundle?,
        inflater: LayoutInflater
    ) {
        titleView = viewBinding.tvTitle
        nameView = viewBinding.tvName
        countdownView = viewBinding.tvCountdown
        countdownView?.text = countdownSeconds.toString()
        avatarView = viewBinding.image
        countdownTimerView = viewBinding.flCountdown
        countdownTimerView?.setTimerDownCallback(object : StartLiveTimerView.TimerDownCallback {
            override fun onTimerDown() {
                (activity as AvMatchSuccessActivity).finishMatch()
            }
        })
        matchData = (activity as AvMatchSuccessActivity).getMatchData()
        nameView?.text = matchData?.oppositeNick
        ImageLoader.display(    matchData?.oppositeAvatar, ImageSourceType.AVATAR_MID, avatarView
        )
        // Live gives the video title; any other type, including missing data, gives the audio
        // title.
        if (PbImCommon.CallType.Live == matchData?.callType) {
            titleView?.text = ResourceUtils.resourceString(R.string.string_av_match_video)
        } else {
            titleView?.text = ResourceUtils.resourceString(R.string.string_av_match_audio)
        }
        // Started last, after the callback is set, so the end of the countdown is always delivered
        // to finishMatch.
        countdownTimerView?.startTimer()

    }
}
