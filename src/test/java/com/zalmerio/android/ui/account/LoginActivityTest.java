/*
 * Logs in with a phone number and password against the TestBackend and a connected SocketBackend.
 * A wrong password shows the failure toast and stores no user. The right one stores user 31 in
 * AccountDataManager, sets the login flags and makes CurrentUserProvider report the same user,
 * then starts the main screen. A sign-in call through the socket then checks that the socket
 * session belongs to that user, by the sign-in days recorded for uid 31.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.http.BackendState;
import app.net.api.task.TaskSignInApi;
import backend.socket.SocketBackend;
import base.okhttp.api.TestBackend;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.ui.main.MainActivity;
import ixdevik.micosocket.SocketTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class LoginActivityTest {
    @Test
    public void thePhonesPasswordSignsInOneUserForBothHalvesAndTheSocketAndOpensTheMainScreen() throws Exception {
        TestBackend backend = new TestBackend();
        SocketBackend socket = SocketTestSupport.connect();
        try {
            BackendState.User account = backend.backend.state.user(31);
            account.name = "Ana";
            account.phonePrefix = "66";
            account.bound.put(3, "812345678");
            account.passwords.put(3, "secret1");

            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                    LoginActivity.newIntentWithPhone(RuntimeEnvironment.getApplication(), "812345678")).setup().get();
            activity.setCountryCode("66");
            // The wrong attempt comes first; after its failure toast, getUser() must still be
            // null, so a failed login stores nothing.
            activity.mPasswordEt.setText("wrong1");
            activity.findViewById(R.id.btn_login).performClick();
            String failed = activity.getString(R.string.account_login_failed);
            TestBackend.awaitTrue(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
            // A second AccountDataManager on the same application reads the stored user that the
            // screen wrote.
            AccountDataManager stored = new AccountDataManager(RuntimeEnvironment.getApplication());
            assertNull(stored.getUser());

            activity.mPasswordEt.setText("secret1");
            activity.findViewById(R.id.btn_login).performClick();
            // The login finishes off the main thread, so the stored user is polled for; the looper
            // is then idled so the main-thread steps after it run before the flags are checked.
            TestBackend.awaitTrue(() -> stored.getUser() != null);
            ShadowLooper.idleMainLooper();
            assertEquals(31, stored.getUser().getUserId());
            assertTrue(stored.isLoginValid());
            assertTrue(UserPref.isLogined());
            // the newer screens' signed-in user is the same one
            assertEquals(31, CurrentUserProvider.getCurrentUser().getUid());
            assertEquals("Ana", CurrentUserProvider.getCurrentUser().getDisplayName());
            // the socket shook hands again with the session's token: its daily sign-in is the user's
            SocketTestSupport.call("signIn", () -> TaskSignInApi.signIn("signIn", "test"));
            assertEquals(1, socket.state.user(31).signInDays);
            // Read after the looper ran, so the login's start of the main screen has been
            // recorded.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
