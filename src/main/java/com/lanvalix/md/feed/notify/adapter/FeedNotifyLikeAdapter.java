/*
 * Shows each like notice as one row, using the comment adapter's NoticeHolder and the same row
 * layout. Binding differs only in the text, which names just the liker, and in the like's time and
 * new flag. Because bind tags the row with the MDLikeUser, the shared click listener receives
 * likes here rather than comments.
 */
package com.lanvalix.md.feed.notify.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import base.common.utils.ResourceUtils;

import com.lanvalix.data.feed.model.MDLikeUser;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.listener.FeedNotifyItemClickListener;

import app.res.StringRes;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.basement.databinding.ItemLayoutFeedNotifyBinding;

/** The likes of the user's feeds: who liked, when; a new one stands out until it is opened. */
public class FeedNotifyLikeAdapter extends BaseRecyclerAdapter<FeedNotifyCommentAdapter.NoticeHolder, MDLikeUser> {

    public FeedNotifyLikeAdapter(Context context, FeedNotifyItemClickListener clickListener) {
        super(context, clickListener);
    }

    @NonNull
    @Override
    public FeedNotifyCommentAdapter.NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedNotifyCommentAdapter.NoticeHolder(ItemLayoutFeedNotifyBinding.inflate(mInflater, parent, false), onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedNotifyCommentAdapter.NoticeHolder holder, int position) {
        MDLikeUser like = getItem(position);
        UserInfo liker = like.getUserInfo();
        // A missing liker gives an empty name, and the string is formatted anyway.
        holder.bind(like, ResourceUtils.formatString(StringRes.string_feed_notify_liked, liker == null ? "" : liker.getDisplayName()),
                like.getLikeCreateTime(), like.isNew());
    }
}
