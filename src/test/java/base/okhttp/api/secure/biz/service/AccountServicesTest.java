/*
 * Runs account services against the backend record of the default user: phone checks, sending and
 * checking verification codes, password reset, login-protection devices, settings switches, the
 * cash-out accounts and the redeem password. Each step calls a service, awaits its handler's
 * Result, and checks both the Result and the User record or the local stores. Steps within a test
 * depend on one another; for example, the reset uses the code the backend stored when the code was
 * requested.
 */
package base.okhttp.api.secure.biz.service;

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
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondUpdateBankInfoHandler;
import base.okhttp.api.secure.biz.handler.DiamondVerifyPwHandle;
import base.okhttp.api.secure.biz.handler.PhoneCheckHandler;
import base.okhttp.api.secure.biz.handler.PhoneResetPwHandler;
import base.okhttp.api.secure.biz.handler.PhoneVcodeCheckHandler;
import base.okhttp.api.secure.biz.handler.PhoneVcodeGetHandler;
import base.auth.bind.AccountBindManager;
import base.okhttp.api.secure.biz.handler.ProtectDeviceListHandler;
import base.okhttp.api.secure.biz.handler.SwitchChangeHandler;
import base.okhttp.api.secure.biz.handler.UserSwitchGetHandler;
import base.sys.notify.SwitchAction;
import base.sys.notify.SwitchStore;
import com.lanvalix.data.user.event.UserEventBus;
import base.okhttp.api.secure.biz.handler.ProtectDeviceRemoveHandler;
import base.okhttp.api.secure.biz.handler.RedeemSetPasswordHandle;

