/*
 * Binds one feed row: the owner's name and avatar, the feed text, the like and comment counts, and
 * the like, follow and open-feed taps, each of which passes work to the FeedListRequest given to
 * bind. The holder keeps the feed from the last bind or updateFeedInfo call. The like and
 * open-feed listeners read that field at tap time, so a feed swapped in later is the one acted on
 * without binding again. inList is fixed at construction: in a list the follow button is hidden
 * and taps open the feed's page.
 */
package com.lanvalix.ui.feed.holder;

import android.view.View;

import app.click.ProfileClickListener;

import base.common.utils.ObjectUtils;
import base.image.loader.options.ImageSourceType;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.ui.feed.event.FeedOwnerFollowEvent;
import com.lanvalix.ui.feed.request.FeedListRequest;

import lib.basement.databinding.ItemLayoutFeedInflatableBinding;
import lib.image.loader.ImageLoader;

import widget.ui.view.utils.ViewVisibleUtils;

/**
 * A feed with its owner (tapped: the owner's profile; followed with the follow button, which shows
 * for others' feeds on the feed's own page), its text, likes (tapped: liked) and comments. In a
 * list a tap on the feed opens its page.
 */
public class FeedOwnerHeaderHolder extends FeedHeaderHolder {
    public final ItemLayoutFeedInflatableBinding binding;
    public final View followView;
    /**
     * True in a list: the follow button is hidden, and the row, the text and the comment icon open
     * the feed's page. False on the feed's own page, where none of those open-feed listeners are
     * set.
     */
    private final boolean inList;
    private final ProfileSourceType profileSourceType;
    /**
     * The feed the like and open-feed taps act on; bind sets it and updateFeedInfo replaces it.
     */
    private MDFeedInfo feedInfo;

    public FeedOwnerHeaderHolder(ItemLayoutFeedInflatableBinding binding, boolean inList, ProfileSourceType profileSourceType) {
        super(binding.getRoot());
        this.binding = binding;
        this.followView = binding.idFeedFollowBtn;
        this.inList = inList;
        this.profileSourceType = profileSourceType;
    }

    /**
     * Swaps the feed without redrawing: the views keep what bind showed, but later like and
     * open-feed taps act on this feed.
     */
    public void updateFeedInfo(MDFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }

    @Override
    public void bind(final MDFeedInfo feedInfo, final FeedListRequest feedListRequest) {
        this.feedInfo = feedInfo;
        final UserInfo owner = feedInfo.getUserInfo();
        // A null owner leaves the title empty.
        binding.idItemTitleTv.setText(owner == null ? null : owner.getDisplayName());
        ImageLoader.loadAvatar(owner, ImageSourceType.AVATAR_MID, binding.idItemAvatarIv);
        binding.idFeedContentTv.setText(feedInfo.getFeedText());
        ViewVisibleUtils.setVisibleGone(binding.idFeedContentTv, ObjectUtils.isNotEmpty(feedInfo.getFeedText()));
        binding.idFeedLikeCountTv.setText(String.valueOf(feedInfo.getLikeCount()));
        binding.idFeedCommentCountTv.setText(String.valueOf(feedInfo.getCommentCount()));
        // a liked feed can't be liked again
        binding.idFeedLikeBtn.setSelected(feedInfo.isLiked());
        binding.idFeedLikeBtn.setEnabled(!feedInfo.isLiked());
        binding.idFeedLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field, not the bind parameter, so a feed set by updateFeedInfo after
                // bind is the one liked.
                feedListRequest.likeFeed(FeedOwnerHeaderHolder.this.feedInfo);
            }
        });
        // With no owner there is no uid, so no profile tap is bound here.
        if (owner != null) {
            ProfileClickListener.bindProfileListener(owner.getUid(), new ProfileClickListener(feedListRequest.activity),
                    profileSourceType, binding.idItemAvatarIv, binding.idItemTitleTv);
        }
        // Shown only off a list, for an owner who is not the current user. For example, inList
        // true hides it whatever the owner; inList false with the current user as owner also hides
        // it.
        ViewVisibleUtils.setVisibleGone(followView, !inList && owner != null && !ProfileSourceHelper.isMe(owner.getUid()));
        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the owner captured at bind, not the field, and tags the event with the
                // request's pageTag. The listener is set even while the button is gone.
                EventBus.post(new FeedOwnerFollowEvent(feedListRequest.pageTag, owner));
            }
        });
        if (inList) {
            View.OnClickListener openFeed = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feedListRequest.showFeedDetails(FeedOwnerHeaderHolder.this.feedInfo);
                }
            };
            // The row, the text and the comment icon share this one listener.
            itemView.setOnClickListener(openFeed);
            binding.idFeedContentTv.setOnClickListener(openFeed);
            binding.idFeedCommentIv.setOnClickListener(openFeed);
        }
    }
}
