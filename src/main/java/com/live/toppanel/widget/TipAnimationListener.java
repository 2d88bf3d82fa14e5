/*
 * Runs the first stage of LiveTopDistanceTip.show. When the driver starts, it places the tip one
 * width beyond the start edge, squashed to 5% height with transparent content, and makes it
 * visible. Each update moves the tip toward its resting position, and at the end it starts a 300
 * ms vertical unfold, stores it in the tip's animator field so it can still be cancelled, and
 * passes itself to the scale listeners.
 */
package com.live.toppanel.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import base.widget.fragment.LayoutDirectionUtils;

import core.anim.AnimationInterpolators;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.ViewPropertyUtil;

class TipAnimationListener extends AnimatorListenerHelper {
    final LiveTopDistanceTip tip;
    float startTranslation;

    TipAnimationListener(LiveTopDistanceTip tip) {
        this.tip = tip;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The offset is read at start, after the driver's delay; in RTL the tip starts off the
        // right edge, in LTR off the left.
        startTranslation = LayoutDirectionUtils.isRtl(tip.getContext()) ?
                tip.getWidth() : -tip.getWidth();
        ViewPropertyUtil.setTranslationX(tip, startTranslation);
        ViewPropertyUtil.setScaleY(tip, 0.05f);
        ViewPropertyUtil.setAlpha(tip.contentView, 0);
        tip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A zero width means there is nothing to slide, so updates are skipped.
        if (startTranslation == 0) {
            return;
        }

        float fraction = animation.getAnimatedFraction();
        // Moves from startTranslation to 0; with width 200 in LTR, fraction 0.25 gives -150.
        ViewPropertyUtil.setTranslationX(tip, startTranslation + (-startTranslation) * fraction);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimatorUtil.removeListeners(animation);
        // Unfolds from the 5% height set at start back to full height.
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(tip, View.SCALE_Y, 0.05f, 1);
        tip.animator = scaleAnimator;
        scaleAnimator.setInterpolator(AnimationInterpolators.DEFAULT);
        scaleAnimator.setDuration(300);
        scaleAnimator.addUpdateListener(new ScaleInUpdateListener(this));
        scaleAnimator.addListener(new ScaleInEndListener(this));
        scaleAnimator.start();
    }
}
