package com.live.pk.helper

import com.live.pk.ui.view.PkTimerView
import com.live.pk.view.PkContributorContainer
import com.live.pk.view.PkProgressContainer
import widget.ui.view.utils.ViewVisibleUtils

/**
 * The PK's contributor rows under the two videos: bound when a PK or its punishment begins; in the
 * permanent punishment, which has no countdown, they stay while the timer and the score bar go;
 * a reset clears their avatars and brings the timer back.
 */
class PkContributorHelper {
    private var myContributors: PkContributorContainer? = null
    private var oppositeContributors: PkContributorContainer? = null

    fun bindContributors(my: PkContributorContainer?, opposite: PkContributorContainer?) {
        myContributors = my
        oppositeContributors = opposite
        my?.updateVisibility()
        opposite?.updateVisibility()
    }

    fun showForever(timerView: PkTimerView?, progress: PkProgressContainer?, my: PkContributorContainer?, opposite: PkContributorContainer?) {
        ViewVisibleUtils.setVisibleGone(timerView, false)
        progress?.hideProgress()
        bindContributors(my, opposite)
    }

    fun reset(timerView: PkTimerView?) {
        ViewVisibleUtils.setVisibleGone(timerView, true)
        myContributors?.resetAvatars()
        oppositeContributors?.resetAvatars()
        myContributors = null
        oppositeContributors = null
    }
}
