/*
 * Second-level contribution board with two pages, monthly first and total second, both built for
 * the same target user id. The arguments are written by setTargetArguments before attachment and
 * read back in onAttach, so targetUid is set before the pages are created. The mapping between
 * ranking types, page positions and tabs is delegated to RankingBoardMapper. Page selections are
 * forwarded to the host activity when it implements RankingBoardListener. The view pager, tab bar
 * and indicator container from the binding are handed to the inherited fields before the base
 * setup runs.
 */
package com.live.common.old.rankingboard.contribution.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;

import com.live.common.old.rankingboard.RankingBoardMapper;
import com.live.common.old.rankingboard.simple.RankingBoardFragment;
import com.live.common.old.rankingboard.simple.RankingBoardListener;
import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.FragmentContributionRankingBoardBinding;

public class ContributionRankingBoardFragment extends RankingBoardFragment<FragmentContributionRankingBoardBinding> {
    /**
     * Null when the host activity does not implement RankingBoardListener; page changes are then
     * not forwarded.
     */
    private RankingBoardListener listener;
    /**
     * Is 0 until onAttach reads the arguments, and -1 if the bundle lacks the key; the list
     * fragments request data only for values above 0.
     */
    private long targetUid;

    @Override
    protected int getPagePosition(int rankingType) {
        return RankingBoardMapper.getContributionPagePosition(rankingType);
    }


    @Override
    protected int getTabPosition(int pagePosition) {
        return RankingBoardMapper.getContributionTabPosition(pagePosition);
    }

    @Override
    public int getTabCount() {
        // Must match the number of pages added in createPagerAdapter.
        return 2;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof RankingBoardListener) {
            listener = (RankingBoardListener) activity;
        }
        Bundle bundle = getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            // The -1 default applies only when the key is absent, because setTargetArguments
            // always writes it.
            targetUid = bundle.getLong("targetUid", -1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (ObjectUtils.isNotNull(listener)) {
            listener.onPageSelected(position);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull FragmentContributionRankingBoardBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {
        // These are assigned before delegating so the inherited fields already hold this layout's
        // views when the base implementation runs.
        viewPager = binding.includeRankingBoardViewpagerRound.idRankingBoardSecondVp;
        tabBar = binding.idRankingBoardSecondTabbar;
        indicatorContainer = binding.idRankingBoardSlider;
        super.onViewBindingCreated(binding, savedInstanceState, inflater);
    }

    @Override
    protected RankingPagerAdapter createPagerAdapter() {
        // Order defines positions: index 0 is the monthly list and index 1 is the total list,
        // which the contribution mappings above translate to and from.
        List<Fragment> pageList = new ArrayList<>();

        ContributionRbMonthlyListFragment monthlyFragment = new ContributionRbMonthlyListFragment();
        monthlyFragment.setTargetUid(targetUid);
        pageList.add(monthlyFragment);

        ContributionRbTotalListFragment totalFragment = new ContributionRbTotalListFragment();
        totalFragment.setTargetUid(targetUid);
        pageList.add(totalFragment);

        return new RankingPagerAdapter(getChildFragmentManager(), pageList);
    }

    /**
     * Call before the fragment is attached: it reuses an existing arguments bundle or creates one,
     * and onAttach is where the values are read back.
     */
    public void setTargetArguments(int position, long targetUid) {
        Bundle arguments = getArguments();
        if (ObjectUtils.isNull(arguments)) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putInt("default_position", position);
        arguments.putLong("targetUid", targetUid);
    }
}
