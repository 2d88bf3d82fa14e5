/*
 * Shows or hides a view by animating its horizontal scale between 0 and 1 over a fixed duration.
 */
package com.zalmerio.android.ui.chatroom.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/** Shows or hides the follow button by widening or narrowing it, duration ms long. */
public class FollowAnimator {
    private final View view;
    private final long duration;
    private TimeInterpolator interpolator;

    public FollowAnimator(View view, long duration) {
        this.view = view;
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void animateShow(final boolean show) {
        // Stops a running show or hide first, so it can't keep moving scaleX after this call has
        // set its own starting scale.
        view.animate().cancel();
        if (show) {
            view.setVisibility(View.VISIBLE);
            view.setScaleX(0f);
        }
        view.animate().scaleX(show ? 1f : 0f).setDuration(duration).setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) {
                            view.setVisibility(View.GONE);
                            // Restores full width once the view is hidden, so showing it elsewhere
                            // without this class displays it whole.
                            view.setScaleX(1f);
                        }
                    }
                }).start();
    }
}
