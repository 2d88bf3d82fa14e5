/*
 * Builds the heart ranking board for a live room as a two-page pager, daily then monthly, both fed
 * by LiveRankAllHandler results over the event bus. Each page ignores results sent for another
 * page tag. It binds the my-rank row from the extra ranking data only on a successful refresh
 * page, and always passes the user list to onDataLoaded. Both pages share HeartRankAdapter, which
 * labels rows with the send string and a heart icon and shows each user's score.
 */
package com.live.common.old.rankingboard.room.fragments.first;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.rank.LiveRankUser;

import com.live.common.old.rankingboard.room.fragments.RoomRankingBoardFragment;
import com.live.common.old.rankingboard.room.fragments.second.RoomRbDailyListFragment;
import com.live.common.old.rankingboard.room.fragments.second.RoomRbMonthlyListFragment;
import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingListAdapter;

import event.bus.annotation.EventSubscribe;

import app.res.DrawableRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart Rank
 */
public class RoomRbHeartsFragment extends RoomRankingBoardFragment {

    /**
     * Returns true, as the shares board does; the diamond board keeps the inherited value.
     */
    @Override
    protected boolean isIgnoreLayout() {
        return true;
    }

    @Override
    protected RankingPagerAdapter createPagerAdapter() {
        // The order of this list sets the page positions, 0 daily and 1 monthly, and getTabCount
        // must stay equal to its size.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DailyListFragment());
        fragments.add(new MonthlyListFragment());

        return new RankingPagerAdapter(getChildFragmentManager(), fragments);
    }

    @Override
    public int getTabCount() {
        return 2;
    }

    public static class DailyListFragment extends RoomRbDailyListFragment<LiveRankUser> {

        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            // Drops results meant for other pages that share the bus.
            if (!result.isSenderEqualTo(getPageTag())) {
                return;
            }

            int page = result.getRequestPage();
            // The my-rank row is bound only from a successful refresh-page result.
            if (result.getFlag() && this.isRefreshPage(page)) {
                bindMyRankUser(myRankView, result.getExtraRankingData());
            }

            // Runs for failed results too, so the base can end the load.
            onDataLoaded(result, page, result.getLiveRankUsers());
        }

        @EventSubscribe
        @Override
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new HeartRankAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            // Both heart pages use list type 5.
            return 5;
        }
    }

    /**
     * Identical to DailyListFragment apart from its monthly base class.
     */
    public static class MonthlyListFragment extends RoomRbMonthlyListFragment<LiveRankUser> {

        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            if (!result.isSenderEqualTo(getPageTag())) {
                return;
            }

            int page = result.getRequestPage();
            if (result.getFlag() && this.isRefreshPage(page)) {
                bindMyRankUser(myRankView, result.getExtraRankingData());
            }

            onDataLoaded(result, page, result.getLiveRankUsers());
        }

        @EventSubscribe
        @Override
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new HeartRankAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            return 5;
        }
    }

    /**
     * Extends RankingListAdapter, so the base onBindItem does the shared row binding before the
     * score is set.
     */
    private static class HeartRankAdapter extends RankingListAdapter {

        HeartRankAdapter(Context context, View.OnClickListener listener) {
            super(context, listener);
        }

        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RankingViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // Label and icon are fixed per holder at creation, so binding only updates the value.
            holder.setLabel(StringRes.string_rank_send, DrawableRes2.ic_heart_14);
            return holder;
        }

        @Override
        protected void onBindItem(RankingViewHolder holder, LiveRankUser item, int position) {
            super.onBindItem(holder, item, position);
            holder.setValue(item.getScore());
        }
    }
}
