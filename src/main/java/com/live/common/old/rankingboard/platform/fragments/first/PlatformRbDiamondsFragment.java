/*
 * Diamonds ranking board page. Three child list pages (hour, daily, weekly) request the DIAMONDS
 * ranking through list type 0 and share an adapter with two modes: scores with a contribution sub
 * text, or gaps with a differ-from sub text. After a successful refresh result, a page passes the
 * result's ranking option type to its adapter, which then picks the sub text and value for each
 * row. Results for later pages leave the mode unchanged.
 */
package com.live.common.old.rankingboard.platform.fragments.first;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import base.common.utils.ResourceUtils;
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
import com.live.common.old.rankingboard.simple.holder.SpecialRankingViewHolder;

import event.bus.annotation.EventSubscribe;

import common.res.DrawableRes;
import common.res.StringRes;

import java.util.ArrayList;
import java.util.List;

public class PlatformRbDiamondsFragment extends PlatformRankingBoardFragment {

    @Override
    protected RankingPagerAdapter createPagerAdapter() {
        // Pages are added in hour, daily, weekly order, and getTabCount must stay at the same
        // count.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HourListFragment());
        fragments.add(new DailyListFragment());
        fragments.add(new WeeklyListFragment());
        return new RankingPagerAdapter(getChildFragmentManager(), fragments);
    }

    @Override
    public int getTabCount() {
        return 3;
    }

    /**
     * 小时-主播钻石
     */
    public static class HourListFragment extends PlatformRbHourListFragment {
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            // The base handler loads rows first. The mode is then updated only for a result with a
            // true flag for a refresh page, so later pages of the same list keep the mode set by
            // the refresh.
            super.handleRankingListResult(result);
            int page = result.getRequestPage();
            if (result.getFlag() && isRefreshPage(page)) {
                if (adapter instanceof DiamondsRankingAdapter) {
                    ((DiamondsRankingAdapter) adapter).setRankingOptType(result.getRankingOptType());
                }
            }
        }

        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new DiamondsRankingAdapter(getContext(), this);
        }

        /**
         * getRankType maps 0 to DIAMONDS; the daily and weekly pages return the same value.
         */
        @Override
        protected int getListType() {
            return 0;
        }

    }

    /**
     * 日-主播钻石
     */
    public static class DailyListFragment extends PlatformRbDailyListFragment {
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            // Same refresh-only mode update as the hour page.
            super.handleRankingListResult(result);
            int page = result.getRequestPage();
            if (result.getFlag() && isRefreshPage(page)) {
                if (adapter instanceof DiamondsRankingAdapter) {
                    ((DiamondsRankingAdapter) adapter).setRankingOptType(result.getRankingOptType());
                }
            }
        }

        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new DiamondsRankingAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            return 0;
        }
    }

    /**
     * 周-主播钻石
     */
    public static class WeeklyListFragment extends PlatformRbWeeklyListFragment {
        @Override
        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            // Same refresh-only mode update as the hour page.
            super.handleRankingListResult(result);
            int page = result.getRequestPage();
            if (result.getFlag() && isRefreshPage(page)) {
                if (adapter instanceof DiamondsRankingAdapter) {
                    ((DiamondsRankingAdapter) adapter).setRankingOptType(result.getRankingOptType());
                }
            }
        }

        @Override
        @EventSubscribe
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new DiamondsRankingAdapter(getContext(), this);
        }

        @Override
        protected int getListType() {
            return 0;
        }
    }

    private static class DiamondsRankingAdapter extends RankingListAdapter {

        /**
         * The mode starts at 2, so until a refresh result arrives, rows show gaps with the
         * differ-from text.
         */
        private int rankingOptType = 2;
        /**
         * Both sub texts are resolved once per adapter. contributionText fills the string's format
         * argument with an empty string.
         */
        private final String differFromText = ResourceUtils.getString(StringRes.string_ranking_differ_from);
        private final String contributionText = ResourceUtils.formatString(StringRes.string_contribution, "");

        DiamondsRankingAdapter(Context context, View.OnClickListener clickListener) {
            super(context, clickListener);
        }

        @Override
        public RankingAdapter.RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RankingViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // Every holder starts with the differ-from label and diamond icon; bindItem then sets
            // the sub text for each row.
            holder.setLabel(StringRes.string_ranking_differ_from, DrawableRes.ic_diamond_14dp);
            return holder;
        }

        @Override
        protected void bindItem(RankingAdapter.RankingViewHolder holder, LiveRankUser item, int position) {
            super.bindItem(holder, item, position);
            // Mode 1: every row shows the contribution sub text and its score.
            if (rankingOptType == 1) {
                holder.setSubVisible(true);
                holder.setSubText(contributionText, DrawableRes.ic_diamond_14dp);
                holder.setValue(item.getScore());
            } else {
                // Otherwise the mode is 2, because the field starts at 2 and setRankingOptType
                // stores only 1 or 2. Special holders hide the sub text, and ordinary holders show
                // the differ-from text.
                if (holder instanceof SpecialRankingViewHolder) {
                    holder.setSubVisible(false);
                } else {
                    holder.setSubVisible(true);
                    holder.setSubText(differFromText, DrawableRes.ic_diamond_14dp);
                }
                // The gap is set only from position 1 on; the row at position 0 gets no value
                // here.
                if (position > 0) {
                    holder.setValue(item.getGap());
                }
            }
        }

        // Only 1 and 2 are accepted; anything else falls back to 2
        public void setRankingOptType(int rankingOptType) {
            this.rankingOptType = rankingOptType != 1 && rankingOptType != 2 ? 2 : rankingOptType;
        }

        @Override
        protected boolean hasRankingHeader() {
            return true;
        }
    }

}
