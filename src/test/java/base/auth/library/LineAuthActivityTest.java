/*
 * Starts LINE sign-in through AuthStarter.startAuth from a bare host and builds LineAuthActivity
 * from the recorded intent. It then answers the sign-in activity that LineAuthActivity launches
 * for a result with RESULT_CANCELED and no data. The caller's tag must come back as the sender of
 * a failed LINE AuthResult, and the LINE screen must finish.
 */
package base.auth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.TestBackend;

/** LINE's sign-in (AuthStarter's for LINE) asks LINE's sign-in screen; the SDK stand-in refuses, so it fails and closes. */
@RunWith(RobolectricTestRunner.class)
public class LineAuthActivityTest {

    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void lineRefusesAndTheSignInFails() throws Exception {
        TestBackend server = new TestBackend();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The tag given here is the value later checked against result.sender.
        AuthStarter.startAuth(host, "line-tag", LoginType.LINE);
        LineAuthActivity line = Robolectric.buildActivity(LineAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(line).getNextStartedActivityForResult();
        // Robolectric records the launch but never answers it, so the cancelled result is
        // delivered by hand.
        shadowOf(line).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        AuthResult result = server.await(AuthResult.class);
        server.stop();
        assertFalse(result.flag);
        assertEquals("line-tag", result.sender);
        assertEquals(LoginType.LINE, result.loginType);
        assertTrue(line.isFinishing());
    }
}
