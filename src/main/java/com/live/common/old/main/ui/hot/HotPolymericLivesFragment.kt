/*
 * Hosts the hot-lives child pages in a view pager fed by the tabs list, binds the tab strip to the
 * pager when at least one tab exists, and scrolls the visible page back to the top when the live
 * main tab is clicked again.
 */
package com.live.common.old.main.ui.hot

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import base.common.utils.ListUtils
import base.sys.strategy.TabChildLiveHot
import base.widget.fragment.BaseViewBindingFragment
import com.live.common.old.main.ui.DiscoverPageSpan
import com.live.common.old.main.ui.hot.adapter.HotChildPagerAdapter
import com.live.event.MainTabClickEvent
import lib.basement.databinding.FragmentHotPolymericLivesBinding
import libx.android.design.viewpager.LibxViewPager
import resource.values.IdRes2
import event.bus.annotation.EventSubscribe

class HotPolymericLivesFragment : BaseViewBindingFragment<FragmentHotPolymericLivesBinding>() {

    private var tabs: List<TabChildLiveHot>? = null
    private var viewPager: LibxViewPager? = null

    private var pagerAdapter: HotChildPagerAdapter? = null

    override fun onViewBindingCreated(viewBinding: FragmentHotPolymericLivesBinding, savedInstanceState: Bundle?, inflater: LayoutInflater) {
        viewPager = viewBinding.idViewPager
        pagerAdapter = HotChildPagerAdapter(childFragmentManager, tabs)
        viewBinding.idViewPager.adapter = pagerAdapter

        // Nothing is bound when tabs is null or empty; otherwise the first tab's tabCode is passed
        // along with the pager.
        ListUtils.getItem(tabs, 0)?.apply {
            viewBinding.idTabLayout.setupWithViewPager(
                viewBinding.idViewPager,
                tabCode
            )
        }
    }

    @EventSubscribe
    fun onMainTabClickAgainEvent(event: MainTabClickEvent) {
        if (event.tabId == IdRes2.id_main_tab_live) {
            viewPager?.apply {
                // Only pages implementing DiscoverPageSpan can scroll; any other page, or a
                // missing adapter, leaves things as they are.
                val currentFragment: Fragment? = pagerAdapter?.getFragment(currentPage)
                if (currentFragment is DiscoverPageSpan) {
                    currentFragment.scrollToTop()
                }
            }
        }
    }

}
