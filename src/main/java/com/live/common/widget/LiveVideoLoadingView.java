/*
 * Spins its image without end while loading and hides it when stopped; each startLoading replaces
 * any rotation already running.
 */
package com.live.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.DrawableRes;

/** A video's buffering mark: a spinner that turns while the stream loads. */
public class LiveVideoLoadingView extends AppCompatImageView {

    public LiveVideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps a drawable given in the layout; only an empty view gets the default spinner.
        if (getDrawable() == null) {
            setImageResource(DrawableRes.ic_loading_white_24px);
        }
    }

    public void startLoading() {
        setVisibility(VISIBLE);
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void stopLoading() {
        clearAnimation();
        // INVISIBLE rather than GONE keeps its space in the layout.
        setVisibility(INVISIBLE);
    }
}
