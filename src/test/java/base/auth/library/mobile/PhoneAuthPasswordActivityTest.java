package base.auth.library.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.auth.SignInPhonePwResult;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.zalmerio.android.ui.main.MainActivity;

import core.app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Phone sign-in with a password: a wrong one is refused and signs nobody in; the right one signs
 * the phone's owner in, keeps them as the signed-in user and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthPasswordActivityTest {

    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void theRightPasswordSignsTheOwnerIn() throws Exception {
        TestBackend server = new TestBackend();
        BackendState.User owner = server.backend.state.user(77);
        owner.name = "Mia";
        owner.phonePrefix = "44";
        owner.bound.put(3, "7700900123");
        owner.passwords.put(3, "secret1");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppConfig.startPassword(host, "44", "7700900123", "", PhoneAuthTag.PHONE_AUTH_LOGIN);
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<PhoneAuthPasswordActivity> controller = Robolectric.buildActivity(PhoneAuthPasswordActivity.class, intent).setup();
        PhoneAuthPasswordActivity screen = controller.get();

        screen.passwordEt.setText("wrong-1");
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignInPhonePwResult refused = server.await(SignInPhonePwResult.class);
        assertFalse(refused.getFlag());
        assertEquals(RestApiError.PHONE_LOGIN_PASSWORD_ERROR.getErrorCode(), refused.getErrorCode());
        assertNull(CurrentUserProvider.getCurrentUser());

        screen.passwordEt.setText("secret1");
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.await(SignInPhonePwResult.class).getFlag());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(77, CurrentUserProvider.getCurrentUser().getUid());
        assertEquals("Mia", CurrentUserProvider.getCurrentUser().getDisplayName());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        server.stop();
    }
}
