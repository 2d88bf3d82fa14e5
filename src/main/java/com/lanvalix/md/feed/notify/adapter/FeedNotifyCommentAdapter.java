/*
 * Shows each comment notice as one row of text, time and weight. onCreateViewHolder wraps a fresh
 * ItemLayoutFeedNotifyBinding in a NoticeHolder, which gives the adapter's one click listener to
 * the row's clickable area. onBindViewHolder builds the row text from the author's name and the
 * comment, then hands it to NoticeHolder.bind together with the notice itself. bind stores the
 * notice as that area's tag, so the shared listener can tell which notice was tapped.
 * FeedNotifyLikeAdapter reuses NoticeHolder for its rows.
 */
package com.lanvalix.md.feed.notify.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.listener.FeedNotifyItemClickListener;

import app.res.StringRes;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.basement.databinding.ItemLayoutFeedNotifyBinding;

/** The comments on the user's feeds: who said what, when; a new one stands out until it is opened. */
public class FeedNotifyCommentAdapter extends BaseRecyclerAdapter<FeedNotifyCommentAdapter.NoticeHolder, MDComment> {

    public FeedNotifyCommentAdapter(Context context, FeedNotifyItemClickListener clickListener) {
        super(context, clickListener);
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same listener, the one given to the constructor; the tag set in bind
        // is what tells rows apart.
        return new NoticeHolder(ItemLayoutFeedNotifyBinding.inflate(mInflater, parent, false), onClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        MDComment comment = getItem(position);
        UserInfo author = comment.getUserInfo();
        // A missing author gives an empty name, so the text is still formatted and still shows the
        // comment.
        holder.bind(comment, ResourceUtils.formatString(StringRes.string_feed_notify_commented,
                author == null ? "" : author.getDisplayName(), comment.getCommentContent()),
                comment.getCommentCreateTime(), comment.isNew());
    }

    /** A notice's row: its text and time; the row's tag is the notice, for the click listener. */
    public static class NoticeHolder extends RecyclerView.ViewHolder {
        private final ItemLayoutFeedNotifyBinding binding;

        NoticeHolder(ItemLayoutFeedNotifyBinding binding, View.OnClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once for each holder; a recycled holder keeps it, and only its
            // tag changes in bind.
            binding.idContentClickRl.setOnClickListener(clickListener);
        }

        void bind(Object notice, String text, String time, boolean isNew) {
            binding.idContentClickRl.setTag(notice);
            binding.idCommentTextTv.setText(text);
            // The weight is set both ways because holders are recycled: a row once bound to a new
            // notice would stay bold without the NORMAL case.
            binding.idCommentTextTv.setTypeface(null, isNew ? Typeface.BOLD : Typeface.NORMAL);
            binding.idTimelineTv.setText(time);
        }
    }
}
