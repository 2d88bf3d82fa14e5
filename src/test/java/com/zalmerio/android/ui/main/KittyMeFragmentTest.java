package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.md.noble.NobleCenterActivity;
import com.live.util.FamilyConfig;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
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

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.normal.ApiNormalServiceKt;
import base.sys.qrcode.QRCaptureActivity;
import base.widget.activity.BaseActivity;
import ixdevik.micosocket.SocketTestSupport;

/** The main screen's me tab: its settings row opens the settings, its noble row the noble centre, its QR row the scanner; the site config shows its family row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class KittyMeFragmentTest {

    public static class Screen extends BaseActivity {
    }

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

    @Test
    public void theSiteConfigsFamilySwitchShowsTheFamilyRow() throws Exception {
        ApiNormalServiceKt.requestApiConfig();
        TestBackend.awaitTrue(FamilyConfig::isEnabled);
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        KittyMeFragment me = new KittyMeFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me, "me").commitNow();
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.id_me_row_family).getVisibility());
    }
}
