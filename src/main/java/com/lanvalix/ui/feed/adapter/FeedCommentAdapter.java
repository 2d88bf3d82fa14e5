/*
 * Holds the comments a feed page shows and binds each one to a recycled row showing the author's
 * name, the answered user after "@", the text and the time. Pages come in through updateComments,
 * the user's own comment through addComment at index 0, and deletions go by comment id. Every
 * change redraws the whole list, and row taps go to the FeedCommentRequest passed to the
 * constructor.
 */
package com.lanvalix.ui.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvalix.data.feed.model.MDComment;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.request.FeedCommentRequest;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.MdItemFeedShowCommentBinding;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The comments of a feed's page, newest first: who wrote it (to whom), what and when; a tap on one
 * goes to the page's FeedCommentRequest.
 */
public class FeedCommentAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final FeedCommentRequest commentRequest;
    private final List<MDComment> comments = new ArrayList<>();

    public FeedCommentAdapter(Context context, FeedCommentRequest commentRequest) {
        this.inflater = LayoutInflater.from(context);
        this.commentRequest = commentRequest;
    }

    /** A page of comments: the first replaces the list, a later one (append) goes below it. */
    public void updateComments(List<MDComment> commentList, boolean append) {
        // Without append the old rows are dropped first, so a reloaded first page never duplicates
        // them; a null first page leaves the list empty but still redraws.
        if (!append) {
            comments.clear();
        }
        if (commentList != null) {
            comments.addAll(commentList);
        }
        notifyDataSetChanged();
    }

    /** The user's new comment goes on top. */
    public void addComment(MDComment comment) {
        if (comment != null) {
            comments.add(0, comment);
            notifyDataSetChanged();
        }
    }

    /** The comment with the same id leaves the list. */
    public void removeComment(MDComment comment) {
        // Comments are matched by id, not by object, so a different copy of a shown comment still
        // removes it; a comment with no id matches nothing.
        if (comment == null || comment.getCommentId() == null) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (comment.getCommentId().equals(comments.get(i).getCommentId())) {
                comments.remove(i);
                notifyDataSetChanged();
                // Stops at the first match, so only one row goes even if two carry the same id.
                return;
            }
        }
    }

    /** Whether the user wrote or was answered in a comment shown. */
    public boolean containsUser(long uid) {
        for (MDComment comment : comments) {
            // A comment with a null author or a null answered user simply fails that check.
            if (isUser(comment.getUserInfo(), uid) || isUser(comment.getToUser(), uid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isUser(UserInfo user, long uid) {
        return user != null && user.getUid() == uid;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public MDComment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MdItemFeedShowCommentBinding binding;
        // A new row keeps its binding in its tag, and a reused row reads it back instead of
        // inflating again.
        if (convertView == null) {
            binding = MdItemFeedShowCommentBinding.inflate(inflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (MdItemFeedShowCommentBinding) convertView.getTag();
        }
        final MDComment comment = getItem(position);
        UserInfo author = comment.getUserInfo();
        UserInfo toUser = comment.getToUser();
        String name = author == null ? "" : author.getDisplayName();
        // An author X answering Y shows "X @Y"; with no author the name part is empty and the row
        // reads " @Y".
        binding.tvUserNickname.setText(toUser == null ? name : name + " @" + toUser.getDisplayName());
        binding.tvCommentContent.setText(comment.getCommentContent());
        binding.tvCommentTime.setText(comment.getCommentCreateTime());
        // Hidden on every bind, so a recycled row never keeps the translate view showing.
        ViewVisibleUtils.setVisibleGone(binding.tvTranslate, false);
        // Set again on each bind, so a reused row reports the comment it now shows.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentRequest.onCommentClick(comment);
            }
        });
        return binding.getRoot();
    }
}
