package base.auth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.http.HttpBackend;
import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.okhttp.api.TestBackend;

/**
 * Twitter's web sign-in (AuthStarter's for Twitter) first asks for an OAuth request token; when none
 * can be had, the sign-in fails and closes. Its addresses are on the API host (twitter_api_host is empty):
 * the backend stand-in, which refuses it here.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterWebAuthActivityTest {

    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void withoutARequestTokenTheSignInFails() throws Exception {
        TestBackend server = new TestBackend();
        AtomicBoolean asked = new AtomicBoolean();
        server.backend.route("/oauth/request_token", request -> {
            asked.set(true);
            throw new HttpBackend.ApiError(401, "unknown consumer");
        });
        try {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            AuthStarter.startAuth(host, "twitter-tag", LoginType.Twitter);
            TwitterWebAuthActivity twitter = Robolectric.buildActivity(TwitterWebAuthActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            AuthResult result = server.await(AuthResult.class);
            assertFalse(result.flag);
            assertEquals("twitter-tag", result.sender);
            assertEquals(LoginType.Twitter, result.loginType);
            assertTrue(twitter.isFinishing());
            assertTrue(asked.get());
        } finally {
            server.stop();
        }
    }
}
