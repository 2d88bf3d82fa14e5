/*
 * Pages through the medals of a UserMedalGroup in a dialog. onAttach reads the group from the
 * arguments, then initViews builds a MedalPagerAdapter from its list. Each page is a detail
 * fragment, chosen by whether the medal is owned, and every page gets a listener that dismisses
 * this dialog. With two or more medals, the pager reports Int.MAX_VALUE pages and wraps positions
 * by modulo, so initViews starts near the middle. The start is aligned so that the group's
 * displayMid medal appears first. initViews relies on userMedalGroup already being set; if it is
 * null, the adapter holds no medals.
 */
package com.live.medal.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.R
import base.widget.dialog.BaseFeaturedDialogFragment
import base.widget.fragment.LayoutDirectionUtils
import com.live.medal.ui.fragments.AchievementMedalDetailFragment
import com.live.medal.ui.fragments.AchievementMedalDetailFragmentForGot
import com.live.medal.widget.MedalDetailIndicator
import com.lanvalix.data.user.model.UserMedal
import com.lanvalix.data.user.model.UserMedalGroup
import libx.android.design.viewpager.LibxViewPager

class SelfMedalDetailDialog : BaseFeaturedDialogFragment() {
    companion object SelfMedalDetailDialogFactory {
        fun newInstance(bean: UserMedalGroup): SelfMedalDetailDialog {
            return SelfMedalDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("user_medal", bean)
                }
            }
        }

    }

    private var viewPager: LibxViewPager? = null
    private var indicator: MedalDetailIndicator? = null
    private var userMedalGroup: UserMedalGroup? = null

    /**
     * Copies the medals into its own list, so the list the pager pages through and the one the
     * indicator counts are the same.
     */
    private class MedalPagerAdapter(
        fragmentManager: FragmentManager, isRtl: Boolean,
        medals: List<UserMedal>?,
        private val clickListener: View.OnClickListener?
    ) : base.widget.fragment.pager.BaseFragmentPagerAdapter(fragmentManager) {
        private val medals = mutableListOf<UserMedal>()
        /**
         * Returns the internal list, already reversed for right-to-left layouts, which is what
         * both the indicator size and the start index are computed on.
         */
        fun getMedals(): List<UserMedal> {
            return medals
        }

        init {
            base.common.utils.CollectionUtils.addAll(this.medals, medals)
            // Reversing in right-to-left layouts makes the visual order match the reading
            // direction; indexOfMedal later searches this reversed list, so the start page still
            // lands on the right medal.
            if (isRtl && !this.medals.isEmpty()) {
                this.medals.reverse()
            }
        }

        // With two or more medals the pager loops endlessly.
        override fun getCount(): Int {
            val size = medals.size
            if (size < 2) {
                return size
            }
            return Int.MAX_VALUE
        }

        override fun getItem(position: Int): Fragment {
            val size = medals.size
            // Maps the huge looping position back onto the list; with 3 medals, position
            // 1073741825 gives index 2. A size of 0 never reaches here, because getCount returns
            // 0.
            val index = position % size
            return if (medals[index].isHasThisMedal) {
                AchievementMedalDetailFragmentForGot.FACTORY.newInstance(
                    medals[index], clickListener
                )
            } else AchievementMedalDetailFragment.FACTORY.newInstance(
                medals[index], clickListener
            )
        }
    }

    /**
     * Linear search that returns medals.size when no id matches. In the start-page formula this
     * wraps to index 0, so an unknown displayMid opens on the first medal.
     */
    private fun indexOfMedal(medals: List<UserMedal>, id: String): Int {
        var targetIndex = 0
        while (targetIndex < medals.size && medals[targetIndex].id != id) {
            targetIndex++
        }
        return targetIndex
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_achievement_medal_detail
    }

    override fun initViews(view: View, inflater: LayoutInflater) {
        viewPager = view.findViewById(R.id.id_view_pager)
        indicator = view.findViewById(R.id.id_pager_indicator)
        val childFragmentManager = childFragmentManager
        // The adapter uses the child fragment manager, so the page fragments belong to this dialog
        // rather than to the host.
        val pagerAdapter = MedalPagerAdapter(
            childFragmentManager,
            LayoutDirectionUtils.isRtl(context),
            userMedalGroup?.list,
            View.OnClickListener { dismiss() })
        viewPager?.adapter = pagerAdapter
        // The indicator gets the real medal count, not the adapter's looping count.
        indicator?.setDataSize(pagerAdapter.getMedals().size)
        indicator?.setupWithViewPager(viewPager)
        userMedalGroup?.let { group ->
            pagerAdapter.getMedals().takeIf { it.isNotEmpty() }?.let {
                // Start in the middle of the looping pager, on the displayed medal.
                viewPager?.setCurrentPage(
                    (Int.MAX_VALUE / it.size) / 2 * it.size + indexOfMedal(it, group.displayMid)
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so that the group is available before initViews builds the adapter.
        userMedalGroup = arguments?.getSerializable("user_medal") as? UserMedalGroup
    }
}
