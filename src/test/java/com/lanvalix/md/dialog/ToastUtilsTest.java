/*
 * Checks ToastUtils through Robolectric's ShadowToast. Before each test, AppInfoUtils gets the
 * application and then ToastUtils is initialised. The tests then read the latest toast's message
 * text, its duration, or whether it was cancelled.
 */
package com.lanvalix.md.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import base.sys.app.AppInfoUtils;

/** One toast at a time, from any thread, with durations in Toast lengths or milliseconds. */
@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    /**
     * Runs before each test, and AppInfoUtils is given the application before ToastUtils.init is
     * called.
     */
    @Before
    public void setUp() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        ToastUtils.init();
    }

    @Test
    public void aNewToastReplacesTheLastAndEmptyTextShowsNone() {
        ToastUtils.show("");
        // Empty text creates no toast at all, so the shadow has none to return.
        assertNull(ShadowToast.getLatestToast());

        ToastUtils.showToast("first");
        Toast first = ShadowToast.getLatestToast();
        ToastUtils.showError("second");

        assertEquals("second", latestText());
        // Showing "second" cancelled the earlier toast, while the newest toast stays uncancelled.
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
    }

    @Test
    public void durationsInMillisecondsMapToToastLengths() {
        // Millisecond durations are mapped: 5000 gives LENGTH_LONG and 2000 gives LENGTH_SHORT,
        // while a Toast constant given to showToast is kept.
        ToastUtils.show("long", 5000);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        ToastUtils.show("short", 2000);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        ToastUtils.showToast("constant", Toast.LENGTH_LONG);
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void aToastFromAnotherThreadShowsOnTheMainThread() throws InterruptedException {
        Thread worker = new Thread(() -> ToastUtils.show("from worker"));
        worker.start();
        worker.join();
        // join guarantees that the worker has returned, yet no toast exists, so show from another
        // thread queues its work on the main looper.
        assertNull(ShadowToast.getLatestToast());

        // Running the main looper's queue now creates and shows the worker's toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from worker", latestText());
    }

    /**
     * Reads the text of the latest toast from its android.R.id.message view.
     */
    private static String latestText() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
