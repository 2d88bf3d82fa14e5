/*
 * Player UI that adds a seek bar, time labels, a start/pause button and a double-tap like on top
 * of MicoBaseVideoPlayer. Each state change goes through setUiWitStateAndScreen, which picks a
 * visibility preset and starts or cancels two java.util.Timer jobs. One job hides the controls
 * 3000 ms after it is scheduled; the other refreshes the progress every 50 ms. Both timer tasks
 * post Runnables to handler, so views are changed there and not on the timer thread. Clicks on the
 * root, surface, thumbnail and buttons drive start, pause and resume through VideoMediaManager,
 * and release stops both timers and gives up audio focus.
 */
package com.lanvalix.shortvideo.mediaplayer.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.biz.service.ApiFeedService;

import com.lanvalix.data.feed.model.FeedVideoInfo;
import com.lanvalix.data.feed.service.FeedCache;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.feed.utils.FeedCommentSender;
import com.lanvalix.md.feed.view.FeedLikesView;

import lib.image.loader.ImageLoader2;
import lib.image.loader.ImageLoader3;

import app.R;

import java.util.Timer;
import java.util.TimerTask;

import library.player.video.BaseVideoPlayer;
import library.player.video.VideoMediaManager;
import library.player.video.VideoPlayerLog;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

public class VideoPlaySimpleLayout extends MicoBaseVideoPlayer implements SeekBar.OnSeekBarChangeListener, View.OnTouchListener {

	public VideoPlaySimpleLayout(Context context) {
		super(context);
	}

	/**
	 * The override has an empty body, so a call made through this view adds no TextureView.
	 */
	@Override
	protected void addTextureView(TextureView java) {
	}

	public VideoPlaySimpleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	/* ============ VideoPlaySimpleLayout Variables Start ============= */
    public SeekBar seekBar;			// 进度条
	public TextView currentTimeText;	//当前时间
    TextView totalTimeText;	//总的时间
	ImageView startOrPauseButton;	//开始或暂停播放按钮

	ViewGroup videoContainerView;

	// 工具按钮所在容器
	ViewGroup bottomPlayLayout;

	ViewGroup rootView;
	FeedLikesView likesView;
	protected FrameLayout bottomContainer;

	//正常或全屏时, 隐藏控制栏的timer
	private Timer hideControlsTimer;
	/**
	 * Holds the pending hide job so it can be cancelled. It is null when nothing is scheduled.
	 */
	private HideControlsTask hideControlsTask;

	/**
	 * Created lazily by scheduleProgressUpdate and kept for reuse; release cancels it and sets it
	 * to null.
	 */
	private Timer progressTimer;
	private ProgressTask progressTask;

	/* ============ VideoPlaySimpleLayout Variables End ============= */


	@Override
	public int getLayoutId() {
		return R.layout.video_full_play_simple_layout;
	}


