/*
 * Drives two small live widgets in one activity. The start-live countdown is checked step by step
 * on the main looper's clock. The beauty switch's listener must hear taps but not setChecked calls
 * made by code.
 */
package com.live.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.view.ContextThemeWrapper;

import com.live.common.widget.livepreparing.StartLiveTimerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The live screens' small widgets as their screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class LiveWidgetsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void countdownShowsThreeTwoOneThenCallsBackOnce() {
        StartLiveTimerView timer = new StartLiveTimerView(activity);
        activity.setContentView(timer);
        List<String> calls = new ArrayList<>();
        timer.setTimerDownCallback(() -> calls.add("down"));
        timer.startTimer();
        assertEquals("3", timer.getText().toString());
        // Each 1000 ms step lowers the shown number by one: 3, then 2 after one second, then 1
        // after two.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2", timer.getText().toString());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("1", timer.getText().toString());
        // While "1" is showing, the callback has not yet run.
        assertEquals(List.of(), calls);
        // Five more seconds pass the last step. The list then holds exactly one "down", so the
        // callback runs once and is not repeated.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("down"), calls);
    }

    @Test
    public void beautySwitchReportsTapsNotCodeChanges() {
        // The view is given an AppCompat-themed context rather than the plain activity.
        BeautySwitchView view = new BeautySwitchView(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat));
        List<Boolean> heard = new ArrayList<>();
        view.setOnClickCheckedListener(heard::add);
        // The setChecked(true) call comes from code and adds nothing to heard. The two clicks then
        // toggle to false and back to true, giving [false, true].
        view.setChecked(true);
        view.performClick();
        view.performClick();
        assertEquals(List.of(false, true), heard);
    }
}
