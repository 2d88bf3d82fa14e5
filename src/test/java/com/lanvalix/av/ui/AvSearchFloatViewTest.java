/*
 * Drives the match search screen and its floating shrink view under Robolectric with the socket
 * backend connected. The first test shrinks a video search and opens a plain FragmentActivity that
 * AvUiInit allows the float over. It finds the AvSearchFloatView among the window manager's root
 * views and taps it with a synthetic down/up pair, expecting a video AvSearchActivity to start and
 * the float to go. The second test closes a running search through its confirm dialog. It checks
 * that AvSearchingStateUtil returns to Normal, and that a fresh search screen reaches Searching
 * again.
 */
package com.lanvalix.av.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lanvalix.av.ui.match.AvSearchActivity;
import com.lanvalix.av.util.AvSearchingStateUtil;
import com.lanvalix.av.util.AvSearchingStateUtil.SearchState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/**
 * A match search shrunk from its screen shows as a float view over the screens it may float over;
 * tapping it opens the search again, of the same kind.
 */
@RunWith(RobolectricTestRunner.class)
public class AvSearchFloatViewTest {

    @Test
    public void aShrunkSearchFloatsOverTheMainScreenAndATapOpensItAgain() throws Exception {
        SocketTestSupport.connect();
        // As BaseApplication does at the start, with this test's screen as the one to float over.
        AvLiveGuard.AvUiInit.init(Collections.singletonList(FragmentActivity.class.getName()));
        // Robolectric's settings shadow reports the overlay permission as granted, so the float
        // view is allowed to be added as a window.
        ShadowSettings.setCanDrawOverlays(true);

        AvSearchActivity search = Robolectric.buildActivity(AvSearchActivity.class,
                new Intent().putExtra("isVideo", true)).setup().get();
        // Shrinking finishes the search screen while the search itself is expected to carry on as
        // the float.
        search.findViewById(R.id.iv_shrink).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());

        // The float is looked up only after this screen, one of those allowed in AvUiInit, is up.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View floatView = floatView();

        // Both events share the same down time and point, and the up comes 50 ms later, so the
        // view sees a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        floatView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The new search is started from the current screen, so its intent is read from that
        // activity.
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(AvSearchActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(again.getBooleanExtra("isVideo", false));
        // After the tap the float view is expected to be gone from the windows.
        assertEquals(null, floatView());
    }

    /** A search the user closed stops; the next search screen asks the server for a match again. */
    @Test
    public void aClosedSearchStopsAndTheNextSearchAsksAgain() throws Exception {
        SocketTestSupport.connect();
        ActivityController<AvSearchActivity> first = Robolectric.buildActivity(AvSearchActivity.class,
                new Intent().putExtra("isVideo", true)).setup();
        // Waits for the search to reach Searching, so the close has a running search to stop.
        SocketTestSupport.awaitMain(() -> AvSearchingStateUtil.state() == SearchState.Searching);
        first.get().findViewById(R.id.iv_close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.get().isFinishing());
        // The remaining lifecycle steps are run before the state is checked.
        first.pause().stop().destroy();
        assertEquals(SearchState.Normal, AvSearchingStateUtil.state());

        Robolectric.buildActivity(AvSearchActivity.class, new Intent().putExtra("isVideo", true)).setup();
        SocketTestSupport.awaitMain(() -> AvSearchingStateUtil.state() == SearchState.Searching);
    }

    /** The float view among the windows' views, or null. */
    private static View floatView() {
        // Scans every root view the window manager holds and returns the first that is an
        // AvSearchFloatView.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root instanceof AvSearchFloatView) {
                return root;
            }
        }
        return null;
    }
}
