package widget.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

/**
 * An animator listener and update listener that does nothing until a subclass overrides the
 * callbacks it wants.
 */
public abstract class AnimatorListenerHelper implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
