/*
 * Plays one feed video full screen. The intent's id and owner look up the feed through
 * FeedService, the player is set up with the video's file id, and a swipe-close layout closes the
 * page. onPause and onResume share resumePending and firstResumeDone. The first resume restarts
 * playback with a start-button click, and so does any resume after the shared player lost its
 * prepared state; other resumes continue where onPause paused. onStart shows a liked-guide dialog
 * only while a preference tag is unset.
 */
package com.lanvalix.shortvideo.mediaplayer.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import base.common.utils.ObjectUtils;
import base.sys.utils.PrefUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.data.feed.model.FeedVideoInfo;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.data.feed.service.FeedService;
import com.lanvalix.md.feed.ui.dialog.FeedImgLikedGuideDialog;
import com.lanvalix.md.feed.widget.SwipeCloseLayout;

import lib.basement.databinding.ActivityVideoFullPlaySimpleLayoutBinding;

import library.player.video.VideoPlayerManager;

import widget.nice.common.toolbar.TitleBarConfig;

/**
 * <p>Description:视频简单播放页</p>
 */
public class VideoSimplePlayingActivity extends BaseMixToolbarVBActivity<ActivityVideoFullPlaySimpleLayoutBinding>
        implements SwipeCloseLayout.OnLayoutCloseListener {

    private String feedId;
    private long ownerId;
    private MDFeedInfo feedInfo;

    private boolean showLikedGuide;
    private boolean resumePending;//暂停时，用于记录播放状态
    /**
     * Stays false until the first onResume, which restarts playback because nothing has been
     * started yet.
     */
    private boolean firstResumeDone;

    private void readIntentArgs(Intent intent) {
        this.feedId = intent.getStringExtra("id");
        this.ownerId = intent.getLongExtra("owner", 0L);
        this.feedInfo = FeedService.getFeedInfo(getPageTag(), feedId, ownerId);
        // The guide is wanted only when the preference tag has never been saved; onStart saves it.
        this.showLikedGuide = !PrefUtils.isTagSet("TAG_FEED_IMG_LIKED_GUIDE");
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityVideoFullPlaySimpleLayoutBinding binding, @Nullable Bundle savedInstanceState) {
        readIntentArgs(getIntent());

        // Without a feed or its video info there is nothing to play, so the page finishes before
        // any listener or player setup.
        if (ObjectUtils.isNull(feedInfo) || ObjectUtils.isNull(feedInfo.getFeedVideoInfo())) {
            finish();
            return;
        }

        FeedVideoInfo videoInfo = feedInfo.getFeedVideoInfo();

        // 处理滑动关闭逻辑
        binding.idSwipeCloseView.setOnLayoutCloseListener(this);
        binding.idVideoPlayer.setUp(videoInfo.videoFid, 2, feedInfo);
    }

    @Override
    public void onLayoutClose() {
        closePage();
    }

    @Override
    public void onDestroy() {
        // Releases the player before the base class tears down, guarded in case the binding is
        // null.
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idVideoPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (ObjectUtils.isNotNull(getViewBinding())) {
            // Only a player that was actually playing is marked for resume, so a video that was
            // not playing stays stopped after returning.
            if (getViewBinding().idVideoPlayer.isPlaying()) {
                resumePending = true;
                VideoPlayerManager.getInstance().pause();
                getViewBinding().idVideoPlayer.setUiWitStateAndScreen(4);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ObjectUtils.isNotNull(getViewBinding())) {
            boolean isNeedRestart = true;
            // Example: the first call has firstResumeDone false, so isNeedRestart stays true. A
            // later call with the manager still prepared sets it false and takes the resume
            // branch.
            if (firstResumeDone && VideoPlayerManager.getInstance().isPrepared()) {
                isNeedRestart = false;
            }
            if (!firstResumeDone) {
                firstResumeDone = true;
            }
            if (isNeedRestart) {
                // Cleared here because a restart replaces any pending resume.
                resumePending = false;
                // Defers the start-button click to the next animation frame rather than clicking
                // during onResume itself; playback then starts through the same handler a tap
                // would use.
                ViewCompat.postOnAnimation(getViewBinding().idVideoPlayer, new Runnable() {
                    @Override
                    public void run() {
                        getViewBinding().idVideoPlayer.startButton.performClick();
                    }
                });
            } else {
                if (resumePending) {
                    resumePending = false;
                    VideoPlayerManager.getInstance().resume();
                    getViewBinding().idVideoPlayer.setUiWitStateAndScreen(2);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared and saved before showing, so neither a later onStart in this activity nor a
        // later launch shows the dialog again.
        if (showLikedGuide) {
            showLikedGuide = false;
            PrefUtils.saveFlag("TAG_FEED_IMG_LIKED_GUIDE");
            FeedImgLikedGuideDialog dialog = new FeedImgLikedGuideDialog();
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", true);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "FeedImgLikedGuide");
        }
    }

    @Override
    protected TitleBarConfig createToolbarConfig() {
        TitleBarConfig.Builder builder = createToolbarBuilder();
        builder.applyDefaults();
        return builder.build();
    }

}
