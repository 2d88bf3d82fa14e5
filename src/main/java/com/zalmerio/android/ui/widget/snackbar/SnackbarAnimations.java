package com.zalmerio.android.ui.widget.snackbar;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The top bar's way in and out: quick to start, slow to settle. */
final class SnackbarAnimations {
    static final Interpolator interpolator = new FastOutSlowInInterpolator();
}
