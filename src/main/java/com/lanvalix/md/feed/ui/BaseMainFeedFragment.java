/*
 * Hosts the feed's list pages in a tab layout bound to a view pager. onAttach reads the main-link
 * tab to open and whether the Nearby tab is enabled. View creation runs the subclass hooks, then
 * builds an adapter with two or three child list fragments and jumps to the linked tab. Refresh
 * requests go only to the current page. Update-tip events and view creation both refresh the
 * follow and hot tips through feedRefresher.
 */
package com.lanvalix.md.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import base.common.utils.ObjectUtils;
import base.sys.link.main.MainLinkType;
import base.sys.link.main.MainLinkUtils;
import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipEvent;
import base.sys.strategy.FuncTabType;
import base.sys.strategy.TabStrategy;
import base.widget.fragment.BaseViewBindingFragment;
import base.widget.fragment.adapter.FragmentTabAdapter;

import com.live.common.old.main.ui.DiscoverPageSpan;
import com.lanvalix.view.feed.refresh.FeedRefresher;
import com.lanvalix.view.tip.feed.FeedRefreshHelper;
import com.lanvalix.md.feed.ui.list.FollowFeedListFragment;
import com.lanvalix.md.feed.ui.list.HotFeedListFragment;
import com.lanvalix.md.feed.ui.list.NearbyFeedListFragment;
import com.lanvalix.md.feed.utils.FeedAudioUtils;

import app.res.IdRes2;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Abstract host for the feed tabs (Follow, Hot and optionally Nearby). Subclasses supply
 * initTabHelper and may override onContentViewReady.
 */
public abstract class BaseMainFeedFragment extends BaseViewBindingFragment<ViewBinding> implements DiscoverPageSpan {
    /**
     * Passed to FeedRefreshHelper for the follow and hot tips; this class never assigns it, so it
     * stays null unless a subclass sets it.
     */
    protected FeedRefresher feedRefresher;
    protected LibxTabLayout tabLayout;
    protected LibxViewPager viewPager;

    /**
     * Read in onAttach, applied once with the initial flag set when the pager is built, and
     * cleared in onViewCreated.
     */
    private MainLinkType linkType;
    /**
     * Read from TabStrategy on attach; it decides whether the Nearby tab is visible and whether
     * the adapter gets two or three pages, and it is passed to every applyLinkTab call.
     */
    protected boolean nearbyEnabled;

    @Override
    public void refreshChildPages() {
        refreshCurrentFragment(pagerAdapter);
    }

    /**
     * Does nothing while the adapter is null, which is the case until onViewBindingCreated builds
     * it. Otherwise only the fragment on the pager's current page is asked to refresh, and only if
     * it implements DiscoverPageSpan.
     */
    protected void refreshCurrentFragment(FragmentTabAdapter fragmentAdapter) {
        if (ObjectUtils.isNotNull(fragmentAdapter)) {
            Fragment fragment = fragmentAdapter.getFragment(viewPager.getCurrentPage());
            if (fragment instanceof DiscoverPageSpan) {
                ((DiscoverPageSpan) fragment).refreshChildPages();
            }
        }
    }

    /**
     * Null until onViewBindingCreated; refreshChildPages checks for this.
     */
    protected FragmentTabAdapter pagerAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.linkType = MainLinkUtils.getLinkType(this);

        nearbyEnabled = TabStrategy.isTabEnabled(FuncTabType.momentNearby);
    }

    /**
     * Uses false for the flag that the first application at view creation sets to true.
     */
    public void onMainLinkEvent(MainLinkType linkType) {
        MainLinkUtils.applyLinkTab(linkType, tabLayout, false, nearbyEnabled);
    }

    @Override
    public void onPause() {
        super.onPause();
        FeedAudioUtils.INSTANCE.stopFeedAudioPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        FeedAudioUtils.INSTANCE.stopFeedAudioPlay();
    }

    /**
     * The two checks are independent, so one event can update both tips.
     */
    public void onUpdateTipEvent(UpdateTipEvent event) {
        if (event.hasType(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT)) {
            FeedRefreshHelper.updateFollowTip(this.feedRefresher);
        }

        if (event.hasType(MDUpdateTipType.TIP_NEW_HOT_MOMENT)) {
            FeedRefreshHelper.updateHotTip(this.feedRefresher);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        this.tabLayout = binding.getRoot().findViewById(IdRes2.id_tab_layout);
        this.viewPager = binding.getRoot().findViewById(IdRes2.id_view_pager);

        // Runs before pagerAdapter exists, so refreshChildPages during initTabHelper is a no-op.
        this.initTabHelper();
        this.onContentViewReady(binding.getRoot());

        // Hides the Nearby tab unless it is enabled; below, the adapter gets a third page only in
        // the same case.
        ViewVisibleUtils.setVisibleGone(this.tabLayout.getTabView(IdRes2.id_feed_tab_nearby), this.nearbyEnabled);

        // With Nearby the order is Follow, Hot, Nearby, and Nearby shows the header and loads on
        // creation. Without it, Hot shows the header instead.
        if (this.nearbyEnabled) {
            NearbyFeedListFragment nearbyFeedListFragment = new NearbyFeedListFragment();
            nearbyFeedListFragment.setShowHeader(true);
            nearbyFeedListFragment.setLoadOnCreate(true);
            this.pagerAdapter = new FragmentTabAdapter(this.getChildFragmentManager(), new FollowFeedListFragment(), new HotFeedListFragment(), nearbyFeedListFragment);
        } else {
            HotFeedListFragment hotFeedListFragment = new HotFeedListFragment();
            hotFeedListFragment.setShowHeader(true);
            this.pagerAdapter = new FragmentTabAdapter(this.getChildFragmentManager(), new FollowFeedListFragment(), hotFeedListFragment);
        }

        // The adapter must be set before the tabs are bound to the pager, and the linked tab is
        // chosen only after both are in place.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        MainLinkUtils.applyLinkTab(this.linkType, this.tabLayout, true, this.nearbyEnabled);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any later run of onViewBindingCreated passes null to applyLinkTab.
        this.linkType = null;
        FeedRefreshHelper.updateFollowTip(this.feedRefresher);
        FeedRefreshHelper.updateHotTip(this.feedRefresher);
    }

    protected void onContentViewReady(View contentView) {
    }

    protected abstract void initTabHelper();
}
