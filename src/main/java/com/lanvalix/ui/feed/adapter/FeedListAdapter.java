package com.lanvalix.ui.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.model.MDFeedViewType;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.holder.FeedHeaderHolder;
import com.lanvalix.ui.feed.holder.FeedMediaHeaderHolder;
import com.lanvalix.ui.feed.holder.FeedOwnerHeaderHolder;
import com.lanvalix.ui.feed.request.FeedListRequest;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.basement.databinding.ItemLayoutFeedInflatableBinding;

import library.player.video.BaseVideoPlayer;
import library.player.video.VideoPlayerManager;

/**
 * A feed list: each item (FeedOwnerHeaderHolder) shows its owner, its text, its likes and comments;
 * a tap opens the feed's page.
 */
public class FeedListAdapter extends BaseRecyclerAdapter<FeedHeaderHolder, MDFeedInfo> {

    private final FeedListRequest feedListRequest;
    private final ProfileSourceType profileSourceType;
    private final FeedListType feedListType;
    // the follow, hot and nearby lists ask for it; the items show no feed images yet
    private boolean imagePreload;

    public FeedListAdapter(Context context, FeedListRequest feedListRequest, ProfileSourceType profileSourceType, FeedListType feedListType) {
        super(context);
        this.feedListRequest = feedListRequest;
        this.profileSourceType = profileSourceType;
        this.feedListType = feedListType;
    }

    public void setImagePreload(boolean imagePreload) {
        this.imagePreload = imagePreload;
    }

    /**
     * The holder of a feed of this view type (MDFeedViewType's code): video feeds hold their media
     * view; inList: an item of a list (a tap opens the feed's page) or the head of that page.
     */
    public static FeedHeaderHolder createHeaderHolder(LayoutInflater inflater, ViewGroup parent, int viewType,
                                                      boolean inList, ProfileSourceType profileSourceType, FeedListType feedListType) {
        ItemLayoutFeedInflatableBinding binding = ItemLayoutFeedInflatableBinding.inflate(inflater, parent, false);
        if (viewType == MDFeedViewType.FEED_VIDEO.getCode() || viewType == MDFeedViewType.FEED_VIDEO_FORWARD.getCode()) {
            return new FeedMediaHeaderHolder(binding, inList, profileSourceType);
        }
        return new FeedOwnerHeaderHolder(binding, inList, profileSourceType);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getFeedViewType().getCode();
    }

    @NonNull
    @Override
    public FeedHeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHeaderHolder(mInflater, parent, viewType, true, profileSourceType, feedListType);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedHeaderHolder holder, int position) {
        holder.bind(getItem(position), feedListRequest);
    }

    /**
     * Starts the video of the first video item wholly in sight, as a tap on its play view (the
     * feed's page starts its video the same way); nothing while a video plays.
     */
    public void autoPlayVideo(RecyclerView recyclerView) {
        BaseVideoPlayer current = VideoPlayerManager.getInstance().getCurrentPlayer();
        if (current != null && (current.currentState == 1 || current.currentState == 2)) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof FeedMediaHeaderHolder && child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight()) {
                View playView = ((FeedMediaHeaderHolder) holder).mediaView.playView;
                if (playView != null) {
                    playView.performClick();
                }
                return;
            }
        }
    }

    public void release() {
        clearData();
    }

    /** The item of this feed (same id) takes its new state. */
    public void updateFeed(MDFeedInfo feedInfo) {
        for (int i = 0; i < dataList.size(); i++) {
            if (ObjectUtils.equals(dataList.get(i).getFeedId(), feedInfo.getFeedId())) {
                dataList.set(i, feedInfo);
                notifyItemChanged(i);
            }
        }
    }

    public void insertData(int position, MDFeedInfo feedInfo) {
        dataList.add(position, feedInfo);
        notifyItemInserted(position);
    }

    /** The item of this feed is drawn again. */
    public void refreshItem(MDFeedInfo feedInfo) {
        int position = dataList.indexOf(feedInfo);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    /** The items of this user's feeds are drawn again. */
    public void updateUser(long uid) {
        for (int i = 0; i < dataList.size(); i++) {
            UserInfo owner = dataList.get(i).getUserInfo();
            if (owner != null && owner.getUid() == uid) {
                notifyItemChanged(i);
            }
        }
    }

    public void updateOwnerFollow(Object sender, UserInfo followInfo) {
        if (followInfo != null) {
            updateUser(followInfo.getUid());
        }
    }

    /** A follow changed: the owner's items are drawn again; a failed change of this page says why. */
    public void handleRelationModify(Activity activity, RelationModifyHandler.Result result, boolean isSender) {
        if (result.getFlag()) {
            updateUser(result.getTargetUid());
        } else if (isSender) {
            ApiErrorHandler.handleError(result);
        }
    }
}
