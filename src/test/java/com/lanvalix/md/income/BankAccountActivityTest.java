/*
 * Tests both cash-out account screens against the test backend. The bank screen loads the saved
 * account, turns save on only after a field changes, asks before leaving with unsaved edits and
 * saves on the server when save is tapped. The e-wallet screen saves a name and account the same
 * way. Both tests wait for the screen's info request before reading or typing, and treat the
 * activity finishing as the sign that the save went through.
 */
package com.lanvalix.md.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondGetBankInfoHandler;
import base.okhttp.api.secure.biz.handler.DiamondGetGpayInfoHandler;
import backend.http.BackendState.User;
import backend.http.HttpBackend;

/** The cash-out accounts: the bank and the e-wallet account are loaded, edited and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountActivityTest {
    private TestBackend server;
    /**
     * The default backend user, whose bank and e-wallet info the screens load and save.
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

    /**
     * Sets a field's text directly, as typing would.
     */
    private static void type(BankAccountActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void bankAccountIsSavedOnlyWhenChangedAndLeavingAsksFirst() throws Exception {
        // Seeds the server with a full bank account, so the screen loads it with account "123".
        me.bankInfo.put("holder", "Ann");
        me.bankInfo.put("account", "123");
        me.bankInfo.put("bankName", "First");
        me.bankInfo.put("extraInfo", "");
        BankAccountActivity activity = Robolectric.buildActivity(BankAccountActivity.class).setup().get();
        server.await(DiamondGetBankInfoHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView save = activity.findViewById(R.id.id_tb_action_save);
        assertEquals("123", ((TextView) activity.findViewById(R.id.edit_bank_account)).getText().toString());
        // Save stays off while the fields match what was loaded.
        assertFalse(save.isEnabled());

        type(activity, R.id.edit_bank_account, "456");
        assertTrue(save.isEnabled());
        // Back with an unsaved edit opens a confirmation, and its negative button keeps the screen
        // open.
        activity.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        save.performClick();
        // The screen finishes only after the save request is answered, so the test polls for it.
        TestBackend.awaitTrue(activity::isFinishing);
        assertEquals("456", me.bankInfo.get("account"));
    }

    @Test
    public void eWalletAccountIsSaved() throws Exception {
        // The e-wallet screen loads its info first; the fields are filled only after that result
        // is handled.
        BankTrAccountActivity activity = Robolectric.buildActivity(BankTrAccountActivity.class).setup().get();
        server.await(DiamondGetGpayInfoHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.edit_name)).setText("Ann");
        ((TextView) activity.findViewById(R.id.edit_gpay_account)).setText("0812");
        activity.findViewById(R.id.id_tb_action_save).performClick();
        TestBackend.awaitTrue(activity::isFinishing);
        // The server stores the typed e-wallet account.
        assertEquals("0812", me.gpayInfo.get("account"));
    }
}
