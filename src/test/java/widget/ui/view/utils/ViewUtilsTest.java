/*
 * Checks ViewVisibleUtils, ViewUtil and AnimatorUtil on plain views, a FrameLayout and a
 * ValueAnimator. Null views are passed alone and among real ones, and the cases expect them to be
 * skipped without error.
 */
package widget.ui.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Visibility, tags, detaching and cancelling, all safe with null views. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void visibilityFollowsTheFlagAndSkipsNullViews() {
        View a = new View(RuntimeEnvironment.getApplication());
        View b = new View(RuntimeEnvironment.getApplication());
        // A null sits between the two real views in the arguments; both real views must become
        // GONE and the null must cause no error.
        ViewVisibleUtils.setVisibleGone(false, a, null, b);
        assertEquals(View.GONE, a.getVisibility());
        assertEquals(View.GONE, b.getVisibility());
        ViewVisibleUtils.setVisibleInvisible(a, false);
        assertEquals(View.INVISIBLE, a.getVisibility());
        ViewVisibleUtils.setVisibleGone(a, true);
        assertEquals(View.VISIBLE, a.getVisibility());
        // The cast selects the View overload; the case only needs the call not to throw.
        ViewVisibleUtils.setGone((View) null);
    }

    @Test
    public void tagOfAnotherTypeReadsAsNullAndChildLeavesItsParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        ViewUtil.setTag(child, "text");
        assertEquals("text", ViewUtil.getViewTag(child, CharSequence.class));
        // A String tag read as an Integer is expected to give null rather than a
        // ClassCastException.
        assertNull(ViewUtil.getViewTag(child, Integer.class));
        ViewUtil.removeChild(child);
        assertEquals(0, parent.getChildCount());
        // The child keeps the layout params it got when it was added, so after detaching it the
        // second size is expected as its height.
        ViewUtil.setViewSize(child, 30, 40, true);
        assertEquals(40, child.getLayoutParams().height);
    }

    @Test
    public void cancellingWithoutListenersRunsNoEndCallback() {
        final boolean[] ended = {false};
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        animator.start();
        // With true, the end listener is expected not to run, while the animator still stops
        // running.
        AnimatorUtil.cancelAnimator(animator, true);
        assertFalse(ended[0]);
        assertFalse(animator.isRunning());
    }
}
