package com.live.common.old.rankingboard.simple.holder;

import android.view.View;

import com.live.common.old.rankingboard.simple.adapter.RankingAdapter;

/**
 * One of a ranking's top three rows, larger than the others.
 */
public class SpecialRankingViewHolder extends RankingAdapter.RankingViewHolder {

    public SpecialRankingViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView, clickListener);
    }
}
