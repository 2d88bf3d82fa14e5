package com.live.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import lib.basement.databinding.LiveScreenRecordLayoutBinding;

/**
 * The room's record panel: a press on its button goes full screen and starts the 30 s progress
 * that its host runs; a press after more than 3 s ends the recording, a shorter one stops it; the
 * close button cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecoderLayoutTest {

    private final List<String> events = new ArrayList<>();

    private ScreenRecoderLayout show(Activity activity) {
        ScreenRecoderLayout layout = new ScreenRecoderLayout(activity);
        activity.setContentView(layout);
        layout.setProgressAnimationListener(new ScreenRecoderLayout.ProgressListener() {
            @Override
            public void onProgressStart() {
                events.add("start");
                // The host starts its capture here and lets the progress run.
                layout.resumeProgressAnimator();
            }

            @Override
            public void onProgressStop() {
                events.add("stop");
            }

            @Override
            public void onAnimationCancel() {
                events.add("cancel");
            }

            @Override
            public void onAnimationEnd() {
                events.add("end");
            }
        });
        layout.show();
        return layout;
    }

    private static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Each idle runs one frame of the progress, so the clock moves on in short steps. */
    private static void wait(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, time.toMillis() - ms)));
        }
    }

    private static boolean fullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void theRecordButtonStartsAndEndsARecording() {
        // Frames come as the clock passes them, so the 30 s progress runs at its own pace.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenRecoderLayout layout = show(activity);
        LiveScreenRecordLayoutBinding views = LiveScreenRecordLayoutBinding.bind(layout.getChildAt(0));
        wait(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, views.liveScreenRecoderTips.getVisibility());

        press(views.screenRecoderBtn);
        assertTrue(fullscreen(activity));
        assertEquals(View.GONE, views.liveScreenRecoderTips.getVisibility());
        assertEquals(View.VISIBLE, views.liveScreenRecoderProgressLayout.getVisibility());
        wait(Duration.ofMillis(200));
        assertEquals("[start]", events.toString());
        wait(Duration.ofMillis(15500));
        assertEquals("15\"", ((TextView) views.liveScreenRecoderTimer).getText().toString());

        press(views.screenRecoderBtn);
        assertEquals("[start, end]", events.toString());
        // The host ends it: the panel waits for the next recording.
        layout.stopRecording();
        assertFalse(fullscreen(activity));
        assertFalse(views.screenRecoderBtn.isRecording());
        assertEquals(View.VISIBLE, views.liveScreenRecoderTips.getVisibility());

        // Under 3 s it is stopped, not ended.
        press(views.screenRecoderBtn);
        wait(Duration.ofSeconds(2));
        press(views.screenRecoderBtn);
        assertEquals("[start, end, start, stop]", events.toString());
    }

    @Test
    public void closeCancelsThePanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenRecoderLayout layout = show(activity);
        layout.findViewById(app.resources.IdRes.live_screen_recoder_close_iv).performClick();
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals("[cancel]", events.toString());
    }
}
