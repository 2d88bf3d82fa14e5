package com.lanvalix.ui.feed.holder;

import android.view.View;

import base.sys.stat.bigdata.ProfileSourceType;

import lib.basement.databinding.ItemLayoutFeedInflatableBinding;

/**
 * A video feed: its owner and text as any feed, and its media view, whose play view starts the
 * video. The feed video player is not in the tree yet (the short video player waits), so a video
 * feed shows no media view.
 */
public class FeedMediaHeaderHolder extends FeedOwnerHeaderHolder {

    /** The feed's media and its play view. */
    public static class MediaView {
        public View playView;
    }

    public MediaView mediaView;

    public FeedMediaHeaderHolder(ItemLayoutFeedInflatableBinding binding, boolean inList, ProfileSourceType profileSourceType) {
        super(binding, inList, profileSourceType);
    }
}
