/*
 * A frame layout whose flash image, looked up after inflation, sweeps sideways in an endless
 * linear loop while the view is both attached to a window and visible. The attached flag and the
 * attach, detach and visibility callbacks decide together when the animator is started or
 * cancelled. A second image gets an animated drawable loaded once at inflation. onFinishInflate
 * must run before the view is attached, because that is where flashView is found.
 */
package com.live.common.old.rankingboard.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;

import lib.image.loader.AnimationUtils2;
import core.anim.AnimationInterpolators;

import app.res.DrawableRes2;
import app.res.IdRes2;

import widget.nice.common.abs.AbstractFrameLayout;
import widget.ui.view.utils.ViewUtil;

public class LivingIndicatorView extends AbstractFrameLayout {
    private ImageView flashView;
    private boolean attached;
    private Animator animator;

    public LivingIndicatorView(@NonNull Context context) {
        super(context);
        initContext(context);
    }

    private void initContext(Context context) {

    }

    private boolean isViewVisible() {
        return getVisibility() == View.VISIBLE;
    }

    private void startAnimation() {
        // Cancelling first means repeated starts from attach and from visibility changes never
        // leave two loops driving the same view.
        stopAnimation();
        final int width = getDimen(36);
        final int height = getDimen(44);
        final float halfWidth = width / 2.0F;
        // This offset is set before the animator begins; the animator then runs from -(width +
        // halfWidth) to height + halfWidth. With width 36 and height 44, halfWidth is 18, so the
        // bar moves from -54 to 62 once every 5 seconds.
        flashView.setTranslationX(-width);

        // 闪光条横向循环扫过
        ObjectAnimator animator = ObjectAnimator.ofFloat(flashView, View.TRANSLATION_X, -(width + halfWidth), height + halfWidth);
        animator.setDuration(5000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(AnimationInterpolators.LINEAR);
        this.animator = animator;
        animator.start();
    }

    private void stopAnimation() {
        ViewUtil.cancelAnimator(animator, true);
        // Clearing the field means the next start builds a new animator and a second stop has
        // nothing left to cancel.
        this.animator = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recorded so that onVisibilityChanged restarts the loop only while the view is attached.
        attached = true;
        if (isViewVisible()) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        // Leaving the window always stops the endless animator, whatever the visibility is.
        stopAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }

        flashView = findViewById(IdRes2.id_flash_iv);

        MicoImageView effectIv = findViewById(IdRes2.id_effect_iv);
        AnimationUtils2.loadAnimatedImage(DrawableRes2.ic_live_indicator_effect, effectIv);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            stopAnimation();
        } else if (attached) {
            startAnimation();
        }
    }

    public LivingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public LivingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }
}
