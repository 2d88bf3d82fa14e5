package widget.ui.view.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Null-safe animator helpers.
 */
public final class AnimatorUtil {

    private AnimatorUtil() {
    }

    public static void cancelAnimator(Animator animator) {
        cancelAnimator(animator, false);
    }

    /** Cancels a running animator; with removeListeners its listeners are dropped first, so none runs. */
    public static void cancelAnimator(Animator animator, boolean removeListeners) {
        ViewUtil.cancelAnimator(animator, removeListeners);
    }

    public static void cancelAnimator(ViewPropertyAnimatorCompat animator) {
        ViewUtil.cancelAnimator(animator, false);
    }

    public static void cancelAnimator(ViewPropertyAnimatorCompat animator, boolean removeListeners) {
        ViewUtil.cancelAnimator(animator, removeListeners);
    }

    /** Drops the animator's listeners, update listeners included. */
    public static void removeListeners(Animator animator) {
        if (animator == null) {
            return;
        }
        animator.removeAllListeners();
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).removeAllUpdateListeners();
        }
    }
}
