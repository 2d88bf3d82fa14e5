/*
 * Signs in a user who has a bound phone and no password, through the code screen started directly
 * by AppConfig.startVerifyCode. Opening the screen must request a code, which the backend keeps in
 * smsCodes under the prefix and number joined by a space. The test reads the code there, first
 * enters a different code that must fail and leave no current user, then enters the sent one. The
 * entered code is also shown one character per child view of codeContainer.
 */
package base.auth.library.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.auth.SignInPhoneVcode;
import base.okhttp.api.secure.biz.handler.PhoneVcodeGetHandler;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.zalmerio.android.ui.main.MainActivity;

import core.app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Phone sign-in with a code (a registered number without a password): the code screen asks the
 * server for a code as it opens; a wrong code signs nobody in, the sent one signs the owner in and
 * opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthVcodeVerifyActivityTest {

    @Test
    public void theSentCodeSignsTheOwnerIn() throws Exception {
        TestBackend server = new TestBackend();
        BackendState.User owner = server.backend.state.user(78);
        owner.name = "Noa";
        owner.phonePrefix = "44";
        owner.bound.put(3, "7700900124");

        // Reuses the bare host from PhoneAuthPasswordActivityTest as the starting activity.
        PhoneAuthPasswordActivityTest.Host host = Robolectric.buildActivity(PhoneAuthPasswordActivityTest.Host.class).setup().get();
        AppConfig.startVerifyCode(host, "44", "7700900124", PhoneAuthTag.PHONE_AUTH_LOGIN);
        PhoneAuthVcodeVerifyActivity screen = Robolectric.buildActivity(PhoneAuthVcodeVerifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The code request must succeed on opening, before smsCodes is read; otherwise sent would
        // be null.
        assertTrue(server.await(PhoneVcodeGetHandler.Result.class).getFlag());
        String sent = server.backend.state.smsCodes.get("44 7700900124");

        // Picks a code that cannot equal the sent one: 2222 if the sent code is 1111, otherwise
        // 1111.
        screen.codeInput.setText(sent.equals("1111") ? "2222" : "1111");
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.await(SignInPhoneVcode.class).getFlag());
        assertNull(CurrentUserProvider.getCurrentUser());

        screen.codeInput.setText(sent);
        // Child 3 of codeContainer must show sent.charAt(3), the fourth character, which is one
        // character per box.
        assertEquals(String.valueOf(sent.charAt(3)), ((android.widget.TextView) screen.codeContainer.getChildAt(3)).getText().toString());
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.await(SignInPhoneVcode.class).getFlag());
        // Idles again so the screen handles the successful reply before the current user and the
        // started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(78, CurrentUserProvider.getCurrentUser().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        server.stop();
    }
}