/** Phone checks and password reset, login protection devices, the cash-out account. */
@RunWith(RobolectricTestRunner.class)
public class AccountServicesTest {
    private TestBackend server;
    /**
     * The default user's record in the backend state. Tests write to it to set up server data and
     * read it to see what requests changed.
     */
    private User me;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        me = server.backend.state.user(HttpBackend.DEFAULT_UID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void phoneCheckTellsNewFromRegisteredNumbersAndAResetNeedsTheSentCode() throws Exception {
        BaseApiAssitService.checkPhone("page", "86", "13800000000");
        PhoneCheckHandler.Result check = server.await(PhoneCheckHandler.Result.class);
        // A number not bound to anyone checks as status 3, and the Result echoes the number back.
        assertEquals(3, check.getResultStatus());
        assertEquals("13800000000", check.getNumber());

        // Putting the number into the user's bound map makes the same check answer 2.
        me.bound.put(3, "13800000000");
        BaseApiAssitService.checkPhone("page", "86", "13800000000");
        assertEquals(2, server.await(PhoneCheckHandler.Result.class).getResultStatus());

        // A number containing letters answers status 0.
        BaseApiAssitService.checkPhone("page", "86", "12ab");
        assertEquals(0, server.await(PhoneCheckHandler.Result.class).getResultStatus());

        BaseApiAssitService.phoneVcodeGet("page", "86", "13800000000", false);
        assertEquals(1, server.await(PhoneVcodeGetHandler.Result.class).getStatus());
        // Requesting a code stores it in smsCodes under the country code and number joined by a
        // space. That stored code is read here to build the right and wrong attempts.
        String sent = server.backend.state.smsCodes.get("86 13800000000");
        // Prefixing "x" makes a wrong code. The check fails, then the real code passes and its
        // Result returns the code.
        BaseApiAssitService.phoneVcodeCheck("page", "86", "13800000000", "x" + sent, false);
        assertFalse(server.await(PhoneVcodeCheckHandler.Result.class).getFlag());
        BaseApiAssitService.phoneVcodeCheck("page", "86", "13800000000", sent, false);
        PhoneVcodeCheckHandler.Result checked = server.await(PhoneVcodeCheckHandler.Result.class);
        assertTrue(checked.getFlag());
        assertEquals(sent, checked.getVerificationCode());
        // The reset follows the same rule: the altered code is refused and the sent one accepted.
        BaseApiAssitService.resetPassword("page", "86", "13800000000", "secret", "x" + sent);
        assertFalse(server.await(PhoneResetPwHandler.Result.class).getFlag());
        BaseApiAssitService.resetPassword("page", "86", "13800000000", "secret", sent);
        assertTrue(server.await(PhoneResetPwHandler.Result.class).getFlag());
        // After a successful reset, the same number checks as 1 instead of the earlier 2.
        BaseApiAssitService.checkPhone("page", "86", "13800000000");
        assertEquals(1, server.await(PhoneCheckHandler.Result.class).getResultStatus());
    }

    @Test
    public void trustedDevicesAreListedAndRemovedOnce() throws Exception {
        // d1 has a name and a login time. d2 has an empty name and is expected to be left out of
        // the list.
        me.protectDevices.put("d1", "Pixel");
        me.protectDevices.put("d2", "");
        me.protectDeviceTimes.put("d1", 1700000000000L);
        ApiSettingService.fetchProtectDevices("page");
        ProtectDeviceListHandler.Result list = server.await(ProtectDeviceListHandler.Result.class);
        // the unnamed record of another device is dropped
        assertEquals(1, list.getProtectDeviceModels().size());
        assertEquals("Pixel", list.getProtectDeviceModels().get(0).deviceName);
        assertEquals(1700000000000L, list.getProtectDeviceModels().get(0).deviceLoginTime);

        // The first removal of d1 succeeds and echoes its id. The second fails because the device
        // is already gone.
        ApiSettingService.removeProtectDevice("page", "d1");
        ProtectDeviceRemoveHandler.Result removed = server.await(ProtectDeviceRemoveHandler.Result.class);
        assertTrue(removed.getFlag());
        assertEquals("d1", removed.getDid());
        ApiSettingService.removeProtectDevice("page", "d1");
        assertFalse(server.await(ProtectDeviceRemoveHandler.Result.class).getFlag());
    }

    @Test
    public void switchesAreSetOnTheServerAndFetchedBack() throws Exception {
        // Turning on LOGIN_PROTECT is expected to set both the backend flag and the local
        // AccountBindManager state.
        ApiSettingService.updateSwitch("page", SwitchAction.LOGIN_PROTECT, true);
        assertTrue(server.await(SwitchChangeHandler.Result.class).getFlag());
        assertTrue(me.loginProtect);
        assertTrue(AccountBindManager.isLoginProtectionOpen());

        // For INVISIBLE, the test awaits the switch Result and then a UserEventBus post before it
        // reads SwitchStore.
        ApiSettingService.updateSwitch("page", SwitchAction.INVISIBLE, true);
        server.await(SwitchChangeHandler.Result.class);
        server.await(UserEventBus.class);
        assertTrue(SwitchStore.isSwitchOn(SwitchAction.INVISIBLE));

        // a switch the server lists wins; one it leaves out keeps its stored value
        me.switches.remove("invisible");
        // A stored value of 2 for sound is expected to read as off in SwitchStore.
        me.switches.put("sound", 2);
        BaseApiAssitService.getUserSwitches("page");
        server.await(UserSwitchGetHandler.Result.class);
        assertFalse(SwitchStore.isSwitchOn(SwitchAction.SOUND));
        assertTrue(SwitchStore.isSwitchOn(SwitchAction.INVISIBLE));
    }

    @Test
    public void cashOutAccountsAndTheRedeemPassword() throws Exception {
        // The bank account number ends up in the user's bankInfo under "account"; the Gpay account
        // goes to gpayInfo the same way.
        ApiExchangeService.updateBankInfo("page", "Ann", "6222", "Bank", "");
        assertTrue(server.await(DiamondUpdateBankInfoHandler.Result.class).getFlag());
        assertEquals("6222", me.bankInfo.get("account"));
        ApiExchangeService.updateGpayInfo("page", "Ann", "ann@pay");
        assertTrue(server.await(DiamondUpdateBankInfoHandler.Result.class).getFlag());
        assertEquals("ann@pay", me.gpayInfo.get("account"));

        // A three-digit password is refused and a six-digit one accepted. Verification then fails
        // for any other value and passes for the one that was set.
        ApiExchangeService.setRedeemPassword("page", "123");
        assertFalse(server.await(RedeemSetPasswordHandle.Result.class).getFlag());
        ApiExchangeService.setRedeemPassword("page", "123456");
        assertTrue(server.await(RedeemSetPasswordHandle.Result.class).getFlag());
        ApiExchangeService.verifyRedeemPassword("page", "654321");
        assertFalse(server.await(DiamondVerifyPwHandle.Result.class).getFlag());
        ApiExchangeService.verifyRedeemPassword("page", "123456");
        assertTrue(server.await(DiamondVerifyPwHandle.Result.class).getFlag());
    }
}
