/*
 * Binds each LiveRankUser's uid, nickname, avatar and live flag into its row, then calls bindItem,
 * which does nothing here, so that subclasses add the score.
 */
package com.live.common.old.rankingboard.simple.adapter;

import android.content.Context;
import android.view.View;

import base.syncbox.model.live.rank.LiveRankUser;

/**
 * A platform ranking's rows: each user with whether he is live now.
 */
public class RankingListAdapter extends RankingAdapter<LiveRankUser> {

    public RankingListAdapter(Context context, View.OnClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    protected long getItemUid(LiveRankUser item) {
        // The base adapter also uses this uid for the own-row highlight and the follow button.
        return item.getUid();
    }

    @Override
    protected void onBindItem(RankingViewHolder holder, LiveRankUser item, int position) {
        holder.bindUser(item.getUid(), item.getNickname(), item.getAvatar(), item.isShowLive());
        bindItem(holder, item, position);
    }

    /** Shows the row's score. */
    protected void bindItem(RankingViewHolder holder, LiveRankUser item, int position) {
    }
}
