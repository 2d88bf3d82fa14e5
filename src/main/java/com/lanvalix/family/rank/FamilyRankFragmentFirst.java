/*
 * One first-level ranking page that holds a second row of tabs above a pager of sub-pages for one
 * family and one first-level type. newInstance stores the type and family id in the arguments, and
 * onViewBindingCreated reads them back. It then links tab ids to page indexes through a
 * TabPageMapper that delegates to FamilyRankTabAdapter. Finally it attaches that adapter to the
 * pager and picks the first selected tab. No data loading happens at this level.
 */
package com.lanvalix.family.rank;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.widget.fragment.LazyLoadFragment;

import com.lanvalix.family.model.FamilyRankFirstLevelType;

import lib.basement.databinding.FragmentFamilyRankListFirstLevelBinding;

import libx.android.design.viewpager.LibxViewPager;
import libx.android.design.viewpager.tablayout.LibxTabLayout;
import libx.android.design.viewpager.tablayout.TabPageMapper;

public class FamilyRankFragmentFirst extends LazyLoadFragment<FragmentFamilyRankListFirstLevelBinding> {

    private FamilyRankFirstLevelType type;
    private FamilyRankTabAdapter pagerAdapter;
    private int familyId;

    public static FamilyRankFragmentFirst newInstance(FamilyRankFirstLevelType type, int familyId) {
        FamilyRankFragmentFirst fragment = new FamilyRankFragmentFirst();

        Bundle args = new Bundle();
        // Both values are stored only when type is non-null; otherwise the arguments bundle is
        // empty and reads back a null type and familyId 0.
        if (type != null) {
            args.putSerializable("type", type);
            args.putInt("familyId", familyId );
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentFamilyRankListFirstLevelBinding viewBinding,
                                        @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        type = (FamilyRankFirstLevelType) this.getArguments().getSerializable("type");
        familyId = (int) this.getArguments().getInt("familyId");
        LibxTabLayout idTabLayout = viewBinding.idTabLayout;
        LibxViewPager idRankingBoardSecond = viewBinding.idRankingBoardSecond;

        // Both callbacks delegate to pagerAdapter, which is only assigned two statements below, so
        // they must not run before that assignment.
        new TabPageMapper(true) {
            @Override
            protected int getPageIndex(int tabResId) {
                return pagerAdapter.getPageIndex(tabResId);
            }

            @Override
            protected int getTabId(int pageIndex) {
                return pagerAdapter.getTabId(pageIndex);
            }
        }.setupWith(idTabLayout);

        pagerAdapter = new FamilyRankTabAdapter(getChildFragmentManager(),familyId , type);
        idRankingBoardSecond.setAdapter(pagerAdapter);

        // If the adapter finds a page for 0, the tabs start on that page; -1 means none was found,
        // and the tab layout uses its default start.
        int idx = pagerAdapter.findPageIndex(0);
        if (idx != -1) {
            idTabLayout.setupWithViewPager(idRankingBoardSecond, idx);
        } else {
            idTabLayout.setupWithViewPager(idRankingBoardSecond);
        }
    }


    /**
     * Left empty: this page fetches nothing when it becomes visible.
     */
    @Override
    protected void onLazyLoad(int delayMills) {
    }
}
