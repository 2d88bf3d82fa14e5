/*
 * Keeps the likers shown under a feed, plus one trailing status cell driven by the paging flags.
 * The page hands each loaded page to onLikeUsers, calls showLoadingMore before asking for another,
 * and calls refresh to fold the list back to PAGE_SIZE. onLikeAdded and onLikeRemoved add or drop
 * the signed-in user by uid. Every change redraws the whole list, and which cell a position gets
 * depends only on users.size().
 */
package com.lanvalix.ui.feed.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.image.loader.options.ImageSourceType;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.request.FeedLikeRequest;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ItemLayoutFeedshowUserBinding;
import lib.basement.databinding.ItemLayoutFeedshowUsersLoadingStatusBinding;
import lib.image.loader.ImageLoader;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * Who liked a feed, newest first, a page (PAGE_SIZE) at a time: their avatars (tapped: the
 * liker's profile), then a status cell while there is more (a tap: the next page, spinning while
 * it comes) or when more than the first page is shown (a tap: back to the first page).
 */
public class FeedLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int PAGE_SIZE = 20;
    private static final int TYPE_USER = 0;
    private static final int TYPE_STATUS = 1;

    private final LayoutInflater inflater;
    private final FeedLikeRequest likeRequest;
    private final View.OnClickListener statusClickListener;
    private final List<UserInfo> users = new ArrayList<>();
    /**
     * Stays true until the first onLikeUsers call, whether or not that page failed.
     */
    private boolean loading = true;
    private boolean loadingMore;
    private boolean hasMore;

    public FeedLikeAdapter(Context context, FeedLikeRequest likeRequest, View.OnClickListener statusClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.likeRequest = likeRequest;
        this.statusClickListener = statusClickListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Turns the status cell into a spinner until the next onLikeUsers call clears it.
     */
    public void showLoadingMore() {
        loadingMore = true;
        notifyDataSetChanged();
    }

    /** A page of likers came (page 1 replaces them); a failed page (null) leaves them. */
    public void onLikeUsers(int page, List<UserInfo> pageUsers) {
        loading = false;
        loadingMore = false;
        if (pageUsers != null) {
            if (page == 1) {
                users.clear();
            }
            users.addAll(pageUsers);
            // A full page means more may follow: with PAGE_SIZE 20, a page of 20 sets hasMore and
            // a page of 7 clears it.
            hasMore = pageUsers.size() >= PAGE_SIZE;
        }
        notifyDataSetChanged();
    }

    /** Back to the first page of likers. */
    public void refresh() {
        // Keeps only the first PAGE_SIZE likers: with 45 shown, 25 go and 20 stay, and hasMore is
        // set because the dropped ones can be paged in again. With 20 or fewer shown nothing
        // changes.
        if (users.size() > PAGE_SIZE) {
            users.subList(PAGE_SIZE, users.size()).clear();
            hasMore = true;
            notifyDataSetChanged();
        }
    }

    /** The user liked the feed: first among the likers. */
    public void onLikeAdded() {
        UserInfo me = CurrentUserProvider.getMeUserInfo();
        // The uid check keeps the user from appearing twice if a loaded page already holds him.
        if (me != null && indexOf(me.getUid()) < 0) {
            users.add(0, me);
            notifyDataSetChanged();
        }
    }

    /** The user's like was taken back. */
    public void onLikeRemoved() {
        UserInfo me = CurrentUserProvider.getMeUserInfo();
        int index = me == null ? -1 : indexOf(me.getUid());
        if (index >= 0) {
            users.remove(index);
            notifyDataSetChanged();
        }
    }

    public void release() {
        users.clear();
    }

    private int indexOf(long uid) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == uid) {
                return i;
            }
        }
        return -1;
    }

    private boolean showStatus() {
        // The cell shows while a page loads, while more remain, or when the list is past its first
        // page so it can fold back; 20 likers with hasMore false show no cell.
        return loadingMore || hasMore || users.size() > PAGE_SIZE;
    }

    @Override
    public int getItemCount() {
        return users.size() + (showStatus() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the likers is the single status cell, which getItemCount adds only
        // when showStatus holds.
        return position < users.size() ? TYPE_USER : TYPE_STATUS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_USER
                ? ItemLayoutFeedshowUserBinding.inflate(inflater, parent, false).getRoot()
                : ItemLayoutFeedshowUsersLoadingStatusBinding.inflate(inflater, parent, false).getRoot();
        // The holder has no fields; onBindViewHolder binds itemView again each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_USER) {
            final UserInfo user = users.get(position);
            ItemLayoutFeedshowUserBinding binding = ItemLayoutFeedshowUserBinding.bind(holder.itemView);
            ImageLoader.loadAvatar(user, ImageSourceType.AVATAR_SMALL, binding.idAvatarIv);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeRequest.showLiker(user.getUid());
                }
            });
        } else {
            ItemLayoutFeedshowUsersLoadingStatusBinding binding = ItemLayoutFeedshowUsersLoadingStatusBinding.bind(holder.itemView);
            ViewVisibleUtils.setVisibleGone(binding.idExpandLoadingView, loadingMore);
            ViewVisibleUtils.setVisibleGone(binding.idExpandMoreIv, !loadingMore);
            // The arrow keeps its drawn direction while more can load and turns 180 degrees once
            // everything is shown.
            binding.idExpandMoreIv.setRotation(hasMore ? 0 : 180);
            // The tap goes to the page's own listener; the adapter itself neither loads nor folds.
            holder.itemView.setOnClickListener(statusClickListener);
        }
    }
}
