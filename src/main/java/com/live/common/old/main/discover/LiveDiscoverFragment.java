/*
 * Hosts the discover screen: an app bar holding a region header of countries, a tab bar, and a
 * pager with the newest, mic-link and PK list pages. The country list is seeded from a local cache
 * when the view is created and reloaded from the network on each refresh. The reply event replaces
 * countryList, which backs the header's "more" action, and gives the header at most six entries.
 * countryLoading stops a second country request from going out while one is outstanding, and it is
 * cleared when the matching reply arrives.
 */
package com.live.common.old.main.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.net.minisock.handler.LiveListCountryConfigHandler;
import base.syncbox.model.live.room.CountryListCfgElement;
import base.sys.app.AppPackageUtils;
import base.widget.fragment.adapter.SimpleFragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.live.common.old.main.discover.listener.TabClickListener;
import com.live.common.old.main.discover.ui.MicLinkListFragment;
import com.live.common.old.main.discover.ui.NewestListFragment;
import com.live.common.old.main.discover.ui.PkListFragment;
import com.live.common.old.main.ui.DiscoverPageSpan;
import com.live.common.widget.RegionHeaderView;
import com.lanvalix.router.MedalRouter;

import event.bus.annotation.EventSubscribe;

import core.net.api.live.RoomListApi;
import support.util.cache.BeautyDataCache;

import res.values.ColorRes;
import res.values.IdRes2;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentLiveDiscoverBinding;

import libx.android.design.viewpager.LibxViewPager;

public class LiveDiscoverFragment extends BaseDiscoverFragment implements SwipeRefreshLayout.OnRefreshListener, DiscoverPageSpan {
    private boolean countryLoading;
    private AppBarLayout appBarLayout;
    private RegionHeaderView regionHeaderView;
    private final ArrayList<CountryListCfgElement> countryList = new ArrayList<>();

    public LiveDiscoverFragment() {
        // An empty Bundle is set up front so getArguments() returns a Bundle rather than null.
        setArguments(new Bundle());
    }

    private void setupPager(LibxViewPager viewPager) {
        // Outside the isKitty package, touch and smooth scrolling of the pager are turned off.
        if (!AppPackageUtils.INSTANCE.isKitty()) {
            viewPager.setTouchScrollEnabled(false);
            viewPager.setSmoothScrollEnabled(false);
        }
        tabBarLayout.setOnTabClickListener(new TabClickListener(tabBarLayout, viewPager));
        NewestListFragment newestListFragment = new NewestListFragment();
        MicLinkListFragment micLinkListFragment = new MicLinkListFragment();
        PkListFragment pkListFragment = new PkListFragment();
        // Each tab id maps to the same instance placed in the adapter, and the adapter's argument
        // order (newest, mic-link, PK) sets the page order.
        fragmentMap.put(IdRes2.id_live_tab_newest, newestListFragment);
        fragmentMap.put(IdRes2.id_live_tab_miclink, micLinkListFragment);
        fragmentMap.put(IdRes2.id_live_tab_pk, pkListFragment);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(
                getChildFragmentManager(),
                newestListFragment,
                micLinkListFragment,
                pkListFragment);
        viewPager.setAdapter(adapter);
    }

    private void setupRegionHeader() {
        regionHeaderView.setRegionItemClickListener(new RegionHeaderView.RegionItemClickListener() {
            @Override
            public void onMoreClick() {
                // The full list is passed here, not only the six entries shown in the header.
                MedalRouter.showCountryList(getActivity(), countryList);
            }

            @Override
            public void onRegionClick(CountryListCfgElement cfgElement) {
                MedalRouter.showCountryRooms(getActivity(), cfgElement.countryName, cfgElement.country);
            }
        });
    }

    @Override
    public void scrollToTopAndRefresh() {
        if (ObjectUtils.isNotNull(appBarLayout)) {
            // The app bar is expanded without animation before the child page is scrolled up and
            // the refresh is started.
            appBarLayout.setExpanded(true, false);
        }

        scrollChildToTop(true);
        if (ObjectUtils.isNotNull(refreshLayout)) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentLiveDiscoverBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
        appBarLayout = binding.idAppbarLayout;
        regionHeaderView = binding.idHeaderRegionView.getRoot();
        setupRegionHeader();

        refreshLayout.setColorSchemeResources(ColorRes.colorKM6050FF);
        setupPager(binding.idViewPager);
        // The newest tab is selected once the pager has its pages.
        tabBarLayout.setSelectedTab(IdRes2.id_live_tab_newest, true);
    }

    @EventSubscribe
    public void onLiveCountryListCfgReqHandler(LiveListCountryConfigHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // The flag and spinner are reset before the success check, so a failed reply still lets
        // the next refresh ask again.
        countryLoading = false;
        if (ObjectUtils.isNotNull(refreshLayout)) {
            refreshLayout.stopRefresh();
        }

        if (result.flag) {
            // A missing response body yields a null list, and the header is then given null.
            List<CountryListCfgElement> listData = ObjectUtils.isNotNull(result.countryListCfgRsp) ? result.countryListCfgRsp.countries : null;

            // On a failed reply, countryList and the header keep what they had.
            countryList.clear();
            if (ObjectUtils.isNotEmpty(listData)) {
                countryList.addAll(listData);
                // The header shows at most six regions
                if (listData.size() > 6) {
                    // subList is a view of the first six entries; with ten countries the header
                    // gets indexes 0 to 5, while countryList keeps all ten.
                    listData = listData.subList(0, 6);
                }
            }

            if (ObjectUtils.isNotNull(regionHeaderView)) {
                regionHeaderView.setRegionList(listData);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!countryLoading) {
            countryLoading = true;
            RoomListApi.loadCountryConfig(getPageTag(), true);
        }

        // The base refresh runs on every call, even when the country request is skipped.
        super.onRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<CountryListCfgElement> cacheElements = BeautyDataCache.getCountryList();
        if (!CollectionUtils.isEmpty(cacheElements)) {
            // Unlike the network path, the cached list reaches the header untrimmed.
            CollectionUtils.setAll(countryList, cacheElements);
            regionHeaderView.setRegionList(cacheElements);
        }
    }
}
