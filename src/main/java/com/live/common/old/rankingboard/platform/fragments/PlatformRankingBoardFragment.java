/*
 * Hosts the platform ranking board's tab pages. It points the base fragment's viewPager, tabBar
 * and indicatorContainer at views from the platform binding layout, and converts between positions
 * and page or tab positions through RankingBoardMapper.
 */
package com.live.common.old.rankingboard.platform.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.simple.RankingBoardFragment;

import lib.basement.databinding.FragmentPlatformRankingBoardBinding;

public abstract class PlatformRankingBoardFragment extends RankingBoardFragment<FragmentPlatformRankingBoardBinding> {

    @Override
    protected int getPagePosition(int position) {
        return RankingBoardMapper.toPagePosition(position);
    }

    @Override
    protected int getTabPosition(int position) {
        return RankingBoardMapper.toTabPosition(position);
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentPlatformRankingBoardBinding binding,
                                        @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // These three fields are assigned before the super call below, which runs the base setup
        // against them.
        this.viewPager = binding.includeRankingBoardViewpagerRound.idRankingBoardSecondVp;
        this.tabBar = binding.idRankingBoardSecondTabbar;
        this.indicatorContainer = binding.idRankingBoardSlider;
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
    }

}
