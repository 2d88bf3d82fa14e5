package com.zalmerio.android.ui.widget.snackbar;

import android.view.animation.Animation;

/** Animation helpers of the app's snackbars and cards. */
public class SnackbarAnimations {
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
