/*
 * Drives a Facebook account bind through hand-built Robolectric activities. A plain host starts
 * social login, the bind screen started from it launches FacebookAuthActivity, and that activity
 * asks for Facebook's own sign-in activity for a result. A cancelled result fed back to it must
 * produce one failed AuthResult addressed to the bind screen's page tag, and both screens must
 * finish. Each activity is built from the intent its predecessor recorded, because Robolectric
 * records started intents without launching them.
 */
package base.auth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import base.auth.bind.BindSocialActivity;
import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.TestBackend;

/**
 * Binding a Facebook account opens Facebook's sign-in; a sign-in the user backs out of tells the
 * bind screen it failed, and both close.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookAuthActivityTest {

    /**
     * Bare BaseActivity subclass, used only as the activity AuthStarter.startSocialLogin starts
     * the bind screen from.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void aCancelledFacebookSignInFailsTheBinding() throws Exception {
        TestBackend server = new TestBackend();
        // a device starts the manifest's providers with the process, Facebook's among them
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.zalmerio.android.FacebookInitProvider").close();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AuthStarter.startSocialLogin(host, LoginType.Facebook);
        BindSocialActivity bind = Robolectric.buildActivity(BindSocialActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Intent facebookIntent = shadowOf(bind).getNextStartedActivity();
        // The bind screen opens FacebookAuthActivity on its own during setup; the test taps
        // nothing.
        assertEquals(FacebookAuthActivity.class.getName(), facebookIntent.getComponent().getClassName());

        FacebookAuthActivity facebook = Robolectric.buildActivity(FacebookAuthActivity.class, facebookIntent).setup().get();
        ShadowActivity.IntentForResult signIn = shadowOf(facebook).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), signIn.intent.getComponent().getClassName());
        shadowOf(facebook).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);

        // The AuthResult comes from the TestBackend's await. stop runs before the assertions, so a
        // failed assertion does not skip it.
        AuthResult result = server.await(AuthResult.class);
        server.stop();
        assertTrue(result.isSenderEqualTo(bind.getPageTag()));
        assertFalse(result.flag);
        assertEquals(LoginType.Facebook, result.loginType);
        assertTrue(facebook.isFinishing());
        assertTrue(bind.isFinishing());
    }
}
