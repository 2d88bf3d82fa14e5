/*
 * Checks how AccountSecurityLevel grades the accounts recorded through AccountBindManager and how
 * AccountSecurityLevelView shows that grade. With nothing bound the level is LOW; Facebook plus a
 * phone with a password gives MIDDLE, and adding an e-mail on top gives HIGH. The view is inflated
 * from its layout binding, and after setupSecurityLevel it must show the medium label in its
 * second child, in a fixed text colour, and be visible.
 */
package base.auth.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import base.auth.bind.AccountBindManager;
import base.biz.account.view.AccountSecurityLevelView;
import lib.basement.databinding.IncludeAccountSecurityLevelBinding;
import base.sys.app.AppInfoUtils;

/** The account's security level from the bound accounts, and the view that shows it. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityLevelTest {

    @Test
    public void levelRisesWithTheBoundAccounts() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // Nothing has been saved yet in this test, so the lowest level is expected.
        assertEquals(AccountSecurityLevel.LOW, AccountSecurityLevel.getAccountSecurityLevel());

        AccountBindManager.saveBindAccount(LoginType.Facebook, "fb-1");
        AccountBindManager.saveBindAccount(LoginType.MOBILE, "5550100");
        AccountBindManager.saveBindPassword(LoginType.MOBILE, "secret", true);
        // Facebook and a phone with a password, no e-mail: 65
        assertEquals(AccountSecurityLevel.MIDDLE, AccountSecurityLevel.getAccountSecurityLevel());

        AccountBindManager.saveBindAccount(LoginType.EMAIL, "a@example.com");
        // Only the e-mail is added here; the Facebook and phone bindings saved above still count.
        assertEquals(AccountSecurityLevel.HIGH, AccountSecurityLevel.getAccountSecurityLevel());
    }

    @Test
    public void theLevelViewShowsTheLevel() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // A phone with a password and nothing else is enough for the Medium label checked below.
        AccountBindManager.saveBindAccount(LoginType.MOBILE, "5550100");
        AccountBindManager.saveBindPassword(LoginType.MOBILE, "secret", true);
        AccountSecurityLevelView view = IncludeAccountSecurityLevelBinding
                .inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).getRoot();
        view.setupSecurityLevel();

        // The label is read as child 1 of the view, so moving the TextView within the layout
        // breaks this lookup.
        TextView text = (TextView) view.getChildAt(1);
        assertEquals("Security level : Medium", text.getText().toString());
        assertEquals(0xFFFF9500, text.getCurrentTextColor());
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
