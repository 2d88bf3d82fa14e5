/*
 * Shows a top bar in a visible activity and follows it through its life. It is added to the
 * content frame showing its text, and after its short duration and exit animation it is removed. A
 * helper forces a running view animation to its end so the code waiting on that end can go on.
 */
package com.zalmerio.android.ui.widget.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TSnackbarTest {

    /** Runs the view's animation to its end, as its frames would, unless they already have. */
    private static void endAnimation(View view) {
        Animation animation = view.getAnimation();
        // With no animation, or one already finished, there is nothing to advance.
        if (animation == null || animation.hasEnded()) {
            return;
        }
        Transformation transformation = new Transformation();
        // The call at time 0 starts the animation, and the call one millisecond past its duration
        // puts it past its end so it finishes. Idling then runs any work the end posts.
        animation.getTransformation(0, transformation);
        animation.getTransformation(animation.getDuration() + 1, transformation);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTopBarShowsItsTextAndGoesWhenItsTimeIsUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        FrameLayout content = activity.findViewById(android.R.id.content);
        TSnackbar bar = TSnackbar.make(content, "Saved", Snackbar.LENGTH_SHORT);
        bar.show();
        // 100 ms of looper time lets the show be processed and the bar be added before its parent
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(content, bar.getView().getParent());
        assertEquals("Saved", ((TextView) bar.getView().findViewById(R.id.snackbar_text)).getText().toString());

        // Ends the enter animation, lets two seconds pass for the short duration to run out, then
        // ends the exit animation; the parent is checked only after both.
        endAnimation(bar.getView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        endAnimation(bar.getView());
        assertNull(bar.getView().getParent());
    }
}
