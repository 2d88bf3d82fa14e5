/*
 * Builds the diamond ranking board for a live room as a three-page pager (this time, daily,
 * monthly), with each page a list fragment fed by event-bus results. The board reads an optional
 * target uid from its arguments in onAttach. The daily and monthly pages find this parent in their
 * own onAttach and ask isTargetValid whether their TargetRankingAdapter is built for the current
 * user. Each page drops results whose sender is not its own page tag, binds the my-rank row only
 * on a successful refresh page, then hands the list to onDataLoaded. Page selection is forwarded
 * to a TabController host when one is found.
 */
package com.live.common.old.rankingboard.room.fragments.first;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.LiveListRankDiamondHandler;
import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.contribution.ContributionRankItem;
import base.syncbox.model.live.contribution.ContributionRankRsp;
import base.syncbox.model.live.rank.LiveRankUser;
import base.widget.fragment.LayoutDirectionUtils;

import com.live.common.old.rankingboard.room.fragments.RoomRankingBoardFragment;
import com.live.common.old.rankingboard.room.fragments.second.RoomRbDailyListFragment;
import com.live.common.old.rankingboard.room.fragments.second.RoomRbMonthlyListFragment;
import com.live.common.old.rankingboard.room.fragments.second.RoomRbThisTimeListFragment;
import com.live.common.old.rankingboard.simple.TabController;
import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingPagerAdapter;
import com.live.common.old.rankingboard.simple.adapter.TargetRankingAdapter;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.user.model.UserInfo;

import event.bus.annotation.EventSubscribe;

import app.res.DrawableRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Diamond Rank
 */
public class RoomRbDiamondsFragment extends RoomRankingBoardFragment {

    /**
     * Looked up in onAttach and stays null when no TabController host exists, which is why
     * onPageSelected checks it before use.
     */
    private TabController tabController;
    /**
     * Uid of the ranked target, 0 when none is set; it is mirrored into the arguments bundle so
     * onAttach can restore it.
     */
    private long targetUid;

