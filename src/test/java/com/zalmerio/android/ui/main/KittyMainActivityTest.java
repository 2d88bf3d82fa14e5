package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;

/** The new main screen opens on its home tab; its me tab's button shows the me page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class KittyMainActivityTest {
    private TestBackend http;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        http = new TestBackend();
        SocketTestSupport.connect();
        UserPref.setUID(1);
        UserPref.setSecretKey("secret");
    }

    @After
    public void tearDown() {
        http.stop();
    }

    @Test
    public void opensOnTheHomeTabAndItsMeTabShowsTheMePage() {
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof KittyHomeFragment);

        main.findViewById(R.id.tab_id_explore).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore)) instanceof KittyMeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_id_explore)).isVisible());
    }
}
