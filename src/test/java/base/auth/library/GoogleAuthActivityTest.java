/*
 * Drives a Google account bind the same way as the Facebook test. A bare host starts social login,
 * the bind screen launches GoogleAuthActivity, and that activity asks for Google's sign-in
 * activity for a result. A cancelled answer must yield a failed Google AuthResult whose sender is
 * the bind screen's page tag, and both screens must finish.
 */
package base.auth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import base.auth.bind.BindSocialActivity;
import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.TestBackend;

/**
 * Binding a Google account opens Google's sign-in; a sign-in the user backs out of tells the bind
 * screen it failed, and both close.
 */
@RunWith(RobolectricTestRunner.class)
public class GoogleAuthActivityTest {

    /**
     * Bare BaseActivity subclass that serves as the activity AuthStarter starts the bind screen
     * from.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void aCancelledGoogleSignInFailsTheBinding() throws Exception {
        TestBackend server = new TestBackend();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AuthStarter.startSocialLogin(host, LoginType.Google);
        BindSocialActivity bind = Robolectric.buildActivity(BindSocialActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Intent googleIntent = shadowOf(bind).getNextStartedActivity();
        assertEquals(GoogleAuthActivity.class.getName(), googleIntent.getComponent().getClassName());

        GoogleAuthActivity google = Robolectric.buildActivity(GoogleAuthActivity.class, googleIntent).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(google).getNextStartedActivityForResult();
        // The null check comes first, so a missing launch fails here rather than as a
        // NullPointerException on requestCode.
        assertNotNull(signIn);
        assertEquals(312, signIn.requestCode);
        shadowOf(google).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        // Idles the main looper so that any work the cancelled result posted there runs before the
        // AuthResult is awaited.
        shadowOf(Looper.getMainLooper()).idle();

        AuthResult result = server.await(AuthResult.class);
        assertTrue(result.isSenderEqualTo(bind.getPageTag()));
        assertFalse(result.flag);
        assertEquals(LoginType.Google, result.loginType);
        assertTrue(google.isFinishing());
        assertTrue(bind.isFinishing());
        server.stop();
    }
}
