package base.sys.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.R;
import com.zalmerio.android.auth.login.ui.KittyLoginActivity;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import base.okhttp.api.TestBackend;

/**
 * The launch screen base: a signed-in user reaches the main screen once the wait is over; a
 * signed-out one goes to sign-in at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoadActivityTest {

    public static class LoadPage extends BaseLoadActivity {
        @Override
        protected int getLayoutId() {
            return R.layout.layout_base_activity_load;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // a config without a function image: the page's own config request, answered on another thread, could else
        // save the stand-in's one before the page reads it
        server.backend.route("/api/config", request -> java.util.Map.of("host", server.backend.url()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aSignedInUserReachesTheMainScreenAfterTheWait() {
        UserPref.setUID(7);
        UserPref.setSecretKey("secret");
        LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSignedOutUserGoesToSignIn() {
        LoadPage page = Robolectric.buildActivity(LoadPage.class).setup().get();
        assertEquals(KittyLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