	@Override
	public void init(Context context) {
		super.init(context);
		// Only the seek bar listener is attached here. onTouch is a listener method, but it only
		// runs if something registers this view as a touch listener.
		seekBar.setOnSeekBarChangeListener(this);
		ViewUtil.setOnClickListener(this, rootView);
		ViewUtil.setOnClickListener(this, thumbImage, startOrPauseButton);
		// Taps on the likes overlay are routed here: a single tap acts like a tap on the surface
		// container, and a double tap may send a like.
		likesView.setTapCallback(new FeedLikesView.TapCallback() {

			boolean handled;

			@Override
			public void onSingleTapped() {
				onClick(surfaceContainer);
			}

			@Override
			public void onDoubleTapped() {
				// handled belongs to this one callback instance, so at most one like request is
				// sent for the life of the view, even if the user double-taps several times.
				if (!handled) {
					handled = true;
					// A like is sent only when the feed is not already liked and has a user; the
					// cache is updated before the API call, and the user's uid and an empty string
					// are passed.
					if (!feedInfo.isLiked()) {
						UserInfo userProfileVO = feedInfo.getUserInfo();
						if (ObjectUtils.isNotNull(userProfileVO)) {
							FeedCache.updateLiked(feedInfo);
							ApiFeedService.likeFeed(feedInfo, userProfileVO.getUid(), "");
						}
					}
				}
			}
		});

		// Vertical gradient from colour 0 at the top to black20 at the bottom behind the bottom
		// container.
		GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0, ResourceUtils.getColor(R.color.black20)});
		ViewCompat.setBackground(bottomContainer, gd);
	}

	/**
	 * 重写布局R文件初始化
	 */
	@Override
	protected void initViews() {
		super.initViews();
		seekBar = (SeekBar) findViewById(R.id.bottom_seek_progress);
		startOrPauseButton = (ImageView) findViewById(R.id.id_start_or_pause);
		currentTimeText = (TextView) findViewById(R.id.current);
		totalTimeText = (TextView) findViewById(R.id.total);
		bottomPlayLayout = (ViewGroup) findViewById(R.id.id_bottom_play_ll);

        videoContainerView = (ViewGroup) findViewById(R.id.id_video_container_view);

        rootView = (ViewGroup) findViewById(R.id.id_video_play_root_view);
		likesView = (FeedLikesView) findViewById(R.id.id_feed_likes_view);
		bottomContainer = findViewById(R.id.id_bottom_container);
	}


	/* 处理事件事件 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// 开始滑动seekbar
		touchingProgressBar = true;
		// While the user drags, progress ticks are stopped so the timer does not move the thumb
		// under their finger.
		cancelProgressUpdate();
		ViewParent parent = getParent();
		// Sets disallow-intercept on every ancestor so a scrolling parent cannot take over the
		// drag.
		while (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
			parent = parent.getParent();
		}
		// The controls stay visible for as long as the drag lasts.
		cancelHideControls();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 滑动seekBar结束
		touchingProgressBar = false;
		// Progress ticks restart first; the flags on the ancestors are cleared next so they can
		// intercept touches again.
		scheduleProgressUpdate();

		ViewParent parent = getParent();
		while (parent != null) {
			parent.requestDisallowInterceptTouchEvent(false);
			parent = parent.getParent();
		}

		// A seek is done only in states 2 and 4; in other states the release just restores ticks
		// and touch handling.
		if ((currentState == 2
				|| currentState == 4)) {
			// 滑动结束以后视频跳转到滑动的位置
			int time = seekBar.getProgress() * getDuration() / 100;
			// The seek bar runs from 0 to 100, so for example progress 40 on a 30000 ms video
			// gives 40 * 30000 / 100 = 12000 ms.
			VideoMediaManager.instance().seekTo(time);
			scheduleHideControls();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only seek bar touches are handled: a press cancels the hide timer and a lift schedules
		// it again.
		int id = v.getId();
		if (id == R.id.bottom_seek_progress) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					cancelHideControls();
					break;
				case MotionEvent.ACTION_UP:
					scheduleHideControls();
					break;
			}
		}
		// Returning false lets the SeekBar still receive and handle the same touch events.
		return false;
	}


	/* ============ 点击事件 ui的处理 ============= */

	@Override
	public void updateStartImage() {
		super.updateStartImage();
		// Same icon rule as the base class, applied to the bottom startOrPauseButton after the
		// base has updated startPlayButton.
		if(currentState == 2) {
			ImageLoader2.setImageRes(startOrPauseButton, R.drawable.ic_video_pause_white);
		}
		else if (currentState == 5) {
			ImageLoader2.setImageRes(startOrPauseButton, R.drawable.ic_play_arrow_white_48px);
		}
		else
		{
			ImageLoader2.setImageRes(startOrPauseButton, R.drawable.ic_play_arrow_white_48px);
		}
	}

	@Override
	public void setUp(String url, int screen, Object... objects) {
		super.setUp(url, screen, objects);
		// Each new URL resets the UI to state 0 before the thumbnail is sized and loaded.
		setUiWitStateAndScreen(0);
		updateThumbAspect();
	}

	private void updateThumbAspect() {
        if (ObjectUtils.isNotNull(feedInfo)) {
            FeedVideoInfo feedVideoInfo = feedInfo.getFeedVideoInfo();
            if (ObjectUtils.isNotNull(feedVideoInfo)) {
                int width = feedVideoInfo.videoWidth;
                int height = feedVideoInfo.videoHeight;
                // The container is resized only when both the video width and height are positive;
                // zero or missing sizes leave the layout as it is.
                boolean isSizeValid = width > 0 & height > 0;
                if (isSizeValid) {
                	VideoPlayerUtils.resizeVideoContainer(ResourceUtils.getScreenWidth(), ResourceUtils.getScreenHeight(), width, height, videoContainerView);
                }
            }

            /**
			 * 无论宽高是否有效，均展示封面图
			 */
            if (ObjectUtils.isNotNull(feedVideoInfo)) ImageLoader3.loadFid(feedVideoInfo.imageFid, ImageSourceType.MOMENT_SINGLE, thumbImage);
        }
	}

	public void toggleControls() {
		// In state 2, a tap on the visible bottom bar switches to showPauseControls, which makes
		// the bar invisible; otherwise only the bottom bar is shown. In state 4 a visible bar
		// hides everything. Other states ignore the tap.
		if (currentState == 2) {
			if (bottomPlayLayout.getVisibility() == VISIBLE) {
				showPauseControls();
			} else {
				showBottomControls();
			}
		} else if (currentState == 4) {
			if (bottomPlayLayout.getVisibility() == VISIBLE) {
				hideAllControls();
			} else {
				showPlayingControls();
			}
		}
	}

	public boolean isPlayingOrLoading() {
		return currentState == 2 || currentState == 3;
	}

	public void showPlayingControls() {
		// Like most of the presets below, this one acts only when currentScreen is 2 and does
		// nothing on any other screen.
		if (currentScreen == 2) {
			setAllControlsVisible(VISIBLE, VISIBLE,
					INVISIBLE, INVISIBLE,
					INVISIBLE, INVISIBLE);
			updateStartImage();
		}
	}


	public void showPauseControls() {
		if (currentScreen == 2) {
			setAllControlsVisible(INVISIBLE, VISIBLE,
					INVISIBLE, INVISIBLE,
					VISIBLE, VISIBLE);
			updateStartImage();
		}
	}


	public void showBufferingControls() {
		if (currentScreen == 2) {
			setAllControlsVisible(INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE);
			updateStartImage();
		}
	}

	public void showInitialControls() {
		// States 1 and 2 use identical arguments here, so the initial layout is the same on both
		// screens.
		if (currentScreen == 1) {
			setAllControlsVisible(INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE);
			updateStartImage();
		} else if (currentScreen == 2) {
			setAllControlsVisible(INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE,
					INVISIBLE, VISIBLE);
			updateStartImage();
		}
	}


	// 隐藏所有
	public void hideAllControls() {
		// Every control goes invisible; unlike the hide timer, this also hides the thumbnail.
		if (currentScreen == 2) {
			setAllControlsVisible(INVISIBLE, INVISIBLE,
					INVISIBLE, INVISIBLE,
					INVISIBLE, VISIBLE);
		}
	}

	public void showThumbOnly() {
		if (currentScreen == 2) {
			// This preset leaves thumbImage alone, so the cover stays as it was while the loading
			// indicator is shown.
			setControlsVisibleExThumb(INVISIBLE, INVISIBLE,
					VISIBLE, VISIBLE,
					VISIBLE);
		}
	}

	public void showBottomControls() {
		if (currentScreen == 2) {
			setAllControlsVisible(VISIBLE, INVISIBLE,
					INVISIBLE, INVISIBLE,
					INVISIBLE, INVISIBLE);
		}
	}

	public void showStateControls() {
		if (currentScreen == 1) {
			setAllControlsVisible(INVISIBLE, INVISIBLE,
					VISIBLE, VISIBLE,
					INVISIBLE, VISIBLE);
		} else if (currentScreen == 2) {
			setAllControlsVisible(INVISIBLE, INVISIBLE,
					VISIBLE, VISIBLE,
					INVISIBLE, VISIBLE);
		}
	}

	@Override
	protected void onPrepared() {
		super.onPrepared();
        // Once the media is prepared, the bar, start button and spinner are hidden before any
        // state preset runs.
        bottomPlayLayout.setVisibility(INVISIBLE);
		startPlayButton.setVisibility(INVISIBLE);
		loadingProgressBar.setVisibility(INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// State 5 restarts playback on a tap. Any other state re-arms both timers and then toggles
		// the controls.
		if (id == R.id.id_video_play_root_view || id == R.id.id_surface_container) {
            if (currentState == 5) {
                VideoPlayerLog.d("onClick surfaceContainer State=Error [" + hashCode() + "] ");
				startVideo();
			} else {
                scheduleProgressUpdate();
				scheduleHideControls();
				toggleControls();
			}
		} else if (id == R.id.thumb) {
			// The thumbnail starts playback only when thumb play is enabled, a URL is set and the
			// state is 0.
			if (thumbPlayEnabled) {
				if (ObjectUtils.isEmpty(url)) {
					return;
				}

				if (currentState == 0) {
					playFromThumb(); //直接起播
				}
			}
		} else if (id == R.id.id_start_play) {
            if (TextUtils.isEmpty(url)) {
                return;
			}
            //私密过滤
            if (FeedCommentSender.isPayFeed(feedInfo)) {
                return;
			}
			onClickStart();

			// States 0, 5 and 2 go through startVideo; state 4 is resumed directly with play() and
			// then marked as state 2.
			if (currentState == 0 || currentState == 5 || currentState == 2) {
				startVideo();
			} else if (currentState == 4) {
                VideoMediaManager.instance().play();
				setUiWitStateAndScreen(2);
			}
        } else if (id == R.id.id_start_or_pause) {
            if (TextUtils.isEmpty(url)) {
                return;
			}
            // Toggle order: 0 or 5 starts, 2 pauses into 4, 4 resumes into 2, and other states are
            // ignored.
            if (currentState == 0 || currentState == 5) {
                startVideo();
            } else if (currentState == 2) {
				VideoPlayerLog.d("pauseVideo [" + this.hashCode() + "] ");
                VideoMediaManager.instance().pause();
                setUiWitStateAndScreen(4);
            } else if (currentState == 4) {
                VideoMediaManager.instance().resume();
                setUiWitStateAndScreen(2);
            }
        }
	}

	public void playFromThumb() {
		startVideo();
	}

	/**
	 * 进度UI更新
	 */
	public void setProgressAndText() {
		int position = getCurrentPositionWhenPlaying();
		int duration = getDuration();
		// The divisor falls back to 1 when duration is 0. Example: position 4500 ms of 9000 ms
		// gives 450000 / 9000 = 50.
		int progress = (int) ((float) (position * 100) / (duration == 0 ? 1 : duration));
		float realprogress = ((float) (position * 100)) / (duration == 0 ? 1 : duration);
		// The bar moves only when the user is not dragging and the computed progress is above
		// zero.
		if (!touchingProgressBar) {
			if (realprogress > 0) {
				seekBar.setProgress(progress);
			} else {
				if (100 - realprogress <= 1) {
					seekBar.setProgress(100);
				}
			}
		}

		// The current-time label is left as it is at position 0, so a reset value is not
		// overwritten; the total label is always refreshed.
		if (position != 0) TextViewUtils.setText(currentTimeText, VideoPlayerUtils.formatTime(position));
		TextViewUtils.setText(totalTimeText, VideoPlayerUtils.formatTime(duration));
	}

	public void resetProgressUi() {
		currentTimeText.setText(VideoPlayerUtils.formatTime(0));
		totalTimeText.setText(VideoPlayerUtils.formatTime(0));
		seekBar.setProgress(0);
		seekBar.setSecondaryProgress(0);
	}

	@Override
	public void setBufferProgress(int bufferProgress) {
		// A zero buffer value is ignored, so the last buffered amount stays on the bar.
		if (bufferProgress != 0) seekBar.setSecondaryProgress(bufferProgress);
	}

	/**
	 * 状态切换
	 *
	 * @param state
	 */
	@Override
	public void setUiWitStateAndScreen(int state) {
		// The switch reads currentState as it stands after the base call, not the state argument.
		super.setUiWitStateAndScreen(state);
		switch (currentState) {
			case 0:
				// Media is released only when this view is the current player, so an idle view
				// does not stop another view's playback.
				if (isCurrentPlayer()) {
					VideoMediaManager.instance().releaseMediaPlayer();
				}
				cancelProgressUpdate();
				showInitialControls();
				break;
			// Progress is cleared and the hide timer is started; the preset shows the loading
			// indicator and thumbnail.
			case 1:
				resetProgressUi();
				showStateControls();
				scheduleHideControls();
				break;
			case 2:
				showPauseControls();
				scheduleHideControls();
				break;
			case 3:
				scheduleProgressUpdate();
				showThumbOnly();
				break;
			case 4:
				showPlayingControls();
				cancelHideControls();
				break;
			case 5:
				cancelProgressUpdate();
				showBufferingControls();
				break;
			default:
				break;
		}
	}

	public void cancelAllTasks() {
		cancelProgressUpdate();
		cancelHideControls();
	}

	/**
	 *  隐藏工具控制栏
	 */
	public void cancelHideControls() {
		// Cancelling the task stops it from running; purge then drops cancelled tasks from the
		// timer's queue, and the timer itself is kept for reuse.
		if(hideControlsTask != null) {
			hideControlsTask.cancel();
			hideControlsTask = null;
		}
		if (hideControlsTimer != null) hideControlsTimer.purge();
	}

	public void scheduleHideControls() {
		cancelHideControls();
		// The earlier job is always cancelled first, so at most one hide job is pending at a time.
		if (hideControlsTimer == null) hideControlsTimer = new Timer();
		hideControlsTask = new HideControlsTask();
		hideControlsTimer.schedule(hideControlsTask, 3000);
	}

	private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // In state 2 everything is hidden, thumbnail included. In state 1 the spinner and
            // thumbnail stay. Other states except 0 and 5 hide only the bar and start button.
            if (currentState == 2) {
				ViewVisibleUtils.setVisibleGone(bottomPlayLayout, false);
				ViewVisibleUtils.setVisibleGone(startPlayButton, false);
				ViewVisibleUtils.setVisibleGone(loadingProgressBar, false);
				ViewVisibleUtils.setVisibleGone(thumbImage, false);
            } else if (currentState == 1) {
				ViewVisibleUtils.setVisibleGone(bottomPlayLayout, false);
				ViewVisibleUtils.setVisibleGone(startPlayButton, false);
				ViewVisibleUtils.setVisibleGone(loadingProgressBar, true);
				ViewVisibleUtils.setVisibleGone(thumbImage, true);
			} else if (currentState != 0 && currentState != 5) {
				ViewVisibleUtils.setVisibleGone(bottomPlayLayout, false);
				ViewVisibleUtils.setVisibleGone(startPlayButton, false);
            }
        }
    };

    public class HideControlsTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the timer thread, so it only posts the view work to handler.
			handler.post(hideControlsRunnable);
		}
	}

	/**
	 *  设置进度的更新
	 */
	public void cancelProgressUpdate() {
		if(progressTask != null) {
			progressTask.cancel();
			progressTask = null;
		}
		if (progressTimer != null) progressTimer.purge();
	}

    public void scheduleProgressUpdate() {
        cancelProgressUpdate();
        if (progressTimer == null) progressTimer = new Timer();
        progressTask = new ProgressTask();
        // Runs at once and then every 50 ms until it is cancelled.
        progressTimer.schedule(progressTask, 0, 50);
	}

    public class ProgressTask extends TimerTask {
		@Override
		public void run() {
			// Ticks outside states 2, 3 and 4 post nothing, so the task keeps running but does no
			// UI work.
			if (currentState == 2 || currentState == 4 || currentState == 3) {
				handler.post(progressRunnable);
			}
		}
	}

    /**
     * timer更新进度UI
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressAndText();
        }
    };

    /**
     * 初始化ui控件的状态
     *
     * @param bottomPlay
     * @param startPlay
     * @param loading
     * @param thumb
     */
	public void setAllControlsVisible(int bottomPlay, int startPlay,
                                      int loading, int thumb,
                                      int bottomProgress, int topPlay) {
		bottomPlayLayout.setVisibility(bottomPlay);
        // In state 2 the start button is always GONE, whatever startPlay says.
        if(currentState == 2) startPlayButton.setVisibility(GONE);
		else startPlayButton.setVisibility(startPlay);
		loadingProgressBar.setVisibility(loading);
		thumbImage.setVisibility(thumb);
	}

	/**
	 * 设置播放过程中的控件状态
	 * 主要控制几个控件在在播放过程中的显示和隐藏
	 */
	public void setControlsVisibleExThumb(int bottomPlay, int startPlay, int loading, int topPlay, int bottomProgress) {
        bottomPlayLayout.setVisibility(bottomPlay);
        if (currentState == 2) {
			startPlayButton.setVisibility(GONE);
		} else {
			startPlayButton.setVisibility(startPlay);
		}
		loadingProgressBar.setVisibility(loading);
	}

	@Override
	public void release() {
		super.release();
		// Focus is given up through the same listener that startVideo uses when it asks for focus.
		audioManager.abandonAudioFocus(BaseVideoPlayer.audioFocusChangeListener);
		cancelProgressUpdate();
		cancelHideControls();
		// A cancelled java.util.Timer cannot schedule new tasks, so it is set to null; the next
		// schedule call then creates a fresh one.
		if (progressTimer != null) {
			progressTimer.cancel();
			progressTimer = null;
		}
		if (hideControlsTimer != null) {
			hideControlsTimer.cancel();
			hideControlsTimer = null;
		}
	}

	@Override
	public void startVideo() {
		super.startVideo();
		// Asks for transient focus on the music stream after the base has started playback.
		audioManager.requestAudioFocus(BaseVideoPlayer.audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
	}
}
