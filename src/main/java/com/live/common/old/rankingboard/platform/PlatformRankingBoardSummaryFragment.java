/*
 * First-level platform board: it reads the "default_position" int array from its arguments as
 * ranking types, normalizes it through RankingBoardMapper, and feeds it to a
 * PlatformRankingPagerAdapter. The tab bar drives the pager, with each tab id mapped to a page
 * position, and the first ranking type picks the initial tab. A host activity that implements
 * ViewPager.OnPageChangeListener is registered on the pager and is also sent an initial
 * onPageSelected with the first ranking type.
 */
package com.live.common.old.rankingboard.platform;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.widget.fragment.BaseViewBindingFragment;

import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.platform.adapter.PlatformRankingPagerAdapter;

import lib.basement.R;
import lib.basement.databinding.FragmentPlatformRankingBoardSummaryBinding;

import libx.android.design.viewpager.LibxViewPager;

import widget.ui.tabbar.OnTabSelectedListener;
import widget.ui.tabbar.TabBarLinearLayout;

public class PlatformRankingBoardSummaryFragment extends BaseViewBindingFragment<FragmentPlatformRankingBoardSummaryBinding> implements OnTabSelectedListener {
    /**
     * Null unless the host activity implements OnPageChangeListener; it is then neither registered
     * nor notified.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private LibxViewPager pager;
    private int[] rankingTypes;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof ViewPager.OnPageChangeListener) {
            pageChangeListener = (ViewPager.OnPageChangeListener) activity;
        }
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            // Read as an int array under "default_position"; this stays null when there are no
            // arguments.
            rankingTypes = bundle.getIntArray("default_position");
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPlatformRankingBoardSummaryBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        TabBarLinearLayout tabBar = binding.idRankingBoardFirstTabbar;
        pager = binding.idRankingBoardFirstVp;
        tabBar.setOnTabClickListener(this);

        if (ObjectUtils.notNull(pageChangeListener)) {
            pager.addOnPageChangeListener(pageChangeListener);
        }

        // Normalization must happen before the array is indexed below.
        rankingTypes = RankingBoardMapper.normalizePositions(rankingTypes, 2);
        PlatformRankingPagerAdapter pagerAdapter = new PlatformRankingPagerAdapter(getChildFragmentManager(), rankingTypes);
        int tabId = RankingBoardMapper.getPlatformTabId(rankingTypes[0]);

        pager.setAdapter(pagerAdapter);
        // When the mapper finds no tab for the first type (-1), the diamonds tab is selected
        // instead.
        tabBar.setSelectedTab(tabId == -1 ? R.id.id_platform_rb_tab_diamonds : tabId);
    }

    @Override
    public void onTabSelected(View view, int tabId, int lastSelectedTab) {
        int pagePosition = RankingBoardMapper.getPlatformPagePosition(tabId);
        // A tab with no mapped page position is ignored.
        if (pagePosition < 0) {
            return;
        }
        // The second argument is false only for the very first selection, when lastSelectedTab is
        // -1, and true for later tab changes.
        pager.setCurrentPage(pagePosition, lastSelectedTab != -1);
    }

    @Override
    public void onTabReselected(View view, int currTab) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ObjectUtils.isNotNull(pageChangeListener)) {
            // Passes the first entry of rankingTypes to the host as the selected position.
            pageChangeListener.onPageSelected(rankingTypes[0]);
        }
    }
}
