package com.zalmerio.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import cn.jpush.android.api.JPushInterface;

import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;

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

/**
 * The new main screen opens on its home tab; its me tab's button shows the me page; a push's main
 * tab link opens it on that tab.
 */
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

    @Test
    public void aPushsMainTabLinkOpensTheMainScreenOnThatTab() {
        Application app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        account.saveLogin("token", System.currentTimeMillis() + 60_000);

        Intent me = openNotification(app, "{\"mypage\":\"\"}");
        assertEquals(KittyMainActivity.class.getName(), app.getPackageManager().resolveActivity(me, 0).activityInfo.name);
        KittyMainActivity main = Robolectric.buildActivity(KittyMainActivity.class, me).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_id_explore, main.tabBarLayout.getSelectedTabId());

        Intent discover = openNotification(app, "{\"new\":\"\"}");
        assertEquals(KittyMainActivity.class.getName(), app.getPackageManager().resolveActivity(discover, 0).activityInfo.name);
        main = Robolectric.buildActivity(KittyMainActivity.class, discover).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_id_discover, main.tabBarLayout.getSelectedTabId());
    }

    /** The link intent that a tapped push with this extra starts (the one that carries data). */
    private static Intent openNotification(Application app, String extra) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getData() != null) {
                return started;
            }
        }
        throw new AssertionError("no link started for " + extra);
    }
}
