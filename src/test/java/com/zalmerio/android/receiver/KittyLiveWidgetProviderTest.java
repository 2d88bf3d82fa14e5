/*
 * Follows a tap on the home-screen widget through the app's start-up chain. A user with an
 * unexpired login and guide version 55 is saved first, and a TestBackend answers the start's
 * requests. The widget's container click starts LauncherActivity. The launcher, built with that
 * intent, starts MainActivity, and MainActivity, built with the intent it was given, starts
 * LiveActivity, so each hop checks both the next screen and that the broadcast intent survived the
 * previous one.
 */
package com.zalmerio.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.chatroom.LiveActivity;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class KittyLiveWidgetProviderTest {

    @Test
    public void tappingTheWidgetOpensTheAppStraightIntoABroadcast() throws Exception {
        TestBackend server = new TestBackend(); // the start asks it for the site config
        Application app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(3);
        account.saveUser(user);
        // The login expires one minute (60_000 ms) from now, so the launcher treats the user as
        // signed in.
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        account.setGuideVersion(55);

        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // createWidget runs the provider against the given layout, so getViewFor returns the views
        // the provider wired up, click handling included.
        int widget = shadowOf(manager).createWidget(KittyLiveWidgetProvider.class, R.layout.layout_widget_start_broadcast);
        shadowOf(manager).getViewFor(widget).findViewById(R.id.ll_widget_container).performClick();

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the launcher's routing runs before its started
        // activity is read.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Reaching LiveActivity from the main screen shows the widget's intent was carried through
        // both hops.
        assertEquals(LiveActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
