/*
 * A top-panel tip that shows a city and a readable distance, slides in from the start edge, then
 * unfolds vertically and can later fold away. setLocation arms the tip only for a non-empty city
 * and a distance above 0 and at most 10000; show then starts a short driver animator whose
 * TipAnimationListener does the slide and the unfold. Each stage stores itself in the animator
 * field, so reset, show and detaching from the window can cancel whichever stage is running.
 * playAutoHide waits 3 s, squashes the tip while fading its content, then slides it by the given
 * distance and sets it GONE.
 */
package com.live.toppanel.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.R;

import base.sys.location.service.LocationHelper;

import core.anim.AnimationInterpolators;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.AnimatorUtil;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewPropertyUtil;

public class LiveTopDistanceTip extends FrameLayout {
    private TextView cityTv;
    private TextView distanceTv;
    View contentView;

    /**
     * Starts true, so show only hides the view until setLocation accepts a location.
     */
    private boolean dismissed = true;

    ValueAnimator animator;

    public LiveTopDistanceTip(Context context) {
        super(context);
    }

    public LiveTopDistanceTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The squash-and-fade stage runs first, and its end listener starts the slide-out.
     */
    final void playAutoHide(final float distance) {
        AnimatorListenerHelper animatorListenerHelper = new AnimatorListenerHelper() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimatorUtil.removeListeners(animation);
                // Slides from the current place by distance, whose sign sets the direction.
                ObjectAnimator a = ObjectAnimator.ofFloat(LiveTopDistanceTip.this, View.TRANSLATION_X, 0, distance);
                animator = a;
                a.setDuration(300);
                a.setInterpolator(AnimationInterpolators.DEFAULT);
                a.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        AnimatorUtil.removeListeners(animation);
                        setVisibility(GONE);
                    }
                });
                a.start();
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                super.onAnimationUpdate(animation);
                float raw = animation.getAnimatedFraction();
                // Content alpha follows the squash: at fraction 0.25 it is 0.75, and at the end it
                // is 0.
                ViewPropertyUtil.setAlpha(contentView, 1 - raw);
            }
        };
        ObjectAnimator a = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1, 0.05f);
        animator = a;
        a.setStartDelay(3 * 1000);
        a.setDuration(300);
        a.setInterpolator(AnimationInterpolators.DEFAULT);
        a.addListener(animatorListenerHelper);
        a.addUpdateListener(animatorListenerHelper);
        a.start();
    }

    public void reset() {
        // Disarms the tip so a later show does nothing until a new location is set.
        dismissed = true;

        AnimatorUtil.cancelAnimator(animator, true);
        animator = null;
        setVisibility(GONE);
    }

    public void show() {
        // A dismissed tip is kept hidden and no animation starts.
        if (dismissed) {
            setVisibility(GONE);
            return;
        }

        // INVISIBLE rather than GONE keeps the view in layout, so the listener can read a real
        // width when the animator starts after its 50 ms delay.
        setVisibility(INVISIBLE);

        AnimatorUtil.cancelAnimator(animator, true);
        TipAnimationListener helper = new TipAnimationListener(this);

        ValueAnimator a = ValueAnimator.ofFloat(0, 1);
        animator = a;
        a.setStartDelay(50);
        a.setDuration(300);
        a.addUpdateListener(helper);
        a.addListener(helper);
        a.setInterpolator(AnimationInterpolators.DEFAULT);
        a.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        AnimatorUtil.cancelAnimator(animator, true);
        animator = null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        cityTv = findViewById(R.id.id_city_tv);
        distanceTv = findViewById(R.id.id_distance_tv);
    }

    public void setLocation(String city, double distance) {
        // Disarmed first, so a rejected location also cancels an earlier accepted one.
        dismissed = true;
        // NaN, 0, negative distances and anything above 10000 are rejected; for example, 12000
        // hides the tip.
        if (TextUtils.isEmpty(city) || !(distance > 0 && distance <= 10000)) {
            setVisibility(GONE);
            return;
        } else {
            dismissed = false;
        }

        setVisibility(INVISIBLE);
        TextViewUtils.setText(cityTv, city);
        TextViewUtils.setText(distanceTv, LocationHelper.readableDistance(distance));
    }
}
