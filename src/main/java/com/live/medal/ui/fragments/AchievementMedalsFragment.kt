/*
 * Fills the achievement medals tab. A pull to refresh calls requestAchievementMedal. The reply
 * arrives later as an AchievementMedalResult on the Otto bus, and achievementResult passes it to
 * updateMedals. The grid, adapter, click routing and spacing all come from
 * CommonTabMedalsFragment.
 */
package com.live.medal.ui.fragments

import android.view.LayoutInflater
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.biz.medal.AchievementMedalResult
import base.okhttp.api.secure.biz.medal.requestAchievementMedal
import com.lanvalix.data.user.model.UserMedalGroup
import com.lanvalix.md.dialog.ToastUtils
import com.squareup.otto.Subscribe
import lib.basement.R
import widget.nice.rv.NiceRecyclerView
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout

class AchievementMedalsFragment : CommonTabMedalsFragment() {

    /**
     * No sender check is made, so each AchievementMedalResult delivered to this subscriber updates
     * this list.
     */
    @Subscribe
    fun achievementResult(result: AchievementMedalResult) {
        updateMedals(result.flag, result.list)
    }

    override fun setupRecyclerView(recyclerView: NiceRecyclerView, inflater: LayoutInflater) {
        super.setupRecyclerView(recyclerView, inflater)
    }

    override fun onRefresh() {
        requestAchievementMedal()
    }

    /**
     * A successful result with a null list finishes the refresh and returns. Status is left
     * unchanged.
     */
    fun updateMedals(flag: Boolean, list: MutableList<UserMedalGroup>?) {
        if (flag) {
            if (list == null) {
                refreshLayout.finishRefresh()
                return
            }
            // postResult calls onResult later, and by then the layout or adapter may be gone, so
            // both are checked again inside.
            refreshLayout.postResult(object : NiceSwipeRefreshLayout.ResultCallback<MutableList<UserMedalGroup>?>(list) {
                override fun onResult(data: MutableList<UserMedalGroup>?) {
                    if (!ObjectUtils.isNotNull(refreshLayout, getAdapter())) {
                        return
                    }
                    refreshLayout.finishRefresh()
                    data?.let {
                        getAdapter()?.updateData(data)
                    }
                    // Status is chosen after the data update: an empty reply shows Empty, and any
                    // rows show Normal.
                    if (getAdapter()?.isEmpty == true) {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty)
                    } else {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
                    }
                }
            })
        } else if (!flag) {
            ToastUtils.showToast(R.string.common_error)
            refreshLayout.finishLoadFailed()
            // Using != false also covers a null adapter. With no adapter or no rows, the page
            // shows Failed; rows already shown stay visible behind the toast.
            if (getAdapter()?.isEmpty != false) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed)
            }
        }
    }

    override fun getTitle(): String {
        return ResourceUtils.resourceString(R.string.string_626_medal_tab1)
    }


}
