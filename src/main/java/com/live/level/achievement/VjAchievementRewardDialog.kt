/*
 * Shows a dialog that lists VJ achievement reward boxes, built from a LiveVjAchievementData passed
 * in as a Serializable argument. The companion show() stores the data under the key "data", and
 * initViews reads it back from that same key, so the two must stay in step. initViews shows either
 * a content layout or an empty layout. The content layout has a three-column grid fed by
 * RewardAdapter, whose AchievementBoxViewHolder labels each box with a count, the days left, or
 * nothing.
 */
package com.live.level.achievement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import base.common.utils.CollectionUtils
import base.common.utils.ResourceUtils
import base.image.widget.MicoImageView
import base.syncbox.model.live.room.LiveVjAchievementBox
import base.syncbox.model.live.room.LiveVjAchievementData
import base.widget.dialog.BaseFeaturedDialogFragment
import com.live.service.LiveRoomService
import com.lanvalix.md.main.widget.PullRefreshLayout
import core.widget.adapter.BaseRecyclerAdapter
import lib.image.loader.ImageLoader
import lib.image.loader.ImageLoader2
import widget.nice.rv.NiceRecyclerView
import widget.ui.view.utils.TextViewUtils
import widget.ui.view.utils.ViewUtil
import widget.ui.view.utils.ViewVisibleUtils

/**
 * Reports itself as not cancelable to the base dialog, and its onClick dismisses it only from the
 * OK button or the close icon.
 */
class VjAchievementRewardDialog : BaseFeaturedDialogFragment(), View.OnClickListener {
    /**
     * Set in initViews and null before that, so uses of it go through safe calls.
     */
    private var rewardAdapter: RewardAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.layout_vj_achievement
    }

    override fun initViews(view: View, inflater: LayoutInflater) {
        super.initViews(view, inflater)
        val contentLayout = view.findViewById<View>(R.id.id_content_layout)
        val emptyLayout = view.findViewById<View>(R.id.id_empty_layout)
        val emptyTipsView = view.findViewById<TextView>(R.id.id_empty_tips_tv)
        val congratulationsView =
            view.findViewById<TextView>(R.id.tv_achievement_chest_congratulations)
        val okView = view.findViewById<TextView>(R.id.tv_vj_achievement_ok)
        val closeView = view.findViewById<ImageView>(R.id.iv_close)
        ImageLoader2.loadImageRes(
            view.findViewById<MicoImageView>(R.id.miv_vj_achievement_chest),
            R.drawable.ic_vj_achievement_chest
        )
        val prl = view.findViewById<PullRefreshLayout>(R.id.prl)!!
        // Pull-to-refresh is switched off; the layout only hosts the recycler view it wraps.
        prl.setEnabled(false)
        val recyclerView = prl.recyclerView
        // Three boxes per row, with load-more off because every box arrives at once in the
        // argument.
        recyclerView.setSpanCount(3)
        recyclerView.setLoadEnable(false)
        recyclerView.addNiceItemDecoration(NiceRecyclerView.SpacingDecoration())
        recyclerView.setScrollbarFadingEnabled(false)
        recyclerView.setVerticalScrollBarEnabled(false)
        recyclerView.setScrollMode(0)
        rewardAdapter = RewardAdapter(recyclerView.context)
        recyclerView.adapter = rewardAdapter
        ViewUtil.setOnClickListener(this, okView, closeView)
        // A missing argument, or one of another type, gives null; then neither layout is switched,
        // and the dialog keeps the visibility its layout file sets.
        val data = arguments?.getSerializable("data") as? LiveVjAchievementData
        data?.let {
            val boxes = it.boxes
            if (!CollectionUtils.isEmpty(boxes)) {
                ViewVisibleUtils.setVisibleGone(contentLayout, true)
                ViewVisibleUtils.setVisibleGone(emptyLayout, false)
                // A positive boxNum shows the OK button and hides the close icon; otherwise both
                // keep the visibility from the layout.
                if (it.boxNum > 0) {
                    ViewVisibleUtils.setVisibleGone(okView, true)
                    ViewVisibleUtils.setVisibleGone(closeView, false)
                }
                // Inside this block, `it` is the tip string and no longer the data, so the
                // shadowing must be kept in mind when editing.
                it.tip?.let {
                    congratulationsView!!.setText(it)
                }
               // Boxes are known to be non-empty here; the let only narrows the nullable type for
               // updateData.
               boxes?.let { boxes ->
                   rewardAdapter?.updateData(boxes)
               }
            } else {
                // A null or empty box list shows the empty layout, which reuses the same tip as
                // its message.
                ViewVisibleUtils.setVisibleGone(contentLayout, false)
                ViewVisibleUtils.setVisibleGone(emptyLayout, true)
                TextViewUtils.setText(emptyTipsView, data.tip)
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_vj_achievement_ok || id == R.id.iv_close) {
            dismiss()
        }
    }

    override fun isDialogCancelable(): Boolean {
        return false
    }

    class RewardAdapter(context: Context) :
        BaseRecyclerAdapter<AchievementBoxViewHolder, LiveVjAchievementBox>(context) {
        override fun onBindViewHolder(
            holder: AchievementBoxViewHolder,
            position: Int
        ) {
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AchievementBoxViewHolder {
            return AchievementBoxViewHolder(
                inflate(
                    parent,
                    R.layout.item_vj_achievement_dialog
                )
            )
        }
    }

    class AchievementBoxViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val picView: MicoImageView = itemView.findViewById(R.id.miv_vj_achievement_pic)!!
        private val nameView: TextView = itemView.findViewById(R.id.tv_vj_achievement_name)!!
        private val deadlineView: TextView = itemView.findViewById(R.id.tv_vj_achievement_deadline)!!
        /**
         * A count takes priority over days. For example, count 3 with days 5 shows "x 3"; count 0
         * with days 5 shows the days-left string for 5; if neither is positive, the label is
         * hidden with invisible rather than gone.
         */
        fun bind(achievementBox: LiveVjAchievementBox) {
            ImageLoader.loadImage(achievementBox.icon, picView)
            TextViewUtils.setText(nameView, achievementBox.name)
            // The label is made visible first because holders are recycled: a holder hidden for an
            // earlier box would otherwise stay hidden.
            ViewVisibleUtils.setVisibleInvisible(deadlineView, true)
            if (achievementBox.count > 0) {
                TextViewUtils.setText(deadlineView, "x " + achievementBox.count)
            } else if (achievementBox.days > 0) {
                TextViewUtils.setText(
                    deadlineView,
                    ResourceUtils.getString(
                        R.string.string_guardian_left_days_number,
                        achievementBox.days
                    )
                )
            } else {
                ViewVisibleUtils.setVisibleInvisible(deadlineView, false)
            }
        }

    }

    companion object {
        /**
         * If there is no common helper or fragment manager, the dialog is built and then dropped
         * without being shown.
         */
        fun show(vjAchievementData: LiveVjAchievementData) {
            val levelUpDialog = VjAchievementRewardDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", vjAchievementData)
            levelUpDialog.arguments =bundle
            val helper = LiveRoomService.commonHelper
            if (null != helper) {
                val manager = helper.fragmentManager
                if (manager != null) {
                    levelUpDialog.show(manager, "VjAchievementDialog")
                }
            }
        }
    }
}
