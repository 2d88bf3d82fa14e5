/*
 * Opens the notification settings screen against the test backends, checks the per-host switches
 * it builds from the socket backend's follow and off lists, then checks that finishing the screen
 * sends the changed off list back. setUp gives every backend user the follows 20001 and 20002,
 * push on, and an off list holding only 20002, so the first row's switch starts on and the
 * second's off. Views are found by walking the decor view, because the rows share their ids.
 */
package com.live.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.socket.SocketBackend;
import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.R;

/** The live notification settings: the followed hosts with their switches, the off list sent on leaving. */
@RunWith(RobolectricTestRunner.class)
public class LiveLivingNotificationSettingActivityTest {
    private TestBackend http;
    private SocketBackend socket;

    @Before
    public void setUp() throws Exception {
        // The guard sets Fresco up once per process, pointing the native library directory at the
        // cache directory first.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        socket = SocketTestSupport.connect();
        // Applied to every user the socket backend holds, so the signed-in user gets these follows
        // and off list whichever uid it has.
        socket.state.users.values().forEach(user -> {
            user.follows.add(20001L);
            user.follows.add(20002L);
            user.pushOn = true;
            user.pushOff.clear();
            user.pushOff.add(20002L);
        });
    }

    @After
    public void tearDown() {
        // No null check is needed: setUp always creates the backend before a test runs.
        http.stop();
    }

    /**
     * Depth first, each parent before its children, so matches come in layout order and index 0 is
     * the first row.
     */
    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static List<View> find(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    @Test
    public void followedHostsShowTheirSwitchesAndLeavingSendsTheOffList() throws Exception {
        ActivityController<LiveLivingNotificationSettingActivity> controller =
                Robolectric.buildActivity(LiveLivingNotificationSettingActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        // The rows appear only after the follow list arrives, so the test waits until both
        // switches exist before reading them.
        SocketTestSupport.awaitMain(() -> find(root, R.id.id_push_setting_switch).size() == 2);

        List<View> names = find(root, R.id.id_push_setting_name_tv);
        List<View> switches = find(root, R.id.id_push_setting_switch);
        assertEquals("user20001", ((TextView) names.get(0)).getText().toString());
        assertTrue(((CompoundButton) switches.get(0)).isChecked());
        assertFalse(((CompoundButton) switches.get(1)).isChecked());
        // The master live-start switch follows the pushOn flag set in setUp.
        assertTrue(((CompoundButton) find(root, R.id.id_notify_push_live_start_switch).get(0)).isChecked());

        // Host 20001 is turned off too, host 20002 back on: leaving sends the new off list.
        ((CompoundButton) switches.get(0)).setChecked(false);
        ((CompoundButton) switches.get(1)).setChecked(true);
        // Finishing is what sends the list; the wait passes only once some user's off list equals
        // exactly {20001}, so 20002 must have been dropped as well as 20001 added.
        controller.get().finish();
        Set<Long> expected = new HashSet<>();
        expected.add(20001L);
        SocketTestSupport.awaitMain(() -> socket.state.users.values().stream().anyMatch(user -> user.pushOff.equals(expected)));
    }
}
