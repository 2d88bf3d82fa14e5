/*
 * Adds a 160 dp car image to the host and slides it from one host width right to one width left
 * over DRIVE_MS, then removes it. carView marks the ride in progress: play returns early while it
 * is set, and removeCar clears it with the animator so the next play can start. onDestroy cancels
 * the ride and removes the car, and runs only if this object has been added as an observer of a
 * lifecycle.
 */
package com.live.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lanvalix.data.user.model.VehicleInformation;

import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.image.widget.MicoImageView;
import lib.image.loader.ImageLoader;

/**
 * A profile's ride: its picture drives once across the page, over everything, and goes. Observes
 * the page's lifecycle, so that a page closed while it drives takes it away.
 */
public class ProfileCarAnimUtil implements LifecycleObserver {

    static final long DRIVE_MS = 3000L;

    private ViewGroup host;
    private MicoImageView carView;
    private ObjectAnimator animator;

    public void play(ViewGroup host, VehicleInformation information) {
        if (host == null || information == null || carView != null) {
            return;
        }
        this.host = host;
        carView = new MicoImageView(host.getContext());
        int size = ResourceUtils.dpToPx(160f);
        host.addView(carView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        ImageLoader.displayImage(information.getImg(), ImageSourceType.ORIGIN_IMAGE, carView);
        // Before the host is laid out its width is 0, so the screen width is used instead.
        int width = host.getWidth() > 0 ? host.getWidth() : host.getResources().getDisplayMetrics().widthPixels;
        // With a host 1080 px wide the car starts 1080 px right of its place and ends 1080 px left
        // of it, crossing the whole page.
        animator = ObjectAnimator.ofFloat(carView, "translationX", width, -width);
        animator.setDuration(DRIVE_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after cancel, so onDestroy's cancel already removes the car and its
                // own removeCar call finds nothing left.
                removeCar();
            }
        });
        animator.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        // Unregisters first, so the destroyed lifecycle no longer holds this observer.
        owner.getLifecycle().removeObserver(this);
        if (animator != null) {
            animator.cancel();
        }
        removeCar();
    }

    private void removeCar() {
        if (host != null && carView != null) {
            host.removeView(carView);
        }
        // Clearing both even when host is null resets the guard in play.
        carView = null;
        animator = null;
    }
}
