/*
 * Base class for medal tabs that show medal groups in a two-column grid. setupRecyclerView
 * switches off load-more, runs the base setup, adds the spacing decoration and installs a
 * MedalGroupAdapter. Subclasses give the title and override onRefresh to request data, since the
 * refresh here loads nothing. A click reads the UserMedalGroup tag and, depending on the group
 * type, either routes to the group page or opens a dialog.
 */
package com.live.medal.ui.fragments

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.common.utils.DensityUtils
import base.common.utils.ResourceUtils
import com.live.medal.adapter.MedalGroupAdapter
import com.live.medal.utils.MedalHelper
import com.live.medal.ui.dialog.SelfMedalDetailDialog
import com.lanvalix.router.MedalRouter
import com.lanvalix.data.user.model.UserMedalGroup
import com.lanvalix.data.user.model.UserMedalGroupType
import lib.basement.R
import widget.nice.rv.NiceRecyclerView
import widget.ui.view.utils.ViewUtil

abstract class CommonTabMedalsFragment : BaseMedalsFragment() {
    /**
     * Created in setupRecyclerView and null before that; subclasses reach it through getAdapter.
     */
    private var adapter: MedalGroupAdapter<Any>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragemnt_medal_wall
    }

    override fun setupRecyclerView(recyclerView: NiceRecyclerView, inflater: LayoutInflater) {
        // Load-more is switched off and onLoadMore below is empty, so the grid fills only through
        // refresh.
        recyclerView.setLoadEnable(false)
        super.setupRecyclerView(recyclerView, inflater)

        setupItemDecoration(recyclerView)
        recyclerView.setSpanCount(2)
        MedalGroupAdapter<Any>(context, this).apply {
            adapter = this
            recyclerView.adapter = adapter
        }
    }

    override fun onLoadMore() {

    }

    override fun onRefresh() {

    }

    /**
     * coinWin groups record the click through MedalHelper and then open the group page. Every
     * other type opens SelfMedalDetailDialog in the child fragment manager. A view without a
     * UserMedalGroup tag does nothing.
     */
    override fun onClick(v: View) {
        ViewUtil.getViewTag(v, UserMedalGroup::class.java)?.let {
            if (it.type == UserMedalGroupType.coinWin) {
                MedalHelper.onGroupClick(it)
                MedalRouter.openMedalGroup(activity, it)
            } else {
                SelfMedalDetailDialog.newInstance(it)
                    .show(childFragmentManager, "SelfMedalDetailDialog")
            }
        }
    }

    fun getAdapter() = adapter

    private fun setupItemDecoration(recyclerView: NiceRecyclerView) {
        ResourceUtils.isRtl()
        recyclerView.addItemDecoration(object : NiceRecyclerView.NiceItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                parent: NiceRecyclerView,
                view: View,
                position: Int,
                state: RecyclerView.State
            ) {
                // Column 0 gets 16dp left, 16dp top and half of 16dp right. Column 1 gets half
                // left and 16dp right, so the gap between the columns totals 16dp. At 3x density,
                // 16dp is 48px and the half is 24px.
                val pos = position % 2
                if (pos == 0) {
                    DensityUtils.setOffsets(
                        outRect,
                        activity,
                        DensityUtils.dpToPxAsFloat(16).toInt(),
                        DensityUtils.dpToPxAsFloat(16).toInt(),
                        (DensityUtils.dpToPxAsFloat(16).toFloat() / 2).toInt(),
                        0
                    )
                } else {
                    DensityUtils.setOffsets(
                        outRect,
                        activity,
                        DensityUtils.dpToPx(16) / 2,
                        DensityUtils.dpToPx(16),
                        DensityUtils.dpToPx(16),
                        0
                    )
                }
                //判断最后一列
                if ((parent.getAdapterCount() and 1) == 0) { //双数的情况需要处理单数行
                    // Each branch here calls setOffsets again with all four values, replacing the
                    // insets set above. With an even count the last row has two cells: for 6
                    // items, positions 4 and 5 keep their column's sides and get a 27dp bottom.
                    if (position == parent.getAdapterCount() - 1) { //最后一条
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.dpToPx(16) / 2,
                            DensityUtils.dpToPx(16),
                            DensityUtils.dpToPx(16),
                            DensityUtils.dpToPx(27)
                        )
                    }
                    if (position == parent.getAdapterCount() - 2) { //倒数第二条
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.dpToPxAsFloat(16).toInt(),
                            DensityUtils.dpToPxAsFloat(16).toInt(),
                            (DensityUtils.dpToPxAsFloat(16).toFloat() / 2).toInt(),
                            DensityUtils.dpToPx(27)
                        )
                    }
                } else {
                    // With an odd count the last item sits alone in column 0. For 5 items,
                    // position 4 gets the column-0 sides and a 27dp bottom.
                    if (position == parent.getAdapterCount() - 1) { //最后一条
                        DensityUtils.setOffsets(
                            outRect,
                            activity,
                            DensityUtils.dpToPxAsFloat(16).toInt(),
                            DensityUtils.dpToPxAsFloat(16).toInt(),
                            (DensityUtils.dpToPxAsFloat(16).toFloat() / 2).toInt(),
                            DensityUtils.dpToPx(27)
                        )
                    }
                }
            }
        })
        // Sets the grid background after the decoration is added.
        recyclerView.setBackgroundColor(ResourceUtils.resourceColor(R.color.colorFF1D212C))
    }
}
