package base.auth.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.auth.bind.AccountBindManager;
import base.sys.app.AppInfoUtils;

/** The account's security level from the bound accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityLevelTest {

    @Test
    public void levelRisesWithTheBoundAccounts() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        assertEquals(AccountSecurityLevel.LOW, AccountSecurityLevel.getAccountSecurityLevel());

        AccountBindManager.saveBindAccount(LoginType.Facebook, "fb-1");
        AccountBindManager.saveBindAccount(LoginType.MOBILE, "5550100");
        AccountBindManager.saveBindPassword(LoginType.MOBILE, "secret", true);
        // Facebook and a phone with a password, no e-mail: 65
        assertEquals(AccountSecurityLevel.MIDDLE, AccountSecurityLevel.getAccountSecurityLevel());

        AccountBindManager.saveBindAccount(LoginType.EMAIL, "a@example.com");
        assertEquals(AccountSecurityLevel.HIGH, AccountSecurityLevel.getAccountSecurityLevel());
    }
}
