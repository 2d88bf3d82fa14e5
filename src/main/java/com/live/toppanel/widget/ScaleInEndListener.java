package com.live.toppanel.widget;

import android.animation.Animator;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;

/**
 * The end of the slide-in: the tip stays a while, then hides by sliding back out the side it came in.
 */
class ScaleInEndListener extends AnimatorListenerHelper {
    private final TipAnimationListener slideIn;

    ScaleInEndListener(TipAnimationListener slideIn) {
        this.slideIn = slideIn;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        AnimatorUtil.removeListeners(animation);
        slideIn.tip.playAutoHide(slideIn.startTranslation);
    }
}
