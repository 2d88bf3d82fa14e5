/*
 * Android video player view layered on BaseVideoPlayer: it finds the shared start button, loading
 * indicator, thumbnail and surface container by layout id, gives them to the base class through
 * the getters, and keeps the feed item passed to setUp in feedInfo for subclasses to read.
 */
package com.lanvalix.shortvideo.mediaplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import base.image.widget.MicoImageView;

import com.lanvalix.data.feed.model.MDFeedInfo;

import lib.image.loader.ImageLoader2;

import app.R;

import library.player.video.BaseVideoPlayer;

/**
 * 视频播放器ui继承底层的view
 */
public abstract class MicoBaseVideoPlayer extends BaseVideoPlayer {

	public MicoBaseVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MicoBaseVideoPlayer(Context context) {
		super(context);
	}
	
	@Override
	protected void initViews() {
		// Subclasses call super.initViews() before their own lookups, so these four fields are
		// already set when the subclass looks up its extra views.
		startPlayButton = findViewById(R.id.id_start_play);
		loadingProgressBar = findViewById(R.id.loading);
		thumbImage = findViewById(R.id.thumb);
		surfaceContainer = (FrameLayout) findViewById(R.id.id_surface_container);
	}

	@Override
	protected View getLoadingProgressBar() {
		return loadingProgressBar;
	}

	@Override
	public ImageView getStartButton() {
		return (ImageView) startPlayButton;
	}

	@Override
	protected FrameLayout getTextureViewContainer() {
		return surfaceContainer;
	}

	@Override
    public void updateStartImage() {
	    super.updateStartImage();
	    // The pause icon appears only in state 2; state 5 and every other state get the play
	    // arrow.
	    if(currentState == 2) {
	    	ImageLoader2.setImageRes(startPlayButton, R.drawable.ic_video_pause_white);
	    }
	    else if (currentState == 5) {
	    	ImageLoader2.setImageRes(startPlayButton, R.drawable.ic_play_arrow_white_48px);
		}
		else
	    {
	    	ImageLoader2.setImageRes(startPlayButton, R.drawable.ic_play_arrow_white_48px);
		}
    }
	public MDFeedInfo feedInfo;
	@Override
	public void setUp(String url, int screen, Object... objects) {
		super.setUp(url, screen, objects);
		// Only the first extra argument is read, and it is cast to MDFeedInfo, so any other type
		// there throws ClassCastException. With no extras, the feedInfo from an earlier setUp call
		// is kept.
		if(objects.length>0){
			feedInfo = (MDFeedInfo) objects[0];
		}
	}

	/* ============ MicoBaseVideoPlayer Variables Start ============= */
	public ImageView startPlayButton;
	public View loadingProgressBar;	//进度指示器
	public MicoImageView thumbImage;
	public FrameLayout surfaceContainer;

	/* ============ MicoBaseVideoPlayer Variables End ============= */

}
