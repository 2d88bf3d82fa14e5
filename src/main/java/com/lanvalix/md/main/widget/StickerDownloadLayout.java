/*
 * A FrameLayout with two children, an ImageView at child 0 used as the progress icon and a view at
 * child 1, that shows one of three states. onFinishInflate gives the icon a selector: the loading
 * drawable when selected, the check drawable otherwise. Each public setter goes through
 * updateStatus, which swaps which child is visible, marks the icon selected while downloading, and
 * spins it with a rotation built on first use.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res.DrawableRes2;

import base.common.utils.ResourceUtils;

import com.lanvalix.common.resource.utils.DrawableSelectors;

public class StickerDownloadLayout extends FrameLayout {

    public StickerDownloadLayout(Context context) {
        super(context);
    }

    public StickerDownloadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerDownloadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This is built once on the first download and reused after that.
     */
    private Animation rotateAnimation;

    private void initAnimation() {
        if (rotateAnimation == null) {
            // It makes one full turn about the view's own centre every 600 ms, at constant speed
            // and with no end.
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setDuration(600);
        }
    }


    private void updateStatus(boolean isLoading, boolean isDownloading) {
        // The layout is disabled in both the downloading and finished states and enabled only in
        // the normal state.
        setEnabled(!isLoading);
        View checkView = getChildAt(1);
        View progressView = getChildAt(0);

        // Clearing first stops a spin left over from an earlier call, so only the downloading
        // state rotates.
        progressView.clearAnimation();
        checkView.setVisibility(isLoading ? GONE : VISIBLE);
        progressView.setVisibility(isLoading ? VISIBLE : GONE);
        if (isLoading) {
            // Selected shows the loading drawable. Unselected, in the finished state, shows the
            // check drawable from the selector built in onFinishInflate.
            progressView.setSelected(isDownloading);
            // 开启动画
            if (isDownloading) {
                initAnimation();
                progressView.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if(!isInEditMode()) {
            ImageView iconView = (ImageView) getChildAt(0);
            DrawableSelectors.Builder builder = DrawableSelectors.builder();
            builder.addState(ResourceUtils.getDrawable(DrawableRes2.ic_loading_white_24px), android.R.attr.state_selected);
            builder.setDefault(ResourceUtils.getDrawable(DrawableRes2.ic_check_on_white_24px));
            iconView.setImageDrawable(builder.build());
        }
    }

    public void setStatusDownloading() {
        updateStatus(true, true);
    }

    public void setStatusFinish() {
        updateStatus(true, false);
    }

    public void setStatusNormal() {
        updateStatus(false, false);
    }
}
