/*
 * Shows the activity medals tab as a three-column grid of single medals. A refresh calls
 * requestActMedalList with this page's tag. The ActMedalListResult comes back on the Otto bus and
 * is applied only when its sender matches that tag. Clicking a cell reads the UserMedal stored as
 * the view tag and opens either the held-medal dialog or the plain detail dialog. The spacing
 * decoration reads the adapter count to find the last row.
 */
package com.live.medal.ui.fragments

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.common.utils.DensityUtils
import base.common.utils.ObjectUtils
import base.common.utils.ResourceUtils
import base.okhttp.api.secure.biz.medal.ActMedalListResult
import base.okhttp.api.secure.biz.medal.requestActMedalList
import com.live.medal.adapter.MedalAdapter
import com.live.medal.ui.dialog.MedalDetailFragmentDialog
import com.live.medal.ui.dialog.MedalDetailFragmentDialogForGot
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.md.dialog.ToastUtils
import com.squareup.otto.Subscribe
import lib.basement.R
import widget.nice.rv.NiceRecyclerView
import widget.nice.swipe.MultiSwipeRefreshLayout
import widget.nice.swipe.NiceSwipeRefreshLayout
import widget.ui.view.utils.ViewUtil

class ActivityMedalsFragment : BaseMedalsFragment() {
    /**
     * Set in setupRecyclerView and null before that; while it is null, the result handler ignores
     * every result.
     */
    private var adapter: MedalAdapter? = null

    @Subscribe
    fun actMedalListResult(result: ActMedalListResult) {
        // Results requested by other pages on the same bus are dropped here.
        if (!result.isSenderEqualTo(pageTag)) {
            return
        }
        // This guard also ensures adapter is non-null in the failure branch below.
        if (!ObjectUtils.isNotNull(refreshLayout, adapter)) {
            return
        }
        if (result.flag) {
            // onResult runs later through postResult, so the layout and adapter are checked again
            // there.
            refreshLayout.postResult(object :
                NiceSwipeRefreshLayout.ResultCallback<MutableList<UserMedal>?>(result.userMedals) {
                override fun onResult(medals: MutableList<UserMedal>?) {
                    if (!ObjectUtils.isNotNull(refreshLayout, getAdapter())) {
                        return
                    }
                    refreshLayout.finishRefresh()
                    medals?.let {
                        getAdapter()?.updateData(medals)
                    }
                    if (getAdapter()?.isEmpty == true) {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty)
                    } else {
                        refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal)
                    }
                }
            })
        } else {
            ToastUtils.showToast(R.string.common_error)
            refreshLayout.finishLoadFailed()
            // Failed shows only when no rows are on screen; if rows are present, the toast alone
            // reports the error.
            if (adapter?.isEmpty == true) {
                refreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Failed)
            }
        }
    }

    /**
     * Does nothing: each refresh replaces the whole list in onResult.
     */
    override fun onLoadMore() {

    }

    override fun getTitle(): String {
        return ResourceUtils.resourceString(R.string.string_626_medal_tab2)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragemnt_medal_wall
    }

    override fun setupRecyclerView(recyclerView: NiceRecyclerView, inflater: LayoutInflater) {
        super.setupRecyclerView(recyclerView, inflater)
        setupItemDecoration(recyclerView)
        // Three columns, which matches position % 3 in the decoration.
        recyclerView.setSpanCount(3)
        MedalAdapter(context, this).apply {
            adapter = this
            recyclerView.adapter = adapter
        }
    }

    override fun onRefresh() {
        requestActMedalList(pageTag)
    }

    /**
     * When getViewTag finds no UserMedal, nothing opens.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        ViewUtil.getViewTag(v, UserMedal::class.java)?.let { bean ->
            if (bean.isHasThisMedal) {
                // The dialog reference replaces any earlier one. The dialog is shown only while
                // the fragment has an activity.
                forGotDialog = MedalDetailFragmentDialogForGot.newInstance(bean)
                activity?.let {
                    forGotDialog?.show(it.supportFragmentManager, "DetailMedalForGot")
                }
            } else {
                detailDialog = MedalDetailFragmentDialog.newInstance(bean)
                activity?.let {
                    detailDialog!!.show(it.supportFragmentManager, "DetailMedal")
                }
            }
        }
    }

    fun setupItemDecoration(recyclerView: NiceRecyclerView) {
        recyclerView.addItemDecoration(object : NiceRecyclerView.NiceItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                parent: NiceRecyclerView,
                view: View,
                position: Int,
                state: RecyclerView.State
            ) {
                // Column index 0, 1 or 2. The first row (positions 0 to 2) gets 8dp on top, and
                // every later row gets 24dp.
                val pos = position % 3
                val top = if (position < 3) DensityUtils.dpToPx(8) else DensityUtils.dpToPx(24)
                // The last row starts at (count - 1) / 3 * 3. With 7 items that is 6, so only
                // position 6 gets bottom space. With 6 items it is 3, so positions 3 to 5 get it.
                val allAdapterDataCount = parent.getAdapterCount()
                // 最后一行额外留出底部间距
                val bottom =
                    if (position >= (allAdapterDataCount - 1) / 3 * 3) DensityUtils.dpToPx(8) else 0
                // Outer edges get 8dp and inner edges 6.5dp. Column 0 is 8 left and 6.5 right,
                // column 1 is 6.5 on both sides, and column 2 is 6.5 left and 8 right, so
                // neighbouring cells sit 13dp apart.
                when (pos) {
                    0 -> {
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.dpToPx(8),
                            top,
                            DensityUtils.floatDpToPx(6.5f),
                            bottom
                        )
                    }
                    1 -> {
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.floatDpToPx(6.5f),
                            top,
                            DensityUtils.floatDpToPx(6.5f),
                            bottom
                        )
                    }
                    2 -> {
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.floatDpToPx(6.5f),
                            top,
                            DensityUtils.dpToPx(8),
                            bottom
                        )
                    }
                }

            }
        })
        // The grid background is set here, after the decoration is added.
        recyclerView.setBackgroundColor(ResourceUtils.resourceColor(R.color.colorFF1D212C))
    }

    fun getAdapter() = adapter

    /**
     * These hold the last dialog opened from onClick; each click replaces the reference.
     */
    private var forGotDialog: MedalDetailFragmentDialogForGot? = null
    private var detailDialog: MedalDetailFragmentDialog? = null
}
