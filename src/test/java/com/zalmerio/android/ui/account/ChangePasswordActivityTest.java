/*
 * Checks the change-password screen against the TestBackend. Account 5 holds "secret1" under login
 * type 3 and is saved locally as the signed-in user. A too-short new password is refused with a
 * toast; a valid one is then sent and written into the backend's password map. The backend is
 * stopped in finally so a failing assertion does not leave it running.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;

import android.view.MenuItem;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class ChangePasswordActivityTest {
    @Test
    public void theOldPasswordChangesTheAccountsPassword() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            // The backend's record for uid 5; the local UserModel with the same id makes the
            // screen's requests act as that account.
            BackendState.User account = backend.backend.state.user(5);
            account.passwords.put(3, "secret1");
            UserModel user = new UserModel();
            user.setUserId(5);
            new DataManager(RuntimeEnvironment.getApplication()).getAccountDataManager().saveUser(user);

            ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class,
                    ChangePasswordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
            // A RoboMenuItem carrying the save id lets the test call onOptionsItemSelected
            // directly, as a toolbar tap would.
            MenuItem save = new RoboMenuItem(R.id.action_save);

            activity.oldPassword.setText("secret1");
            // The five-character password is rejected before any request is made, so the toast can
            // be checked right away without waiting.
            activity.newPassword.setText("12345");
            activity.confirmPassword.setText("12345");
            activity.onOptionsItemSelected(save);
            assertEquals(activity.getString(R.string.password_length), ShadowToast.getTextOfLatestToast());

            activity.newPassword.setText("newsecret");
            activity.confirmPassword.setText("newsecret");
            activity.onOptionsItemSelected(save);
            String changed = activity.getString(R.string.account_password_changed);
            // The valid change goes over the network, so the test polls until the success toast
            // shows and only then reads the password map.
            TestBackend.awaitTrue(() -> changed.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("newsecret", account.passwords.get(3));
        } finally {
            backend.stop();
        }
    }
}
