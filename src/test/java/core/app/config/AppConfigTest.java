/*
 * Two checks of the app config. The first initializes it with startup values and reads them back,
 * then signs a user out, which clears the current user and starts the login screen; afterwards a
 * guarded action also redirects to login. The second stores three relations and expects the share
 * list to hold the favorite and the friend but not the relation of type 0.
 */
package core.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.po.RelationPO;
import com.lanvalix.model.store.BaseStoreUtils;
import com.lanvalix.model.store.RelationStore;
import com.lanvalix.model.store.RelationType;
import com.zalmerio.android.auth.login.ui.KittyLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

import base.sys.app.AppInfoUtils;
import com.biz.user.data.service.UserSessionService;
import support.core.config.StartupConfig;

/** The app's settings reach the shared code; signing out forgets the user and opens sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void startupSettingsAndSignOut() {
        // Each test initializes this itself, since JUnit does not fix test order and one test
        // cannot rely on another having done it.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        StartupConfig.PayIcons icons = new StartupConfig.PayIcons(1, 2);
        AppConfig.init(new StartupConfig(icons));
        // PayIcons(1, 2) is expected to surface its second argument, 2, as resetIcon.
        assertEquals(2, AppConfig.getPayIcons().resetIcon);
        assertEquals("Zalmerio", AppConfig.getAppName());
        assertNotEquals(0, AppConfig.getNotifyIcon());

        UserInfo user = new UserInfo();
        user.setUid(7);
        CurrentUserProvider.save(user);
        // The activity is only built, not set up, because logout only starts the next screen from
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AppConfig.logout(activity);
        assertNull(CurrentUserProvider.getCurrentUser());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(KittyLoginActivity.class.getName(), next.getComponent().getClassName());

        // An action that needs an account sends a signed-out user to sign in.
        assertTrue(UserSessionService.intercept(activity, "test"));
        // The intent started by logout was already taken by getNextStartedActivity above, so this
        // one is the redirect from intercept.
        assertEquals(KittyLoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void usersToShareWithAreTheFollowedAndFriends() throws Exception {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        RelationStore.INSTANCE.insertRelationPO(Arrays.asList(new RelationPO(5L, RelationType.FAVORITE.value()),
                new RelationPO(6L, RelationType.FRIEND.value()), new RelationPO(9L, 0)));
        // Waits on an empty task submitted to the store's pool, so the insert work queued there
        // before it has had its turn before the list is read.
        BaseStoreUtils.relationStorePools.submit(() -> { }).get();
        // The stores outlive a test, so other tests' relations may be there too.
        java.util.Set<Long> uids = new java.util.HashSet<>();
        for (UserInfo user : AppConfig.loadUserList()) {
            uids.add(user.getUid());
        }
        // Only the three ids inserted here are checked, so relations left by other tests don't
        // affect the result.
        assertTrue(uids.contains(5L) && uids.contains(6L) && !uids.contains(9L));
    }
}
