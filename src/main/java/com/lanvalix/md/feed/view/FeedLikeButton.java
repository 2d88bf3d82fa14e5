/*
 * LikeButton that runs its animations with a time factor of 0.75 and takes its liked and unliked
 * drawables from AppConfig. setLikedState disables liking once the state is liked.
 */
package com.lanvalix.md.feed.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import core.app.config.AppConfig;

import widget.like.LikeButton;

public class FeedLikeButton extends LikeButton {

    public FeedLikeButton(Context context) {
        super(context);
        setAnimateTimeFactor(0.75f);
    }

    public FeedLikeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setAnimateTimeFactor(0.75f);
    }

    public FeedLikeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAnimateTimeFactor(0.75f);
    }

    /**
     * A liked state disables the button and an unliked one enables it, so the user cannot like
     * twice.
     */
    public void setLikedState(boolean state) {
        setLikedEnabled(!state);
        setLikedStatus(state, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Skipped in the layout editor so the preview never reads AppConfig.
        if (isInEditMode()) {
            return;
        }

        setDrawables(AppConfig.getInstance().likedDrawable, AppConfig.getInstance().unlikedDrawable, false);
    }
}
