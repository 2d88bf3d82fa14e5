/*
 * Coins ranking board page. It gives the pager three child list pages in hour, daily, weekly
 * order, and each page asks for the COINS ranking through list type 1. All three render rows with
 * a shared adapter that labels values with a coin icon and shows each user's score. The nested
 * list classes differ only in their time-base superclass.
 */
package com.live.common.old.rankingboard.platform.fragments.first;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.rank.LiveRankUser;

import com.live.common.old.rankingboard.platform.fragments.PlatformRankingBoardFragment;
import com.live.common.old.rankingboard.platform.fragments.second.PlatformRbDailyListFragment;
import com.live.common.old.rankingboard.platform.fragments.second.PlatformRbHourListFragment;
import com.live.common.old.rankingboard.platform.fragments.second.PlatformRbWeeklyListFragment;
import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingListAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;

import event.bus.annotation.EventSubscribe;

import common.res.DrawableRes;
import common.res.StringRes;

import java.util.ArrayList;
import java.util.List;

public class PlatformRbCoinsFragment extends PlatformRankingBoardFragment {

    @Override
    protected RankingPagerAdapter createPagerAdapter() {
        // The order of the fragments here fixes which tab shows which time range.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HourListFragment());
        fragments.add(new DailyListFragment());
        fragments.add(new WeeklyListFragment());
        return new RankingPagerAdapter(getChildFragmentManager(), fragments);
    }

    @Override
    public int getTabCount() {
        // Must equal the number of pages built in createPagerAdapter.
        return 3;
    }

    /**
     * 小时-金币
     */
    public static class HourListFragment extends PlatformRbHourListFragment {
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            super.handleRankingListResult(result);
        }

        /**
         * Relation change results follow the same pattern: annotated here and handled by the
         * superclass.
         */
        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new CoinsRankingAdapter(getContext(), this);
        }

        /**
         * getRankType maps 1 to COINS; the daily and weekly pages return the same value.
         */
        @Override
        protected int getListType() {
            return 1;
        }

    }

    /**
     * 日-金币
     */
    public static class DailyListFragment extends PlatformRbDailyListFragment {
        /**
         * Same annotated delegation as the hour page, over the daily base.
         */
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            super.handleRankingListResult(result);
        }

        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new CoinsRankingAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            return 1;
        }
    }

    /**
     * 周-金币
     */
    public static class WeeklyListFragment extends PlatformRbWeeklyListFragment {
        /**
         * Same annotated delegation as the hour page, over the weekly base.
         */
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            super.handleRankingListResult(result);
        }

        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new CoinsRankingAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            return 1;
        }

    }

    /**
     * All three coins pages use this adapter, and each passes its own list fragment as the click
     * listener.
     */
    private static class CoinsRankingAdapter extends RankingListAdapter {

        CoinsRankingAdapter(Context context, View.OnClickListener clickListener) {
            super(context, clickListener);
        }

        @Override
        public RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The label and icon are the same for every row, so they are set once when the holder
            // is created rather than on every bind.
            RankingViewHolder holder = super.onCreateViewHolder(parent, viewType);
            holder.setLabel(StringRes.string_rank_send, DrawableRes.ic_coin_14dp);
            return holder;
        }

        @Override
        protected void bindItem(RankingAdapter.RankingViewHolder holder, LiveRankUser item, int position) {
            super.bindItem(holder, item, position);
            // After the base binding, the value column shows the raw score.
            holder.setValue(item.getScore());
        }

    }

}
