/*
 * Each test starts a fresh TestBackend with nobody signed in, so requests act on
 * HttpBackend.DEFAULT_UID, and its User record is read straight from the backend state as me. A
 * test edits that state, calls an API function, then awaits the posted result by type; each await
 * takes the oldest result of that type not taken yet.
 */
package base.okhttp.api.secure.biz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.http.BackendState.User;
import backend.http.HttpBackend;
import base.auth.bind.AccountBindManager;
import base.auth.model.LoginType;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.handler.PayPwdSetHandler;
import base.okhttp.api.secure.biz.handler.PayPwdVerifyHandler;

/** Binding and unbinding accounts, the account list, the pay password. */
@RunWith(RobolectricTestRunner.class)
public class ApiBizAccountTest {
    private TestBackend server;
    /**
     * The live backend record, so edits here change what the server sees, and the assertions see
     * the server's changes.
     */
    private User me;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        me = server.backend.state.user(HttpBackend.DEFAULT_UID);
    }

    /**
     * Stopping unregisters the result subscriber and the server, so results and state don't carry
     * into the next test.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBoundPhoneIsKeptAndTheAccountListFetchedAgain() throws Exception {
        ApiBizAccountBindKt.bindPhoneWithPassword("page", "86", "13800000000", "secret", "1234");
        AccountBindResult bind = server.await(AccountBindResult.class);
        assertTrue(bind.getFlag());
        assertEquals(LoginType.MOBILE, bind.getLoginType());
        // The bound phone is stored under key 3 of the user's bound map and also in the local bind
        // record.
        assertEquals("13800000000", me.bound.get(3));
        assertEquals("13800000000", AccountBindManager.getBindAccount(LoginType.MOBILE));

        // A bind is followed by a fetch of the account list; waiting for that result lets the area
        // code and the password flag be stored first.
        server.await(AccountInfoGetResult.class);
        assertEquals("86", AccountBindManager.getMobileAreaCode());
        assertTrue(AccountBindManager.hasPassword(LoginType.MOBILE));
    }

    @Test
    public void bindingRulesAnswerWithErrors() throws Exception {
        // User 7 already has account fb7 bound, so binding it to the default user is refused with
        // 2006.
        server.backend.state.user(7).bound.put(LoginType.Facebook.value(), "fb7");
        ApiBizAccountBindKt.bindAccount("page", "fb7", LoginType.Facebook);
        assertEquals(2006, server.await(AccountBindResult.class).getErrorCode());

        // The user has an email and its password but no phone, so unbinding the email is refused
        // with UNBIND_PHONE_BEFORE.
        me.bound.put(LoginType.EMAIL.value(), "me@mail");
        me.passwords.put(LoginType.EMAIL.value(), "pw");
        ApiBizAccountBindKt.unbindEmail("page", "me@mail", "pw");
        AccountUnBindResult unbind = server.await(AccountUnBindResult.class);
        assertFalse(unbind.getFlag());
        assertEquals(RestApiError.UNBIND_PHONE_BEFORE.getErrorCode(), unbind.getErrorCode());

        me.bound.put(LoginType.MOBILE.value(), "13800000000");
        // Seeding the local record first means isBound returning false shows the successful unbind
        // removed it.
        AccountBindManager.saveBindAccount(LoginType.EMAIL, "me@mail");
        ApiBizAccountBindKt.unbindEmail("page", "me@mail", "pw");
        assertTrue(server.await(AccountUnBindResult.class).getFlag());
        assertFalse(AccountBindManager.isBound(LoginType.EMAIL));
    }

    @Test
    public void anUpdatedEmailShowsInTheAccountList() throws Exception {
        // Login protection set on the server record shows up locally after the account list is
        // fetched.
        me.loginProtect = true;
        ApiBizAccountInfoKt.updateEmail("page", "new@mail", "pw2");
        assertTrue(server.await(AccountEmailUpdateResult.class).getFlag());

        ApiBizAccountInfoKt.fetchAccountInfos("page");
        assertTrue(server.await(AccountInfoGetResult.class).isSenderEqualTo("page"));
        assertEquals("new@mail", AccountBindManager.getBindAccount(LoginType.EMAIL));
        assertTrue(AccountBindManager.isLoginProtectionOpen());
    }

    @Test
    public void requestsSpeakForTheSignedInUser() throws Exception {
        // Signing in uid 5 sends the pay password to user 5, and the default user's stays null.
        UserInfo user = new UserInfo();
        user.setUid(5);
        CurrentUserProvider.save(user);
        ApiBizAccountPayPwd.setPayPwd("page", "654321");
        server.await(PayPwdSetHandler.Result.class);
        assertEquals("654321", server.backend.state.user(5).payPassword);
        assertEquals(null, me.payPassword);
    }

    @Test
    public void thePayPasswordIsSixDigitsAndVerifiedAgainstTheSetOne() throws Exception {
        // Five digits are refused with 4001. Verifying needs the password set earlier: 111111 gets
        // 4003, and 123456 passes.
        ApiBizAccountPayPwd.setPayPwd("page", "12345");
        assertEquals(4001, server.await(PayPwdSetHandler.Result.class).getErrorCode());
        ApiBizAccountPayPwd.setPayPwd("page", "123456");
        assertTrue(server.await(PayPwdSetHandler.Result.class).getFlag());

        ApiBizAccountPayPwd.verifyPayPwd("page", "111111");
        assertEquals(4003, server.await(PayPwdVerifyHandler.Result.class).getErrorCode());
        ApiBizAccountPayPwd.verifyPayPwd("page", "123456");
        assertTrue(server.await(PayPwdVerifyHandler.Result.class).getFlag());
    }
}
