/*
 * Drives the password setup screen against a local TestBackend. It types a five-character and then
 * a six-character password to check when the confirm button turns on. It then clicks confirm,
 * waits for the set handler's result, and checks the backend user's stored password and that the
 * screen finishes.
 */
package base.biz.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.PayPwdSetHandler;
import backend.http.BackendState.User;
import backend.http.HttpBackend;

/** The security password is confirmable at 6 to 20 characters and is set on the server. */
@RunWith(RobolectricTestRunner.class)
public class SecurityPswSetupActivityTest {
    /**
     * A new backend for each test, created in setUp and stopped in tearDown.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordIsSetOnTheServer() throws Exception {
        // The backend's record for the default user; its payPassword field is read after the
        // request completes.
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        SecurityPswSetupActivity activity = Robolectric.buildActivity(SecurityPswSetupActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.id_input_edit_text);
        input.setText("12345");
        // Five characters is one short of the minimum, so confirm stays disabled. Six is the
        // shortest length that enables it.
        assertFalse(activity.findViewById(R.id.id_confirm_btn).isEnabled());
        input.setText("123456");
        assertTrue(activity.findViewById(R.id.id_confirm_btn).isEnabled());

        activity.findViewById(R.id.id_confirm_btn).performClick();
        // Runs the click's queued main-thread work so the request is sent before await blocks for
        // the handler's Result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.await(PayPwdSetHandler.Result.class).getFlag());
        // Idled again so main-thread work queued by the result runs before the final checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("123456", me.payPassword);
        assertTrue(activity.isFinishing());
    }
}
