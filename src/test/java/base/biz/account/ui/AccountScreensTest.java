/*
 * Opens the account screen against a TestBackend user and follows its rows into the pages for a
 * bound phone, a bound e-mail, login protection and a bound Facebook account. All tests share one
 * setup: a new backend, Fresco initialised once per process, and a user with a phone and a phone
 * password bound. Tests add what their page needs before the account screen loads.
 * openFromAccountScreen waits for the account info reply before tapping a row, and it builds the
 * page from the intent that the tap started.
 */
package base.biz.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.http.BackendState;
import base.auth.library.email.EmailPwdSetActivity;
import base.auth.library.mobile.PhoneAuthVcodeVerifyActivity;
import base.auth.library.mobile.PhoneAuthTag;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.account.AccountEmailUpdateResult;
import base.okhttp.api.secure.biz.account.AccountInfoGetResult;
import base.okhttp.api.secure.biz.handler.ProtectDeviceListHandler;
import base.okhttp.api.secure.biz.handler.SwitchChangeHandler;
import lib.basement.databinding.ActivityAccountLoginProtectBinding;

/** The account screen's rows open the pages of what is bound; each page shows and changes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * A new backend for each test, stopped in tearDown.
     */
    private TestBackend server;
    /**
     * The backend's record of user 1. The pages read from it and write to it, and the tests check
     * its maps after the server replies.
     */
    private BackendState.User me;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // The guard makes the initialisation run once per process; later tests find Fresco already
        // initialised and skip it.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            // nativeLibraryDir is pointed at the app's cache directory before Fresco.initialize
            // runs.
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        me = server.backend.state.user(1);
        me.bound.put(3, "7700900123");
        me.phonePrefix = "44";
        me.passwords.put(3, "phone-secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the account screen once the server's bound accounts are in, taps the row, opens the page it starts. */
    private <T extends Activity> T openFromAccountScreen(int row, Class<T> page) throws Exception {
        AccountInfoShowActivity account = Robolectric.buildActivity(AccountInfoShowActivity.class).setup().get();
        // The account info reply is awaited and the looper idled, so the rows reflect the
        // backend's bindings before one is tapped.
        server.await(AccountInfoGetResult.class);
        shadowOf(Looper.getMainLooper()).idle();
        account.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(account).getNextStartedActivity();
        // Fails at once if the row opened a different page than expected.
        assertEquals(page.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(page, next).setup().get();
    }

    @Test
    public void thePhonePageShowsTheNumberAndResetsItsPasswordByCode() throws Exception {
        AccountBindPhoneShowActivity phone = openFromAccountScreen(R.id.id_phone_bind_ll, AccountBindPhoneShowActivity.class);
        // The number 7700900123 is shown after +44 and two spaces, with its first three and last
        // two digits kept and the five between them starred: 770*****23.
        assertEquals("+44  770*****23", ((TextView) phone.findViewById(R.id.id_bind_account_tv)).getText().toString());
        phone.findViewById(R.id.id_psw_reset_fl).performClick();
        Intent code = shadowOf(phone).getNextStartedActivity();
        assertEquals(PhoneAuthVcodeVerifyActivity.class.getName(), code.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so this passes only if the page
        // sets the reset-password tag.
        assertEquals(PhoneAuthTag.PHONE_AUTH_RESET_PASSWORD.value(), code.getIntExtra("PHONE_AUTH_TAG", 0));
    }

    @Test
    public void theEmailPageSetsTheEmailsPasswordOnTheServer() throws Exception {
        // Key 1 is added before the account screen loads, so its e-mail row leads to the e-mail
        // page.
        me.bound.put(1, "mia@example.org");
        AccountBindEmailShowActivity email = openFromAccountScreen(R.id.id_email_bind_ll, AccountBindEmailShowActivity.class);
        email.findViewById(R.id.id_psw_reset_fl).performClick();
        Intent next = shadowOf(email).getNextStartedActivity();
        assertEquals(EmailPwdSetActivity.class.getName(), next.getComponent().getClassName());

        EmailPwdSetActivity set = Robolectric.buildActivity(EmailPwdSetActivity.class, next).setup().get();
        ((TextView) set.findViewById(R.id.id_password_update_pwd_et)).setText("new-secret");
        ((TextView) set.findViewById(R.id.id_password_update_pwd_confirm_et)).setText("new-secret");
        set.findViewById(R.id.id_password_update_rlv).performClick();
        // The update reply must be successful before the backend's stored password is checked.
        assertTrue(server.await(AccountEmailUpdateResult.class).getFlag());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new-secret", me.passwords.get(1));
        assertTrue(set.isFinishing());
    }

    @Test
    public void loginProtectionListsTheTrustedDevicesAndTurnsOff() throws Exception {
        me.bound.put(5, "fb-42");
        // Login protection starts on with two trusted devices, and the page must list both of
        // them.
        me.loginProtect = true;
        me.protectDevices.put("dev-1", "Pixel");
        me.protectDevices.put("dev-2", "Tablet");
        AccountLoginProtectActivity protect = openFromAccountScreen(R.id.id_login_protect_lv, AccountLoginProtectActivity.class);
        assertTrue(server.await(ProtectDeviceListHandler.Result.class).getFlag());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityAccountLoginProtectBinding binding = protect.getViewBinding();
        // Two items, matching the two protectDevices entries.
        assertEquals(2, binding.idPullRefreshLayout.getRecyclerView().getAdapter().getItemCount());

        binding.idLoginProtectLv.performClick();
        // Tapping the switch row sends a change, and once its reply is awaited the backend's flag
        // must be off.
        server.await(SwitchChangeHandler.Result.class);
        assertFalse(me.loginProtect);
    }

    @Test
    public void unbindingFacebookAsksForTheBoundPhonesCode() throws Exception {
        // Facebook is bound under key 5 beside the phone from setUp, and the unbind must send the
        // user to the code screen for that phone.
        me.bound.put(5, "fb-42");
        AccountSocialBindActivity social = openFromAccountScreen(R.id.id_facebook_bind_ll, AccountSocialBindActivity.class);
        social.findViewById(R.id.id_account_unbind_fl).performClick();
        Intent code = shadowOf(social).getNextStartedActivity();
        assertEquals(PhoneAuthVcodeVerifyActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND.value(), code.getIntExtra("PHONE_AUTH_TAG", 0));
        // num carries the number bound in setUp, without its 44 prefix.
        assertEquals("7700900123", code.getStringExtra("num"));
    }
}
