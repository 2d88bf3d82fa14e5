/*
 * Drives the sign-up profile screen end to end against an in-process TestBackend. A bare host
 * activity starts the register flow for a mobile AuthUser, and the intent it fires becomes an
 * AuthCompleteActivity. The test fills in the nickname, picks a birthday through the date dialog,
 * chooses a gender and taps finish. It then waits for the SignUpPhoneResult, finds the created
 * user in the backend state by its bound mobile number, and checks the stored fields, the current
 * user and the next screen started. The main looper is idled after every click so that posted work
 * and dialog callbacks run before the next step.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.zalmerio.android.R;
import com.zalmerio.android.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.http.BackendState;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.auth.SignUpPhoneResult;
import core.app.config.AppConfig;

/**
 * A new phone account's sign-up profile: name, birthday and gender are sent with the phone's
 * password, the server makes the account, it becomes the signed-in user and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthCompleteActivityTest {

    /**
     * Empty BaseActivity subclass that gives AppConfig.startRegister a real activity; its shadow
     * records the intent that call starts.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void signUpMakesThePhoneAccount() throws Exception {
        // Fresco state is per process, so it is initialised only if an earlier test has not done
        // it. nativeLibraryDir is set to the existing cache path before the call.
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        TestBackend server = new TestBackend();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The account string joins prefix and number with a hyphen; the assertions below expect
        // the backend to store "44" as phonePrefix and "7700900555" as the bound mobile number.
        AuthUser authUser = new AuthUser("44-7700900555", LoginType.MOBILE);
        authUser.setAccountPwd("secret1");
        AppConfig.startRegister(host, authUser);
        // startRegister does not build the screen itself, so the host's shadow hands back the
        // intent it fired and the screen is built from that intent with its extras.
        AuthCompleteActivity screen = Robolectric.buildActivity(AuthCompleteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        ((EditText) screen.findViewById(R.id.id_nickname_et)).setText("Noor");
        screen.findViewById(R.id.id_birthdayset_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, so 4 is the fifth month.
        picker.updateDate(2000, 4, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.id_gender_female_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.id_finish_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // await blocks until the backend has answered with a SignUpPhoneResult and returns it; its
        // flag reports whether the server accepted the sign-up.
        assertTrue(server.await(SignUpPhoneResult.class).getFlag());
        // Idled again so that the screen's main-thread handling of the result runs first; the
        // checks on the current user and the next activity depend on it.
        shadowOf(Looper.getMainLooper()).idle();

        BackendState.User made = null;
        // Users are keyed by a uid the test does not know, so the new account is found by its
        // bound mobile number. If nothing matches, made stays null and the next assertion throws.
        for (BackendState.User each : server.backend.state.users.values()) {
            if ("7700900555".equals(each.bound.get(LoginType.MOBILE.value()))) {
                made = each;
            }
        }
        assertEquals("Noor", made.name);
        assertEquals("44", made.phonePrefix);
        assertEquals("secret1", made.passwords.get(LoginType.MOBILE.value()));
        // Tapping the female option is expected to store gender 2.
        assertEquals(2, made.gender);
        assertEquals(made.uid, CurrentUserProvider.getCurrentUser().getUid());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
