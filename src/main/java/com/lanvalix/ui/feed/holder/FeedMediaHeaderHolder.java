/*
 * Turns the shared feed item into a video item. The constructor inflates the video layout into the
 * item's stub once. Each bind first lets FeedOwnerHeaderHolder fill in the owner and text, then
 * sets up the player and its cover. mediaView exposes the player's start button, so a list can
 * start the video by clicking it.
 */
package com.lanvalix.ui.feed.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import base.image.loader.options.ImageSourceType;
import base.sys.stat.bigdata.ProfileSourceType;

import com.lanvalix.data.feed.model.FeedVideoInfo;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.shortvideo.mediaplayer.ui.VideoPlayerLayout;
import com.lanvalix.shortvideo.mediaplayer.ui.VideoSimplePlayingActivity;
import com.lanvalix.ui.feed.request.FeedListRequest;

import lib.basement.R;
import lib.basement.databinding.ItemLayoutFeedInflatableBinding;
import lib.basement.databinding.ItemLayoutFeedVideoBinding;
import lib.image.loader.ImageLoader3;

/**
 * A video feed: its owner and text as any feed, and its media view (VideoPlayerLayout), whose play
 * view starts the video in place; a tap on the video's picture plays it full screen
 * (VideoSimplePlayingActivity).
 */
public class FeedMediaHeaderHolder extends FeedOwnerHeaderHolder {

    /** The feed's media and its play view. */
    public static class MediaView {
        public View playView;
    }

    public MediaView mediaView;
    private final VideoPlayerLayout videoView;

    public FeedMediaHeaderHolder(ItemLayoutFeedInflatableBinding binding, boolean inList, ProfileSourceType profileSourceType) {
        super(binding, inList, profileSourceType);
        // A ViewStub inflates only once, so the inflation is done here and a recycled holder keeps
        // its player.
        ViewStub stub = binding.idFeedInflatedVs;
        stub.setLayoutResource(R.layout.item_layout_feed_video);
        videoView = ItemLayoutFeedVideoBinding.bind(stub.inflate()).idFeedVideoView;
        mediaView = new MediaView();
        mediaView.playView = videoView.startPlayButton;
    }

    @Override
    public void bind(final MDFeedInfo feedInfo, final FeedListRequest feedListRequest) {
        super.bind(feedInfo, feedListRequest);
        FeedVideoInfo video = feedInfo.getFeedVideoInfo();
        // A feed without video info shows only what the parent bound.
        if (video == null) {
            return;
        }
        videoView.setUp(video.videoFid, 1, feedInfo, video.videoWidth, video.videoHeight);
        ImageLoader3.loadFid(video.imageFid, ImageSourceType.MOMENT_SINGLE, videoView.thumbImage);
        // Started from the view's context with FLAG_ACTIVITY_NEW_TASK, so it also launches when
        // that context is not an activity. The new screen gets the feed id and the owner's uid, or
        // 0 when there is no owner.
        videoView.setOnClickListener(v -> {
            UserInfo owner = feedInfo.getUserInfo();
            v.getContext().startActivity(new Intent(v.getContext(), VideoSimplePlayingActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", feedInfo.getFeedId())
                    .putExtra("owner", owner == null ? 0L : owner.getUid()));
        });
    }
}
