/*
 * Shows the privileges of one noble rank as a tab strip over a swipeable pager, both built from
 * the same privilege list. The rank and the starting privilege index come from the launching
 * intent. An empty list closes the page. Otherwise the tab strip and the pager are kept in step
 * both ways: a page change selects the matching tab, and a tab click moves the pager. Lookups
 * through getPrivilege are answered by the pager adapter.
 */
package com.lanvalix.md.noble;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.noble.adapter.NoblePrivilegePagerAdapter;
import com.lanvalix.md.noble.adapter.NoblePrivilegeTabAdapter;
import com.lanvalix.md.noble.core.NobleDataCenter;
import com.lanvalix.md.noble.model.NoblePrivilege;
import com.lanvalix.md.noble.widget.RecyclerTabLayout;

import java.util.List;

import lib.basement.databinding.ActivityNoblePrivilegesBinding;

import libx.android.design.viewpager.LibxViewPager;

import widget.ui.view.utils.ViewUtil;

public class NoblePrivilegesActivity extends BaseMixToolbarVBActivity<ActivityNoblePrivilegesBinding>
        implements NoblePrivilegeProvider {

    private NoblePrivilegePagerAdapter pagerAdapter;
    private NoblePrivilegeTabAdapter tabAdapter;

    private LibxViewPager viewPager;
    private RecyclerTabLayout tabLayout;

    /**
     * Caches the tab and pager views and wires only the pager-to-tab direction; the tab-to-pager
     * direction is wired by the tab adapter's click listener in onViewBindingCreated.
     */
    private void bindPager(ActivityNoblePrivilegesBinding viewBinding) {
        tabLayout = viewBinding.idTabLayout;
        viewPager = viewBinding.idViewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both the tab layout and its adapter are given the new position.
                tabLayout.setSelectedTab(position);
                tabAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityNoblePrivilegesBinding viewBinding, @Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        int rank = intent.getIntExtra("noble_rank", 0);
        int index = intent.getIntExtra("noble_privilege_index", 0);

        bindPager(viewBinding);

        List<NoblePrivilege> privileges = NobleDataCenter.getNoblePrivileges(rank, true);
        // A null or empty list closes the page before any adapter is attached.
        if (ObjectUtils.isEmpty(privileges)) {
            closePage();
            return;
        }

        // An index outside the list falls back to the first item; with 4 privileges, an index of 7
        // or -1 becomes 0.
        if (index < 0 || index >= privileges.size()) {
            index = 0;
        }

        tabLayout.setItemAnimator(null);
        tabAdapter = new NoblePrivilegeTabAdapter(this, view -> {
            // Each tab view carries its position as an Integer tag, and a tab without one is
            // ignored.
            Integer tabIndex = ViewUtil.getViewTag(view, Integer.class);

            int currentIndex = viewPager.getCurrentPage();
            if (ObjectUtils.nonNull(tabIndex)) {
                if (tabIndex != currentIndex) {
                    // The pager animates only to an adjacent page: moving from 2 to 3 scrolls
                    // smoothly, while moving from 0 to 3 jumps.
                    viewPager.setCurrentPage(tabIndex, Math.abs(currentIndex - tabIndex) == 1);
                }
            }
        }, privileges, index);

        tabLayout.setAdapter(tabAdapter);
        pagerAdapter = new NoblePrivilegePagerAdapter(getSupportFragmentManager(), privileges);
        viewPager.setAdapter(pagerAdapter);

        // The initial selection is applied without animation once both adapters are set.
        tabLayout.setSelectedTab(index);
        viewPager.setCurrentPage(index, false);
    }

    /**
     * pagerAdapter stays unassigned when the page closed early for an empty list.
     */
    @Nullable
    @Override
    public NoblePrivilege getPrivilege(int index) {
        return pagerAdapter.getPrivilegeAt(index);
    }
}
