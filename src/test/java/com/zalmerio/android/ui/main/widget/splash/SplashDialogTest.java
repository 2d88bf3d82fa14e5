/*
 * Robolectric tests that open MainActivity from a widget launch intent (argument 2) against a
 * fresh TestBackend and check the splash dialog and the visibility of the coordinator layout.
 * setUp stores a signed-in user with id 7 and a login token in the account store before any screen
 * is built, and tearDown stops the backend. Each test finds the dialog through the fragment
 * manager by its class-name tag. Each test polls with TestBackend.awaitTrue, since the splash
 * arrives from the backend after the screen is set up.
 */
package com.zalmerio.android.ui.main.widget.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.browser.BrowserActivity;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import base.okhttp.api.TestBackend;

/**
 * The welcome splash over the main screen opened the widget's second way long after the last
 * live: the server's splash counts down and goes, giving the screen its live entry back; a tap on
 * it opens its page; without a splash on offer the entry comes back at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class SplashDialogTest {
    /**
     * Created anew for each test in setUp and stopped in tearDown; the tests read its backend URL
     * and edit its state.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        AccountDataManager account = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent()
                .dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        // The login expiry is now plus 60,000 ms, one minute ahead.
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() drives the activity through its start-up lifecycle, so views and fragments exist
     * when this returns.
     */
    private static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.createWidgetLaunchIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
    }

    /**
     * Returns null when no fragment carries the tag, which is how the tests tell that the splash
     * has gone.
     */
    private static SplashDialog splash(MainActivity main) {
        return (SplashDialog) main.getSupportFragmentManager().findFragmentByTag(SplashDialog.class.getName());
    }

    @Test
    public void theSplashCountsDownAndGivesTheLiveEntryBack() throws Exception {
        MainActivity main = openMain();
        View entry = main.findViewById(R.id.coordinator_layout);
        // The entry stays hidden while a splash is pending.
        assertEquals(View.INVISIBLE, entry.getVisibility());
        // Waits for both the fragment and its splash field, because the dialog's views are read
        // right after.
        TestBackend.awaitTrue(() -> splash(main) != null && splash(main).splash != null);
        TextView count = splash(main).getDialog().findViewById(R.id.tv_splash_count);
        assertEquals("3", count.getText().toString());

        // Advancing the main looper's clock by one second moves the count from 3 to 2.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", count.getText().toString());
        // the count runs out (seconds pass while the main thread has time)
        TestBackend.awaitTrue(() -> {
            // Each poll advances one more second, so the count can run down and dismiss the
            // dialog.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return splash(main) == null;
        });
        // Once the dialog is gone the entry is shown again.
        assertEquals(View.VISIBLE, entry.getVisibility());
    }

    @Test
    public void aTapOnTheSplashOpensItsPage() throws Exception {
        MainActivity main = openMain();
        TestBackend.awaitTrue(() -> splash(main) != null && splash(main).splash != null);
        splash(main).getDialog().findViewById(R.id.iv_splash).performClick();
        // Runs the work the click posted, so the started activity and the dismissal are in place
        // before the checks.
        ShadowLooper.idleMainLooper();

        // getNextStartedActivity removes and returns the most recent intent the activity started.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the backend's own base URL plus /event/welcome.
        assertEquals(server.backend.url() + "/event/welcome", page.getStringExtra("browser_url"));
        assertNull(splash(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.coordinator_layout).getVisibility());
    }

    @Test
    public void withoutASplashTheLiveEntryComesBackAtOnce() throws Exception {
        // An empty splash list on the backend means no splash is offered for this run.
        server.backend.state.splashes.clear();
        MainActivity main = openMain();
        View entry = main.findViewById(R.id.coordinator_layout);
        // Polls, because the entry turns visible only after the backend answers.
        TestBackend.awaitTrue(() -> entry.getVisibility() == View.VISIBLE);
        assertNull(splash(main));
    }
}
