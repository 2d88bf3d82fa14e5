package core.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The app's shared animation curves.
 */
public final class AnimationInterpolators {

    public static final Interpolator DEFAULT = new AccelerateDecelerateInterpolator();
    public static final Interpolator LINEAR = new LinearInterpolator();
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    /** Material's standard curve: quick start, gentle stop. */
    public static final Interpolator STANDARD = new FastOutSlowInInterpolator();
    public static final Interpolator SMOOTH = STANDARD;
    /** Material's entering curve: full speed in, gentle stop. */
    public static final Interpolator ENTER = new LinearOutSlowInInterpolator();
    /** Fades: an even change of alpha. */
    public static final Interpolator ALPHA = LINEAR;
    /** Quintic ease-out: (t - 1)^5 + 1. */
    public static final Interpolator INTERPOLATOR_OQUINTIC = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            float x = t - 1f;
            return x * x * x * x * x + 1f;
        }
    };
    /** The paging curve. */
    public static final Interpolator interpolator = INTERPOLATOR_OQUINTIC;

    private AnimationInterpolators() {
    }
}
