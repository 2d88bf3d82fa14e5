package com.live.gift.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import base.image.widget.MicoImageView;

import com.live.common.old.bean.gift.GiftBitmapData;

import java.io.File;

/**
 * A ride effect played as a plain view (no effect engine): the effect's picture from its file
 * drives across the container from its end to its start in {@link #RIDE_MS}.
 */
public class GiftAnimHelper {

    public static final long RIDE_MS = 3000L;

    /**
     * Adds the effect's picture to the container and returns its ride, not yet started; fromStart
     * drives it the other way (start to end).
     */
    public static AnimatorSet createAnimatorSet(File file, GiftBitmapData data, ViewGroup container, boolean fromStart) {
        MicoImageView effectView = new MicoImageView(container.getContext());
        File effect = file != null ? file : data.effectFile;
        if (effect != null) {
            effectView.setImageURI(Uri.fromFile(effect));
        }
        container.addView(effectView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        float width = Math.max(container.getWidth(), container.getResources().getDisplayMetrics().widthPixels);
        float from = fromStart ? -width : width;
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator in = ObjectAnimator.ofFloat(effectView, "translationX", from, 0f);
        in.setDuration(RIDE_MS / 3);
        ObjectAnimator stay = ObjectAnimator.ofFloat(effectView, "alpha", 1f, 1f);
        stay.setDuration(RIDE_MS / 3);
        ObjectAnimator out = ObjectAnimator.ofFloat(effectView, "translationX", 0f, -from);
        out.setDuration(RIDE_MS / 3);
        set.playSequentially(in, stay, out);
        return set;
    }
}
