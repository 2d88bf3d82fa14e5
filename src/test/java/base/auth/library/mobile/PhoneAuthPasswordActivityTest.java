/*
 * Runs phone sign-in from the number check to the main screen against a TestBackend seeded with
 * one user who has a bound phone and a password. The area code is picked on the area list screen
 * and handed back to the number screen as an activity result. The number check reply leads to the
 * password screen, which is tried first with a wrong password and then with the right one. After
 * the right password the user must appear in three places: CurrentUserProvider, UserPref and a new
 * AccountDataManager.
 */
package base.auth.library.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import base.auth.library.mobile.model.PhoneArea;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.auth.SignInPhonePwResult;
import base.okhttp.api.secure.biz.handler.PhoneCheckHandler;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.ui.main.MainActivity;

import core.app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Phone sign-in: the number is checked and, as it has a password, the password screen opens; a wrong one is refused and signs nobody in; the right one signs
 * the phone's owner in, keeps them as the signed-in user (UserPref's session, the old screens' store) and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAuthPasswordActivityTest {

    /**
     * Empty BaseActivity that gives AppConfig.navigatePhoneAuth an activity to start from;
     * PhoneAuthVcodeVerifyActivityTest reuses it.
     */
    public static class Host extends base.widget.activity.BaseActivity {
    }

    @Test
    public void theRightPasswordSignsTheOwnerIn() throws Exception {
        TestBackend server = new TestBackend();
        BackendState.User owner = server.backend.state.user(77);
        owner.name = "Mia";
        // This prefix must come back as the "code" extra once United Kingdom is chosen from the
        // area list.
        owner.phonePrefix = "44";
        // The number bound under key 3 and the password under the same key are what the typed
        // number and password must match.
        owner.bound.put(3, "7700900123");
        owner.passwords.put(3, "secret1");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppConfig.navigatePhoneAuth(host, PhoneAuthTag.PHONE_AUTH_LOGIN);
        PhoneAuthNumCheckActivity numCheck = Robolectric.buildActivity(PhoneAuthNumCheckActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        numCheck.findViewById(app.res.IdRes2.id_phone_area_code_ll).performClick();
        Intent areaIntent = shadowOf(numCheck).getNextStartedActivity();
        PhoneAuthAreaSelectActivity areas = Robolectric.buildActivity(PhoneAuthAreaSelectActivity.class, areaIntent).setup().get();
        ListView areaList = areas.findViewById(app.res.IdRes2.id_phone_area_lv);
        // The list adapter is not there at once. This polls up to 100 times, 20 ms apart (about
        // two seconds), idling the main looper each time until an adapter is set.
        for (int i = 0; i < 100 && areaList.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Keeps the index of the last entry whose text starts with United Kingdom; if no entry
        // matches, uk stays -1.
        int uk = -1;
        for (int i = 0; i < areaList.getAdapter().getCount(); i++) {
            if (((PhoneArea) areaList.getAdapter().getItem(i)).getShowText().startsWith("United Kingdom")) {
                uk = i;
            }
        }
        areaList.performItemClick(null, uk, uk);
        // Results do not pass between hand-built activities, so the area screen's result intent is
        // handed to the number screen by hand.
        shadowOf(numCheck).receiveResult(areaIntent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        numCheck.phoneNumberEt.setText("7700900123");
        numCheck.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The check reply must arrive before the next started activity is read, because the
        // password screen is started in response to it.
        server.await(PhoneCheckHandler.Result.class);
        Intent intent = shadowOf(numCheck).getNextStartedActivity();
        assertEquals("44", intent.getStringExtra("code"));
        ActivityController<PhoneAuthPasswordActivity> controller = Robolectric.buildActivity(PhoneAuthPasswordActivity.class, intent).setup();
        PhoneAuthPasswordActivity screen = controller.get();

        screen.passwordEt.setText("wrong-1");
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SignInPhonePwResult refused = server.await(SignInPhonePwResult.class);
        assertFalse(refused.getFlag());
        // A wrong password must be refused with the password error code, not with some other
        // failure.
        assertEquals(RestApiError.PHONE_LOGIN_PASSWORD_ERROR.getErrorCode(), refused.getErrorCode());
        // After the refusal, neither the current user store nor UserPref may hold a session.
        assertNull(CurrentUserProvider.getCurrentUser());
        assertFalse(UserPref.isLogined());

        screen.passwordEt.setText("secret1");
        screen.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.await(SignInPhonePwResult.class).getFlag());
        // A second idle lets the screen act on the successful reply before the stores and the
        // started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(77, CurrentUserProvider.getCurrentUser().getUid());
        assertEquals("Mia", CurrentUserProvider.getCurrentUser().getDisplayName());
        // the session outlasts a restart: the first screens' check (uid and the reply's secret) says signed in
        assertTrue(UserPref.isLogined());
        assertEquals(77, UserPref.getUID());
        // the old screens' store keeps the same user and session
        AccountDataManager old = new AccountDataManager(RuntimeEnvironment.getApplication());
        assertEquals("Mia", old.getUser().getNickname());
        assertTrue(old.isLoggedIn() && old.getUser().getUserId() == 77);
        // The main screen must be started, and the password screen must finish behind it.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        server.stop();
    }
}
