/*
 * A ProgressBar that also drives the layer with id android.R.id.background from the secondary
 * progress. It sets that layer's level to the clamped fraction of max on the 0 to 10000 drawable
 * level scale. Example: secondary 30 of max 100 gives level 3000.
 */
package com.live.bottommenu.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.math.MathUtils;

public class LiveRoomLevelProgressBar extends ProgressBar {

    private Drawable bgIdDrawable;

    public LiveRoomLevelProgressBar(Context context) {
        super(context);
    }

    public LiveRoomLevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomLevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caches the background layer of a LayerDrawable. Returns false for any other drawable or when
     * that layer is absent, and retries on each later call.
     */
    private boolean ensureBackgroundIdDrawable(Drawable progressDrawable) {
        if (bgIdDrawable == null) {
            if (progressDrawable == null) {
                progressDrawable = getProgressDrawable();
            }
            if (progressDrawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) progressDrawable;
                bgIdDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
            }
        }
        return bgIdDrawable != null;
    }

    @Override
    public final void setProgressDrawable(Drawable d) {
        // The cache is dropped so the new drawable's layer is found, and that layer's level starts
        // at 0.
        bgIdDrawable = null;
        if (ensureBackgroundIdDrawable(d)) {
            bgIdDrawable.setLevel(0);
        }
        super.setProgressDrawable(d);
    }

    @Override
    public final synchronized void setSecondaryProgress(int secondaryProgress) {
        int max = getMax();
        // Values outside 0 to max are clamped; a max of 0 gives level 0.
        secondaryProgress = MathUtils.clamp(secondaryProgress, 0, max);
        super.setSecondaryProgress(secondaryProgress);

        if (ensureBackgroundIdDrawable(null)) {
            float scale;
            if (max > 0) {
                scale = secondaryProgress / (float) max;
            } else {
                scale = 0;
            }
            int level = (int) (scale * 10000);
            bgIdDrawable.setLevel(level);
        }
    }
}
