package com.live.common.old.main.discover;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.common.old.main.discover.ui.BaseDiscoverListFragment;
import com.live.common.old.main.ui.DiscoverPageSpan;

import base.widget.fragment.BaseViewBindingFragment;
import lib.basement.databinding.FragmentLiveDiscoverBinding;
import widget.nice.nsrefresh.NsrRefreshLayout;
import widget.ui.tabbar.TabBarLinearLayout;

/**
 * The discover page's frame: a pull to refresh over a header and tabbed pages of rooms. A pull
 * loads the page shown again.
 */
public abstract class BaseDiscoverFragment extends BaseViewBindingFragment<FragmentLiveDiscoverBinding>
        implements SwipeRefreshLayout.OnRefreshListener, DiscoverPageSpan {

    protected NsrRefreshLayout refreshLayout;
    protected TabBarLinearLayout tabBarLayout;
    /**
     * The pages, by the id of their tab.
     */
    protected final SparseArray<Fragment> fragmentMap = new SparseArray<>();

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLiveDiscoverBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        refreshLayout = binding.idRefreshLayout;
        tabBarLayout = binding.idTabBarLayout;
        refreshLayout.setOnRefreshListener(this);
    }

    @Nullable
    protected Fragment getCurrentPage() {
        return tabBarLayout == null ? null : fragmentMap.get(tabBarLayout.getSelectedTabId());
    }

    /**
     * The page shown goes back to its first rooms; smooth scrolls there instead of jumping.
     */
    protected void scrollChildToTop(boolean smooth) {
        Fragment page = getCurrentPage();
        if (page instanceof BaseDiscoverListFragment) {
            ((BaseDiscoverListFragment<?>) page).scrollToTop(smooth);
        }
    }

    @Override
    public void onRefresh() {
        Fragment page = getCurrentPage();
        if (page instanceof BaseDiscoverListFragment) {
            ((BaseDiscoverListFragment<?>) page).refreshPage();
        }
    }

    @Override
    public void refreshChildPages() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }
}
