/*
 * Sends the JPush notification-opened broadcast with a JSON extra and checks where the tap leads.
 * Signed out, a web notification starts AuthActivity with type 2 and a list of two entries to
 * carry past sign-in. Once a user and an unexpired login are saved, the same tap starts the
 * browser with the url and then the main screen. A browser notification that nothing can resolve
 * falls back to LauncherActivity.
 */
package com.zalmerio.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.account.AuthActivity;
import com.zalmerio.android.ui.browser.BrowserActivity;
import com.zalmerio.android.ui.launcher.LauncherActivity;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class JPushNotificationReceiverTest {

    private static void openNotification(Application app, String extra) {
        // setPackage limits delivery to this app's receivers, and the extra carries the
        // notification's JSON payload.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        // Idling the main looper runs the receiver before the caller reads the started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTappedWebNotificationOpensTheBrowserOverTheMainScreenOnceSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        openNotification(app, "{\"webview\":\"News,https://example.org/news\"}");
        Intent auth = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // The auth screen is told type 2 and handed two parcelable entries, the same two screens
        // that the signed-in tap below starts directly.
        assertEquals(2, auth.getIntExtra("intent_type", 0));
        assertEquals(2, auth.getParcelableArrayListExtra("intent_flag").size());

        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        // The login expires 60_000 ms from now, so it is still valid for the rest of the test.
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        openNotification(app, "{\"webview\":\"News,https://example.org/news\"}");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/news", browser.getStringExtra("browser_url"));
        // The browser is recorded first and the main screen second, and the shadow returns them in
        // that order.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedBrowserNotificationThatNoAppCanViewOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        AccountDataManager account = LiveApplication.get(app).getAppComponent().dataManager().getAccountDataManager();
        UserModel user = new UserModel();
        user.setUserId(7);
        account.saveUser(user);
        account.saveLogin("token", System.currentTimeMillis() + 60_000);
        // With checkActivities(true) a start only counts if an activity resolves it; the browser
        // link resolves to none, so the receiver's launcher fallback is what gets recorded.
        shadowOf(app).checkActivities(true);
        openNotification(app, "{\"browser\":\"example.org/news\"}");
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
