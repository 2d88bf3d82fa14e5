package com.lanvalix.ui.feed.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ProfileClickListener;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.RelationModifyHandler;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.data.feed.model.FeedListType;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.ui.feed.request.FeedListRequest;

import core.widget.adapter.BaseRecyclerAdapter;

import lib.basement.databinding.ItemLayoutFeedInflatableBinding;
import lib.image.loader.ImageLoader;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A feed list: each item shows its owner (tapped: the owner's profile), its text, its likes and
 * comments, and likes the feed when its like button is tapped.
 */
public class FeedListAdapter extends BaseRecyclerAdapter<FeedListAdapter.FeedItemHolder, MDFeedInfo> {

    private final FeedListRequest feedListRequest;
    private final ProfileSourceType profileSourceType;
    private final ProfileClickListener profileClickListener;
    // the follow, hot and nearby lists ask for it; the items show no feed images yet
    private boolean imagePreload;

    public FeedListAdapter(Context context, FeedListRequest feedListRequest, ProfileSourceType profileSourceType, FeedListType feedListType) {
        super(context);
        this.feedListRequest = feedListRequest;
        this.profileSourceType = profileSourceType;
        this.profileClickListener = new ProfileClickListener(feedListRequest.activity);
    }

    public void setImagePreload(boolean imagePreload) {
        this.imagePreload = imagePreload;
    }

    @NonNull
    @Override
    public FeedItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedItemHolder(ItemLayoutFeedInflatableBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemHolder holder, int position) {
        final MDFeedInfo feedInfo = getItem(position);
        holder.bind(feedInfo);
        UserInfo owner = feedInfo.getUserInfo();
        if (owner != null) {
            ProfileClickListener.bindProfileListener(owner.getUid(), profileClickListener, profileSourceType,
                    holder.binding.idItemAvatarIv, holder.binding.idItemTitleTv);
        }
        holder.binding.idFeedLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedListRequest.likeFeed(feedInfo);
            }
        });
    }

    /** Starts the video of the first video item in sight; the items show no inline player yet. */
    public void autoPlayVideo(RecyclerView recyclerView) {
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

    public static class FeedItemHolder extends RecyclerView.ViewHolder {
        final ItemLayoutFeedInflatableBinding binding;

        FeedItemHolder(ItemLayoutFeedInflatableBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(MDFeedInfo feedInfo) {
            UserInfo owner = feedInfo.getUserInfo();
            binding.idItemTitleTv.setText(owner == null ? null : owner.getDisplayName());
            ImageLoader.loadAvatar(owner, ImageSourceType.AVATAR_MID, binding.idItemAvatarIv);
            binding.idFeedContentTv.setText(feedInfo.getFeedText());
            ViewVisibleUtils.setVisibleGone(binding.idFeedContentTv, ObjectUtils.isNotEmpty(feedInfo.getFeedText()));
            binding.idFeedLikeCountTv.setText(String.valueOf(feedInfo.getLikeCount()));
            binding.idFeedCommentCountTv.setText(String.valueOf(feedInfo.getCommentCount()));
            // a liked feed can't be liked again
            binding.idFeedLikeBtn.setSelected(feedInfo.isLiked());
            binding.idFeedLikeBtn.setEnabled(!feedInfo.isLiked());
        }
    }
}
