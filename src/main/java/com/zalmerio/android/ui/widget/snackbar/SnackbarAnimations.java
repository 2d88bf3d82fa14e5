package com.zalmerio.android.ui.widget.snackbar;

import android.view.animation.Animation;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Animation helpers of the app's snackbars and cards. */
public class SnackbarAnimations {
    /** The top bar's way in and out: quick to start, slow to settle. */
    static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /** An animation listener for callers that only need the end. */
    public static class AnimationEndAdapter implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
