package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.family.FamilyDetailActivity;
import com.lanvalix.md.noble.NobleCenterActivity;
import com.live.util.FamilyConfig;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.profile.ProfileSelfActivity;
import com.zalmerio.android.ui.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import base.sys.qrcode.QRCaptureActivity;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The main screen's me tab: its settings row opens the settings, its noble row the noble centre, its QR row the scanner; the start's site config shows its family row, which opens the user's family, right after a sign-in too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class KittyMeFragmentTest {

    /**
     * An empty BaseActivity that hosts the fragment for the row test.
     */
    public static class Screen extends BaseActivity {
    }

    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            // Fresco is initialized once per process; the native library directory points at the
            // cache path before that call.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void itsSettingsRowOpensTheSettingsItsNobleRowTheNobleCentreAndItsQrRowTheScanner() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KittyMeFragment me = new KittyMeFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me, "me").commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        me.getView().findViewById(R.id.id_me_row_setting).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        me.getView().findViewById(R.id.id_me_row_noble).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NobleCenterActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        me.getView().findViewById(R.id.id_me_row_qrcode).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QRCaptureActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The signed-in user 7 starts the app, which opens the main screen and asks for the site config; the push link kitty://com.zalmerio/me shows his me tab. */
    private KittyMeFragment launchToTheMeTab() {
        AccountDataManager account = LiveApplication.get(RuntimeEnvironment.getApplication()).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        // The guide version is stored as 55 before the launcher runs; with it, the launcher is
        // asserted to start MainActivity.
        account.setGuideVersion(55);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The main screen is built directly from an ACTION_VIEW intent on the me link, without
        // following the launcher's intent.
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("kitty://com.zalmerio/me"))).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Returns null if no fragment carries the me tab's tag.
        return (KittyMeFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore));
    }

    @Test
    public void theStartsSiteConfigShowsTheFamilyRowWhileItsFamilySwitchIsOn() throws Exception {
        // The first launch asks for the site config; awaitTrue waits until FamilyConfig reports it
        // enabled, and a second launch then builds a me page that reads it.
        launchToTheMeTab();
        TestBackend.awaitTrue(FamilyConfig::isEnabled);
        assertEquals(View.VISIBLE, launchToTheMeTab().getView().findViewById(R.id.id_me_row_family).getVisibility());

        // Turning off the backend's family switch needs the same two launches: one to fetch the
        // new config and one to show it.
        http.backend.state.familyOn = false;
        launchToTheMeTab();
        TestBackend.awaitTrue(() -> !FamilyConfig.isEnabled());
        assertEquals(View.GONE, launchToTheMeTab().getView().findViewById(R.id.id_me_row_family).getVisibility());
    }

    @Test
    public void theFamilyRowOpensTheFamilyHisOwnProfileToldOf() throws Exception {
        // Family 5 is named Moons; its third argument is 7, the same as the signed-in user's id.
        http.backend.state.families.put(5, new BackendState.Family(5, "Moons", 7));
        KittyMeFragment me = launchToTheMeTab();
        me.getView().findViewById(R.id.id_userinfo_container_ll).performClick();
        Intent ownProfile = Shadows.shadowOf(me.getActivity()).getNextStartedActivity();
        // The own-profile intent is started for real, and the wait lasts until its family section
        // is visible, so the profile has loaded before the family row is clicked.
        ProfileSelfActivity profile = Robolectric.buildActivity(ProfileSelfActivity.class, ownProfile).setup().get();
        TestBackend.awaitTrue(() -> profile.findViewById(R.id.id_profile_family_container).getVisibility() == View.VISIBLE);

        me.getView().findViewById(R.id.id_me_row_family).performClick();
        Intent family = Shadows.shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(FamilyDetailActivity.class.getName(), family.getComponent().getClassName());
        // The family screen receives the id 5 under the familyId extra.
        assertEquals(5, family.getIntExtra("familyId", 0));
    }

    /** Right after signing in, the family row opens the family his own profile tells; after a move and a new sign-in, the new one. */
    @Test
    public void rightAfterSigningInTheFamilyRowOpensTheFamilyHisProfileTells() throws Exception {
        BackendState.Family seven = new BackendState.Family(7, "Sevens", 7);
        http.backend.state.families.put(7, seven);
        // Each pass is a new sign-in: the first expects family 7; the pass then takes user 7 out
        // of family 7 and adds family 8 with 7, so the next pass expects 8.
        for (int familyId : new int[]{7, 8}) {
            KittyMeFragment me = launchToTheMeTab();
            me.getView().findViewById(R.id.id_me_row_family).performClick();
            // The row's intent may not be queued yet; peek waits without consuming it, and the
            // next line pops it.
            TestBackend.awaitTrue(() -> Shadows.shadowOf(me.getActivity()).peekNextStartedActivity() != null);
            assertEquals(familyId, Shadows.shadowOf(me.getActivity()).getNextStartedActivity().getIntExtra("familyId", 0));
            // The id is written 7L so it boxes to a Long when removed.
            seven.members.remove(7L);
            http.backend.state.families.put(8, new BackendState.Family(8, "Eights", 7));
        }
    }
}
