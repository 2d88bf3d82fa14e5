package com.live.common.old.rankingboard.simple.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import base.common.utils.ResourceUtils;
import base.syncbox.model.live.rank.LiveRankUser;

import lib.basement.R;

/**
 * A presenter's fans by the diamonds they gave him. The presenter himself (selfTarget) sees what
 * each gave; the others see it when the board says so (rankingOptType 1), else how far each row is
 * behind the row above.
 */
public class TargetRankingAdapter extends RankingListAdapter {

    private final boolean selfTarget;
    private int rankingOptType = 2;

    public TargetRankingAdapter(Context context, View.OnClickListener clickListener, boolean selfTarget) {
        super(context, clickListener);
        this.selfTarget = selfTarget;
    }

    /** 1: each row's score, 2: the gap to the row above; anything else is 2. */
    public void setRankingOptType(int rankingOptType) {
        this.rankingOptType = rankingOptType == 1 ? 1 : 2;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RankingViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.setSubVisible(false);
        return holder;
    }

    @Override
    protected void bindItem(RankingViewHolder holder, LiveRankUser item, int position) {
        boolean showScore = selfTarget || rankingOptType == 1 || position == 0;
        holder.setLabel(showScore ? ResourceUtils.formatString(R.string.string_contribution, "")
                : ResourceUtils.getString(R.string.string_ranking_differ_from), R.drawable.ic_diamond_14dp);
        holder.setValue(showScore ? item.getScore() : item.getGap());
    }
}
