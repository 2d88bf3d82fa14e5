/*
 * Records, in order, each call the listener gets. It checks that ClickRouter drops a second click
 * made at the same clock time, and that returning true from onInterceptClick keeps onClick from
 * running. It also checks that ClickDispatch with a null view reports click id -1.
 */
package app.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import base.common.utils.ClickUtil;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ClickRouterTest {

    private final List<String> calls = new ArrayList<>();
    private boolean intercept;

    private final InterceptClickListener listener = new InterceptClickListener() {
        @Override
        public boolean onInterceptClick(View view, int clickId) {
            calls.add("intercept " + clickId);
            return intercept;
        }

        @Override
        public void onClick(View view, int clickId) {
            calls.add("click " + clickId);
        }
    };

    @Test
    public void filtersFastClicksThenLetsTheHandlerIntercept() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view id becomes the clickId, as the assertions show.
        view.setId(42);
        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second, so the first dispatch is not counted as too fast.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));

        ClickRouter.dispatchClick(listener, view);
        // Same clock time as the previous dispatch, so it is filtered and adds nothing.
        ClickRouter.dispatchClick(listener, view);
        assertEquals(List.of("intercept 42", "click 42"), calls);

        calls.clear();
        intercept = true;
        // Moves past the fast-click window so this dispatch reaches the listener.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ClickRouter.dispatchClick(listener, view);
        assertEquals(List.of("intercept 42"), calls);

        calls.clear();
        // Comes with no clock advance and still reaches the listener; intercept is still true, so
        // only the intercept call is recorded.
        ClickDispatch.dispatchClick(listener, null);
        assertEquals(List.of("intercept -1"), calls);
    }
}
