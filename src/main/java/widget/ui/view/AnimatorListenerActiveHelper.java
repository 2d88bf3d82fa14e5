package widget.ui.view;

import android.animation.Animator;

/**
 * An animator listener that also tells, once the animator stops, whether it ended or was cancelled.
 */
public abstract class AnimatorListenerActiveHelper extends AnimatorListenerHelper {

    private boolean canceled;

    @Override
    public void onAnimationStart(Animator animation) {
        canceled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimatorFinish(canceled);
    }

    /** After a cancel too, since a cancelled animator also ends. */
    protected abstract void onAnimatorFinish(boolean canceled);
}
