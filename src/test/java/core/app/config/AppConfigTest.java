package core.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;
import support.core.config.StartupConfig;

/** The app's settings reach the shared code, and signing out forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void startupSettingsAndSignOut() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        StartupConfig.PayIcons icons = new StartupConfig.PayIcons("empty.png", "reset.png");
        AppConfig.init(new StartupConfig(icons));
        assertEquals("reset.png", AppConfig.getPayIcons().resetIcon);
        assertEquals("Zalmerio", AppConfig.getAppName());
        assertNotEquals(0, AppConfig.getNotifyIcon());

        UserInfo user = new UserInfo();
        user.setUid(7);
        CurrentUserProvider.save(user);
        AppConfig.logout(Robolectric.buildActivity(Activity.class).get());
        assertNull(CurrentUserProvider.getCurrentUser());
    }
}
