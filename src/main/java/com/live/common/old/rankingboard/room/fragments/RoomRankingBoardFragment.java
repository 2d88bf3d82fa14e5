/*
 * Second-level room ranking page that inflates one of two layouts depending on isIgnoreLayout. It
 * points the base class's viewPager, tabBar and indicatorContainer fields at the views of
 * whichever binding was inflated. Page and tab positions go through RankingBoardMapper with the
 * same flag, so the index mapping matches the layout in use.
 */
package com.live.common.old.rankingboard.room.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.simple.RankingBoardFragment;

import lib.basement.databinding.FragmentRoomRankingBoardBinding;
import lib.basement.databinding.FragmentRoomRankingBoardIgnoreBinding;

public abstract class RoomRankingBoardFragment extends RankingBoardFragment<ViewBinding> {

    @Override
    protected int getPagePosition(int position) {
        // Uses the same flag as the layout choice, so the position mapping matches the inflated
        // variant.
        return RankingBoardMapper.mapPagePosition(position, isIgnoreLayout());
    }

    @Override
    protected ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // The layout variant is decided here once per view creation. onViewBindingCreated then
        // tells the two apart by binding class, not by calling the flag again.
        return isIgnoreLayout()
                ? FragmentRoomRankingBoardIgnoreBinding.inflate(inflater, parent, false)
                : FragmentRoomRankingBoardBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState,
                                        @NonNull LayoutInflater inflater) {
        // Both bindings expose views with the same ids, and only the cast differs.
        if (binding instanceof FragmentRoomRankingBoardIgnoreBinding) {
            FragmentRoomRankingBoardIgnoreBinding viewBinding = (FragmentRoomRankingBoardIgnoreBinding) binding;
            viewPager = viewBinding.includeRankingBoardViewpagerRound.idRankingBoardSecondVp;
            tabBar = viewBinding.idRankingBoardSecondTabbar;
            indicatorContainer = viewBinding.idRankingBoardSlider;
        } else {
            FragmentRoomRankingBoardBinding viewBinding = (FragmentRoomRankingBoardBinding) binding;
            viewPager = viewBinding.includeRankingBoardViewpagerRound.idRankingBoardSecondVp;
            tabBar = viewBinding.idRankingBoardSecondTabbar;
            indicatorContainer = viewBinding.idRankingBoardSlider;
        }
        // The three fields are assigned before the super call, so they are already set when the
        // base implementation runs.
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
    }

    @Override
    protected int getTabPosition(int position) {
        return RankingBoardMapper.mapTabPosition(position, isIgnoreLayout());
    }

    /**
     * Defaults to the standard layout; subclasses return true to get the ignore variant together
     * with its position mapping.
     */
    protected boolean isIgnoreLayout(){
        return false;
    }

}
