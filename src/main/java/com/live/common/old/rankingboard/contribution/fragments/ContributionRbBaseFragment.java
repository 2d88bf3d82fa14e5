/*
 * Gives the shared ranking-list fragment a contribution list, using list type 1 and board type 0,
 * with an adapter whose rows show each fan's score beside a coin label. A ranking result is taken
 * only when its sender matches this page's tag. It is then passed to the base class with its
 * requested page. A successful reply with no users also calls onDataEmpty, for subclasses to
 * handle.
 */
package com.live.common.old.rankingboard.contribution.fragments;

import android.content.Context;
import android.view.View;

import base.okhttp.api.secure.biz.handler.LiveRankAllHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.syncbox.model.live.rank.LiveRankUser;

import com.live.common.old.rankingboard.simple.RankingBoardListFragment;
import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;
import com.live.common.old.rankingboard.simple.adapter.RankingListAdapter;

import common.res.DrawableRes;
import common.res.StringRes;

/**
 * A page of a presenter's contribution board (targetUid): his fans by the coins they sent him.
 */
public abstract class ContributionRbBaseFragment extends RankingBoardListFragment<LiveRankUser> {

    protected long targetUid;

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void handleRankingListResult(LiveRankAllHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // The base class gets every matching result, failed ones included. onDataEmpty follows
        // only when the reply succeeded and its user list is null or empty.
        onDataLoaded(result, result.getRequestPage(), result.getLiveRankUsers());
        if (result.getFlag() && (result.getLiveRankUsers() == null || result.getLiveRankUsers().isEmpty())) {
            onDataEmpty();
        }
    }

    @Override
    public void handleRelationModifyResult(RelationModifyHandler.Result result) {
        super.handleRelationModifyResult(result);
    }

    /** The board has nobody yet. */
    public abstract void onDataEmpty();

    @Override
    protected RankingAdapter<LiveRankUser> createAdapter() {
        return new ContributionAdapter(getContext(), this);
    }

    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected int getBoardType() {
        return 0;
    }

    @Override
    public void onLoadComplete() {
    }

    /** Each fan with the coins he sent. */
    private static class ContributionAdapter extends RankingListAdapter {

        ContributionAdapter(Context context, View.OnClickListener clickListener) {
            super(context, clickListener);
        }

        @Override
        protected void bindItem(RankingViewHolder holder, LiveRankUser item, int position) {
            // Every row is bound the same way, whatever its position: the score goes beside the
            // send label and coin icon, and the sub view is hidden.
            holder.setLabel(StringRes.string_rank_send, DrawableRes.ic_coin_14dp);
            holder.setValue(item.getScore());
            holder.setSubVisible(false);
        }

        @Override
        protected boolean hasRankingHeader() {
            return true;
        }
    }
}
