/*
 * Drives ClickUtil's two throttles against Robolectric's paused system clock, moving time forward
 * by hand.
 */
package base.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** A second click within the interval is too fast; other views and later clicks are not. */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilTest {

    @Test
    public void repeatedClicksWithinTheIntervalAreTooFast() {
        assertFalse(ClickUtil.isFastClick(1));
        assertTrue(ClickUtil.isFastClick(1));
        // Each id keeps its own last click time, so the first click on view 2 is not too fast.
        assertFalse(ClickUtil.isFastClick(2));
        // After exactly one interval has passed, view 1 may click again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickUtil.FAST_CLICK_INTERVAL));
        assertFalse(ClickUtil.isFastClick(1));
        assertFalse(ClickUtil.isClickTooFast("panel", 250L));
        // Waiting 300 ms is longer than the 250 ms interval given for the key panel.
        SystemClock.sleep(300);
        assertFalse(ClickUtil.isClickTooFast("panel", 250L));
    }
}
