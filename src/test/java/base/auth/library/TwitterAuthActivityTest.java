/*
 * Builds TwitterAuthActivity with no intent and does nothing else. The activity must then,
 * unprompted, report a failed Twitter AuthResult that the test receives through the TestBackend,
 * and finish.
 */
package base.auth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.okhttp.api.TestBackend;

/** Twitter Kit's sign-in without the kit set up (nothing in the tree sets it up) fails and closes. */
@RunWith(RobolectricTestRunner.class)
public class TwitterAuthActivityTest {

    @Test
    public void withoutTwitterKitTheSignInFails() throws Exception {
        TestBackend server = new TestBackend();
        TwitterAuthActivity twitter = Robolectric.buildActivity(TwitterAuthActivity.class).setup().get();
        AuthResult result = server.await(AuthResult.class);
        server.stop();
        assertFalse(result.flag);
        assertEquals(LoginType.Twitter, result.loginType);
        assertTrue(twitter.isFinishing());
    }
}
