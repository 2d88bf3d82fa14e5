/*
 * Resets the password of a bound e-mail address end to end. It looks up the backend's default
 * user, records the address as bound on the device, and drives the reset screen through its
 * password field and confirm button. The confirm button follows the length of the field, and a
 * click sends an update whose reply is awaited before the backend's stored password and binding
 * are checked.
 */
package base.auth.library.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.http.BackendState;
import backend.http.HttpBackend;
import base.auth.bind.AccountBindManager;
import base.auth.model.LoginType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.account.AccountEmailUpdateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A new e-mail password of six characters or more is set on the server for the bound address, and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class EmailPwdAuthResetActivityTest {

    @Test
    public void aNewPasswordIsSetForTheBoundEmail() throws Exception {
        TestBackend server = new TestBackend();
        // me is the backend's own record of the default user, so its passwords and bound maps show
        // what the request changed.
        BackendState.User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        AccountBindManager.saveBindAccount(LoginType.EMAIL, "ann@example.com");

        EmailPwdAuthResetActivity screen = Robolectric.buildActivity(EmailPwdAuthResetActivity.class).setup().get();
        EditText password = screen.findViewById(app.R.id.id_new_psw_et);
        View confirm = screen.findViewById(app.R.id.id_confirm_btn);
        // The five characters of "short" must leave the button disabled; the eight of "secret-2"
        // must enable it.
        password.setText("short");
        assertFalse(confirm.isEnabled());
        password.setText("secret-2");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The looper is idled after the click so its work runs, and again after the reply so the
        // screen can act on it before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.await(AccountEmailUpdateResult.class).getFlag());
        shadowOf(Looper.getMainLooper()).idle();

        // Both maps are keyed by LoginType.EMAIL.value().
        assertEquals("secret-2", me.passwords.get(LoginType.EMAIL.value()));
        assertEquals("ann@example.com", me.bound.get(LoginType.EMAIL.value()));
        assertTrue(screen.isFinishing());
        server.stop();
    }
}
