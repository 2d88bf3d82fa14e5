/*
 * Walks LauncherActivity's three start paths against a TestBackend that is created before each
 * test and stopped after it. A signed-in user with a stored guide version goes straight to
 * MainActivity, which shows three tabs with Hot selected. Logging out on AccountInfoShowActivity
 * clears the current user and the login, so the launcher then opens AuthActivity. With nothing
 * stored, the launcher opens the StarVedioActivity guide, whose play, skip and start buttons lead
 * to AuthActivity and store the guide version.
 */
package com.zalmerio.android.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import base.biz.account.ui.AccountInfoShowActivity;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.material.tabs.TabLayout;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class LauncherActivityTest {
    /** the backend stand-in, which the start asks for the site config */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reaches the account store through the application's component on each call.
     */
    private AccountDataManager account() {
        return LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getAccountDataManager();
    }

    /**
     * Clicks, then runs all queued main-looper work, so any activity start or state change the
     * click posts has happened by the time it returns.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSignedInUserWhoSawTheGuideReachesTheMainScreenOnItsHotTab() {
        UserModel user = new UserModel();
        user.setUserId(7);
        user.setNickname("Ana");
        account().saveUser(user);
        account().saveLogin("token", System.currentTimeMillis() + 60_000);
        // 55 is the version the third test expects the guide to store, so here the guide counts as
        // already seen.
        account().setGuideVersion(55);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after handing off.
        assertTrue(launcher.isFinishing());

        // The launcher's intent is replayed into a real MainActivity so that its tab setup runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Hot", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void afterLogOutOnTheAccountScreenTheLauncherLeadsToSignIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The account screen needs Fresco, which is set up only if it has not been set up yet.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        UserModel user = new UserModel();
        user.setUserId(7);
        account().saveUser(user);
        account().saveLogin("token", System.currentTimeMillis() + 60_000);
        account().setGuideVersion(55);

        AccountInfoShowActivity screen = Robolectric.buildActivity(AccountInfoShowActivity.class).setup().get();
        tap(screen.findViewById(R.id.id_logout_btn));
        // Logout clears both the current user and the logged-in flag in UserPref.
        assertNull(CurrentUserProvider.getCurrentUser());
        assertFalse(UserPref.isLogined());
        // A fresh launcher after logout, with the guide version still stored, goes to sign-in.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(AuthActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstStartPlaysTheGuideThenSendsASignedOutUserToSignIn() {
        // Every media source reports a 500 ms duration and no preparation delay, so the guide
        // video can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // With no stored user or guide version, the launcher opens the guide first.
        assertEquals(StarVedioActivity.class.getName(), next.getComponent().getClassName());

        StarVedioActivity guide = Robolectric.buildActivity(StarVedioActivity.class, next).setup().get();
        tap(guide.findViewById(R.id.rl_starvedio_btn)); // play the guide
        tap(guide.findViewById(R.id.rl_starvedio_skip)); // skip to its end
        tap(guide.findViewById(R.id.rl_starvedio_btn)); // start

        assertEquals(AuthActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Finishing the guide stores version 55, the value the first two tests set by hand.
        assertEquals(55, account().getGuideVersion());
        // The guide finishes itself once it hands off to sign-in.
        assertTrue(guide.isFinishing());
    }
}
