package com.live.toppanel.widget;

import android.animation.ValueAnimator;

import widget.ui.view.utils.ViewPropertyUtil;

/**
 * The slide-in's scale step: the tip's content fades in as the tip grows.
 */
class ScaleInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final TipAnimationListener slideIn;

    ScaleInUpdateListener(TipAnimationListener slideIn) {
        this.slideIn = slideIn;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewPropertyUtil.setAlpha(slideIn.tip.contentView, animation.getAnimatedFraction());
    }
}
