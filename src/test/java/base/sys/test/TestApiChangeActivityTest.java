/*
 * Exercises two debug pages that change static config. The first builds the address switch page
 * while the test server runs, then taps its second row to move the current host to the simulation
 * host. The second taps tab config rows to turn a tab off and back on. Each tap is followed by
 * idling the main looper, so the click's work has run before the static state is read.
 */
package base.sys.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.okhttp.api.TestBackend;
import base.sys.app.AppInfoUtils;
import base.sys.config.api.ServerConfig;
import base.sys.strategy.FuncTabType;
import base.sys.strategy.TabStrategy;

/**
 * The debug pages: the address switch lists the current addresses and switches to the simulation
 * server's on a tap; a tab config row sets the main pages' tab config.
 */
@RunWith(RobolectricTestRunner.class)
public class TestApiChangeActivityTest {

    @Test
    public void tappingTheSimulationRowSwitchesTheServer() throws Exception {
        // Creating the test backend points the current host at its local URL, which is confirmed
        // before the page is built.
        TestBackend server = new TestBackend();
        String testHost = server.backend.url();
        assertEquals(testHost, ServerConfig.currentHost);
        TestApiChangeActivity page = Robolectric.buildActivity(TestApiChangeActivity.class).setup().get();
        ViewGroup rows = page.findViewById(R.id.id_test_lv);
        assertTrue(rows.getChildCount() >= 2);

        // Row 1 is the simulation server: after the tap, the current host equals the simulation
        // host, localhost on port 18080, and a toast names that address.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerConfig.simHost, ServerConfig.currentHost);
        assertEquals("http://127.0.0.1:18080", ServerConfig.currentHost);
        assertTrue(TestBackend.lastToast().contains("http://127.0.0.1:18080"));
        server.stop();
    }

    @Test
    public void aTabConfigRowHidesItsPagesAndResetShowsThem() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        TestTabConfigActivity page = Robolectric.buildActivity(TestTabConfigActivity.class).setup().get();
        ViewGroup rows = page.findViewById(R.id.id_test_lv);
        // Row 1 applies a config that turns the live game tab off, and row 0 resets it, so the tab
        // is enabled again after both taps.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TabStrategy.isTabEnabled(FuncTabType.liveGame));
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TabStrategy.isTabEnabled(FuncTabType.liveGame));
    }
}
