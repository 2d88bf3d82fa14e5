/*
 * Implements HeartAnimator: it adds the heart to the parent, places it near the bottom right, and
 * runs three animators together for config.animDuration ms. The end listener removes the heart
 * again.
 */
package com.zalmerio.android.ui.chatroom.widget.heartlike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/** Hearts rise from the bottom corner to the top, swaying a little and fading out. */
public class DefaultHeartAnimator extends HeartAnimator {
    private final Random random = new Random();

    public DefaultHeartAnimator(Config config) {
        super(config);
    }

    @Override
    public void animate(final View view, final ViewGroup parent) {
        parent.addView(view, new ViewGroup.LayoutParams(config.heartWidth, config.heartHeight));
        // Before the parent is laid out its height is 0, so eight heart heights are used instead.
        int height = parent.getHeight() > 0 ? parent.getHeight() : config.heartHeight * 8;
        // Puts the heart's centre initX from the right edge: width 1080, initX 90 and heartWidth
        // 96 give 1080 - 90 - 48 = 942.
        float startX = parent.getWidth() - config.initX - config.heartWidth / 2f;
        view.setX(startX);
        view.setY(height - config.initY - config.heartHeight);
        // A random sway between -xRand and xRand. With a sway of 30, x moves to +30 and then back
        // to -15 around the start.
        float sway = config.xRand * (random.nextFloat() * 2 - 1);
        AnimatorSet set = new AnimatorSet();
        // The alpha keyframes 1, 1, 0 keep the heart opaque for the first half and fade it out in
        // the second.
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getY(), 0),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, startX + sway, startX - sway / 2),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 1f, 0f));
        set.setDuration(config.animDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the heart stops finished hearts from piling up in the parent.
                parent.removeView(view);
            }
        });
        set.start();
    }
}