    /**
     * Installs an empty arguments bundle so setTargetUid always has somewhere to store the id,
     * even when called before attach; without it onAttach would find no bundle and leave the uid
     * at 0.
     */
    public RoomRbDiamondsFragment() {
        Bundle bundle = new Bundle();
        this.setArguments(bundle);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reset first so a missing bundle or key leaves 0; for example, setTargetUid(42) before
        // attach puts 42 in the bundle and the read below restores it.
        targetUid = 0L;
        tabController = LayoutDirectionUtils.findHost(this, TabController.class);

        Bundle bundle = this.getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            targetUid = bundle.getLong("targetUid", 0L);
        }
    }

    /**
     * After the base handling, passes the selected index (0 this time, 1 daily, 2 monthly) on to
     * the tab host.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        if (ObjectUtils.isNotNull(tabController)) {
            tabController.onRankingPageSelected(position);
        }
    }

    @Override
    protected RankingPagerAdapter createPagerAdapter() {
        // The order of this list fixes the page positions, and getTabCount must stay equal to its
        // size.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ThisTimeListFragment());
        fragments.add(new DailyListFragment());
        fragments.add(new MonthlyListFragment());

        return new RankingPagerAdapter(getChildFragmentManager(), fragments);
    }

    /**
     * True only when ProfileSourceHelper.isMe accepts the target uid; the daily and monthly pages
     * read this once in their onAttach.
     */
    boolean isTargetValid() {
        return ProfileSourceHelper.isMe(targetUid);
    }

    /**
     * Writes both the field and the bundle, and the bundle copy is what onAttach reads back, so
     * the id set here survives attach.
     */
    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
        Bundle bundle = this.getArguments();
        if (ObjectUtils.isNotNull(bundle)) {
            bundle.putLong("targetUid", targetUid);
        }
    }

    @Override
    public int getTabCount() {
        // Must match the three pages built in createPagerAdapter.
        return 3;
    }

    /**
     * First page: its results come from LiveListRankDiamondHandler and carry a ContributionRankRsp
     * instead of a LiveRankUser list.
     */
    public static class ThisTimeListFragment extends RoomRbThisTimeListFragment<ContributionRankItem> {

        @EventSubscribe
        public void handleLiveGiftRankHandlerResult(LiveListRankDiamondHandler.Result result) {
            // Several pages share the event bus, so only results sent for this page's tag are
            // handled.
            if (!result.isSenderEqualTo(getPageTag())) {
                return;
            }

            ContributionRankRsp rankRsp = result.contributionRankRsp;
            // Stays null when the response is missing, yet onDataLoaded still receives the result
            // so the base can finish the load.
            List<ContributionRankItem> rankingData = null;
            if (!ObjectUtils.isNull(rankRsp)) {
                rankingData = rankRsp.list;
            }

            // The my-rank row is bound only for a successful result on a refresh page, not for
            // later pages.
            if (result.getFlag() && isRefreshPage(result.requestPage)) {
                bindMyRankRecord(myRankView, rankRsp.myRankRecord);
            }

            onDataLoaded(result, result.requestPage, rankingData);
        }

        @EventSubscribe
        @Override
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<ContributionRankItem> createAdapter() {
            return new ContributionRankAdapter(getContext(), this);
        }

        @Override
        protected void bindViews(@NonNull View view) {
            super.bindViews(view);
            // Adds the my-rank row after the base views are bound.
            inflateMyRankView();
        }

        @Override
        protected int getListType() {
            // All three diamond pages return the same list type value.
            return 4;
        }
    }

    public static class DailyListFragment extends RoomRbDailyListFragment<LiveRankUser> {

        /**
         * Set in onAttach and handed to the adapter in createAdapter; false when no
         * RoomRbDiamondsFragment parent is found.
         */
        private boolean isSelfTarget;

        @EventSubscribe
        public void handleRankingListResult(LiveRankAllHandler.Result result) {
            if (!result.isSenderEqualTo(getPageTag())) {
                return;
            }

            int page = result.getRequestPage();
            if (result.getFlag() && this.isRefreshPage(page)) {

                RankingAdapter<LiveRankUser> adapter = this.adapter;
                // The adapter field has the base type, so the cast is guarded; createAdapter here
                // always builds a TargetRankingAdapter.
                if (adapter instanceof TargetRankingAdapter) {
                    ((TargetRankingAdapter) adapter).setRankingOptType(result.getRankingOptType());
                }

                bindMyRankUser(myRankView, result.getExtraRankingData());
            }
            // Runs for every result sent to this page, successful or not, with the page number
            // that was requested.
            onDataLoaded(result, page, result.getLiveRankUsers());
        }

        @EventSubscribe
        @Override
        public void handleRelationModifyResult(RelationModifyHandler.Result result) {
            super.handleRelationModifyResult(result);
        }

        @Override
        protected RankingAdapter<LiveRankUser> createAdapter() {
            return new TargetRankingAdapter(getContext(), this, isSelfTarget);
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            // Finds the enclosing diamond board to learn whether the target is the current user.
            RoomRbDiamondsFragment fragment = LayoutDirectionUtils.findParent(this, RoomRbDiamondsFragment.class);
            isSelfTarget = ObjectUtils.isNotNull(fragment) && fragment.isTargetValid();
        }

        @Override
        protected void bindViews(@NonNull View view) {
            super.bindViews(view);
            inflateMyRankView();
        }

        @Override
        protected int getListType() {
            return 4;
        }
    }

    /**
     * Same flow as DailyListFragment, differing only in its monthly base class.
     */
    public static class MonthlyListFragment extends RoomRbMonthlyListFragment<LiveRankUser> {

        private boolean isSelfTarget;

        @EventSubscribe
        public void handleRaOnkingListResult(LiveRankAllHandler.Result result) {
            if (!result.isSenderEqualTo(getPageTag())) {
                return;
            }

            int page = result.getRequestPage();
            if (result.getFlag() && this.isRefreshPage(page)) {

                RankingAdapter<LiveRankUser> adapter = this.adapter;
                if (adapter instanceof TargetRankingAdapter) {
                    ((TargetRankingAdapter) adapter).setRankingOptType(result.getRankingOptType());
                }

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
            return new TargetRankingAdapter(getContext(), this, isSelfTarget);
        }

        @Override
        public void onAttach(@NonNull Context context) {
            super.onAttach(context);
            RoomRbDiamondsFragment fragment = LayoutDirectionUtils.findParent(this, RoomRbDiamondsFragment.class);
            isSelfTarget = ObjectUtils.isNotNull(fragment) && fragment.isTargetValid();
        }

        @Override
        protected void bindViews(@NonNull View view) {
            super.bindViews(view);
            inflateMyRankView();
        }

        @Override
        protected int getListType() {
            return 4;
        }
    }

    /**
     * Row adapter for the this-time page, showing each ContributionRankItem's profile and score
     * under a contribution label with a diamond icon.
     */
    private static class ContributionRankAdapter extends RankingAdapter<ContributionRankItem> {

        ContributionRankAdapter(Context context, View.OnClickListener listener) {
            super(context, listener);
        }

        @NonNull
        @Override
        public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RankingViewHolder holder = super.onCreateViewHolder(parent, viewType);
            // The label is set once when the holder is created, not on each bind; the string is
            // formatted with an empty argument.
            holder.setLabel(ResourceUtils.getString(StringRes.string_contribution, ""), DrawableRes2.ic_diamond_14dp);
            return holder;
        }

        @Override
        protected long getItemUid(ContributionRankItem item) {
            UserInfo profile = item.profile;
            // A missing profile gives uid 0.
            return ObjectUtils.nonNull(profile) ? profile.getUid() : 0L;
        }

        @Override
        protected boolean isHighlighted(ContributionRankItem item) {
            // No row is ever highlighted on this page.
            return false;
        }

        @Override
        protected void onBindItem(RankingViewHolder holder, ContributionRankItem item, int position) {
            super.onBindItem(holder, item, position);
            holder.bindUser(item.profile, position);
            holder.setValue(item.score);
        }
    }
}
