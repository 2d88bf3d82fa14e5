/*
 * Compact inline player card that sizes itself from the video's aspect ratio and switches
 * thumbnail, start button, spinner, duration label and lock icon per player state. setUp reads the
 * feed, its width and height from the extra arguments, and resets the overlays when this view is
 * not the current player. setUiWitStateAndScreen maps each state to one overlay preset, and a
 * start click stops the other players when this view is not current before it plays. Both
 * constructors use the application context instead of the one passed in.
 */
package com.lanvalix.shortvideo.mediaplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.sys.app.AppInfoUtils;

import com.lanvalix.md.feed.utils.FeedCommentSender;

import app.R;

import library.player.video.VideoMediaManager;
import library.player.video.VideoPlaybackController;
import library.player.video.VideoPlayerLog;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class VideoPlayerLayout extends MicoBaseVideoPlayer {

	public VideoPlayerLayout(Context context) {
		super(AppInfoUtils.getAppContext());
	}

	public VideoPlayerLayout(Context context, AttributeSet attrs) {
		super(AppInfoUtils.getAppContext(), attrs);
	}


	/* ============ VideoPlayerLayout Variables Start ============= */
	TextView timeText;
	LinearLayout bottomBackground;
	View secretLockView;
	/**
	 * Default 9:16 ratio, used until setUp supplies a positive width and height.
	 */
	int videoWidthRatio = 9;
	int videoHeightRatio = 16;
	/* ============ VideoPlayerLayout Variables End ============= */

	@Override
	public int getLayoutId() {
		return R.layout.short_video_layout_view;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		thumbImage.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		super.initViews();
		timeText = (TextView) findViewById(R.id.id_video_time_tv);
		bottomBackground = (LinearLayout) findViewById(R.id.id_bottom_bg);
		secretLockView = findViewById(R.id.id_feed_secret_lock_iv);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int targetWidth;
		int targetHeight;
		// The base measure runs only if a ratio is zero; otherwise the size is fixed here and the
		// incoming specs are not used.
		if (videoWidthRatio != 0 && videoHeightRatio != 0) {
			//先按比例计算最大的高度和宽度
			float aspectRatio = (float) videoWidthRatio / (float) videoHeightRatio;
			// Portrait case: for 9:16 the ratio is 0.5625, so the height is fixed at 210 dp and
			// the width is 0.5625 of that, for example 630 px tall gives 354 px wide.
			if (aspectRatio < 1.0f) {
				//如果比例小于1，则以高度为准
				targetHeight = ResourceUtils.dpToPx(210.0f);
				targetWidth = (int) (targetHeight * aspectRatio);
			} else {
				// Landscape or square case: the width is 54% of the screen, for example 1080 *
				// 0.54 = 583, and the height is round(9 / 16 * 583) = 328.
				targetWidth = (int) ((float) ResourceUtils.getScreenWidth() * 0.54f);
				targetHeight = Math.round((float) videoHeightRatio / (float) videoWidthRatio * targetWidth);
			}
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY);
		int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY);
		// Only the first child is measured, with EXACTLY specs at the target size.
		this.getChildAt(0).measure(finalWidthMeasureSpec, finalHeightMeasureSpec);
		this.setMeasuredDimension(targetWidth, targetHeight);
	}

	@Override
	public void setUp(String url, int screen, Object... objects) {
		super.setUp(url, screen, objects);
		VideoPlayerLog.log("VideoPlayerLayout setUp");
		// A view that is not the current player is reset to state 0, and state 0 shows the idle
		// overlay.
		if (!isCurrentPlayer()) {
			setUiWitStateAndScreen(0);
		}

        if (ObjectUtils.isNotNull(feedInfo)) {
            // A feed is expected to carry FeedVideoInfo, and when a feed is present, objects[1]
            // and objects[2] must be present as Integers.
            long videoDuration = feedInfo.getFeedVideoInfo().videoTime;
            // objects[1]、objects[2] 为视频的宽高
            int width = (int) objects[1];
            int height = (int) objects[2];
            if (width > 0 && height > 0) {
                videoWidthRatio = width;
                videoHeightRatio = height;
            }
            // The duration label is set only when this view is not the current player, so it is
            // not shown over a video that is playing.
            if (!isCurrentPlayer()) {
                ViewVisibleUtils.setVisibleGone(timeText, true);
                ViewVisibleUtils.setVisibleGone(bottomBackground, true);
                TextViewUtils.setText(timeText, VideoPlayerUtils.formatDuration(videoDuration));
            }

            // A pay feed shows the lock and hides the start button; other feeds show the start
            // button.
            boolean isSecret = FeedCommentSender.isPayFeed(feedInfo);
            ViewVisibleUtils.setVisibleGone(secretLockView, isSecret);
            ViewVisibleUtils.setVisibleGone(startPlayButton, !isSecret);
        }
	}

	private void hideAllOverlays() {
		ViewVisibleUtils.setVisibleGone(thumbImage, false);
		ViewVisibleUtils.setVisibleGone(startPlayButton, false);
		ViewVisibleUtils.setVisibleGone(loadingProgressBar, false);
		ViewVisibleUtils.setVisibleGone(timeText, false);
		ViewVisibleUtils.setVisibleGone(bottomBackground, false);
	}

	public void showIdleOverlay() {
		ViewVisibleUtils.setVisibleGone(thumbImage, true);
		ViewVisibleUtils.setVisibleGone(startPlayButton, true);
		ViewVisibleUtils.setVisibleGone(loadingProgressBar, false);
		ViewVisibleUtils.setVisibleGone(timeText, true);
		ViewVisibleUtils.setVisibleGone(bottomBackground, true);
	}

	public void showPausedOverlay() {
		ViewVisibleUtils.setVisibleGone(startPlayButton, false);
		ViewVisibleUtils.setVisibleGone(loadingProgressBar, true);
		ViewVisibleUtils.setVisibleGone(timeText, false);
		ViewVisibleUtils.setVisibleGone(bottomBackground, false);
	}

	private void showPreparingOverlay() {
		ViewVisibleUtils.setVisibleGone(thumbImage, true);
		ViewVisibleUtils.setVisibleGone(startPlayButton, false);
		ViewVisibleUtils.setVisibleGone(loadingProgressBar, true);
		ViewVisibleUtils.setVisibleGone(timeText, true);
		ViewVisibleUtils.setVisibleGone(bottomBackground, true);
	}

	@Override
	protected void onPrepared() {
		super.onPrepared();
		ViewVisibleUtils.setVisibleGone(startPlayButton, false);
		ViewVisibleUtils.setVisibleGone(loadingProgressBar, false);
		ViewVisibleUtils.setVisibleGone(timeText, false);
		ViewVisibleUtils.setVisibleGone(bottomBackground, false);
	}

	@Override
	public void setUiWitStateAndScreen(int state) {
		// Log and switch both use the values after the base call; the switch reads currentState,
		// not the state argument.
		super.setUiWitStateAndScreen(state);
		VideoPlayerLog.log("VideoPlayerLayout setUiWitStateAndScreen state = "+state);
		switch (currentState) {
			case 0:
				if (isCurrentPlayer()) {
					VideoMediaManager.instance().releaseMediaPlayer();
				}
				showIdleOverlay();
				break;
			case 1:
				showPreparingOverlay();
				break;
			case 2:
				hideAllOverlays();
				break;
			case 3:
				showPausedOverlay();
				break;
			case 4:
			// States 4 and 5 fall through to the same idle overlay as state 0, but without
			// releasing the media.
			case 5:
				showIdleOverlay();
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.thumb) {
			onClickThumb();
			// performClick runs this view's own click listener after the thumbnail handler.
			performClick();
		} else if (id == R.id.id_start_play) {
			if (!isCurrentPlayer()) {
				// Other players are released before the pay-feed check, so this happens even when
				// the click then returns without starting.
				VideoPlaybackController.releaseAll();
			}
			//私密过滤
			if (FeedCommentSender.isPayFeed(feedInfo)) {
				return;
			}
			onClickStart();
			startVideo();
		}
	}

	public static boolean sEnabled;
}
