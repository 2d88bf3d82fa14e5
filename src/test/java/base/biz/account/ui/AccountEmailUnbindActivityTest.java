/*
 * Unbinds an e-mail through AccountEmailUnbindActivity against a TestBackend user who has both a
 * phone and an e-mail bound and a password on the e-mail. Typing that password and confirming must
 * bring a successful AccountUnBindResult, remove key 1 from the backend user's bindings and finish
 * the screen.
 */
package base.biz.account.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.http.BackendState;
import base.auth.bind.AccountBindManager;
import base.auth.model.LoginType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.account.AccountUnBindResult;

import lib.basement.databinding.ActivityAccountEmailUnbindBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Unbinding the e-mail: its password is checked by the server, which then drops the e-mail. */
@RunWith(RobolectricTestRunner.class)
public class AccountEmailUnbindActivityTest {

    @Test
    public void theRightPasswordUnbindsTheEmail() throws Exception {
        TestBackend server = new TestBackend();
        BackendState.User me = server.backend.state.user(1);
        // A phone is bound as well, so the e-mail is not the user's only binding.
        me.bound.put(3, "7700900123");
        me.bound.put(1, "mia@example.org");
        me.passwords.put(1, "mail-secret");
        // The e-mail is recorded as bound on the device as well as on the backend.
        AccountBindManager.saveBindAccount(LoginType.EMAIL, "mia@example.org");

        AccountEmailUnbindActivity screen = Robolectric.buildActivity(AccountEmailUnbindActivity.class).setup().get();
        ActivityAccountEmailUnbindBinding binding = screen.getViewBinding();
        binding.idInputEditText.setText("mail-secret");
        binding.idConfirmBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.await(AccountUnBindResult.class).getFlag());
        // The second idle lets the screen act on the reply before the backend map and isFinishing
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(me.bound.containsKey(1));
        assertTrue(screen.isFinishing());
        server.stop();
    }
}
