/*
 * Runs ExchangeActivity under Robolectric against a TestBackend, whose per-user state each test
 * sets before building the activity. Each test waits for the matching handler result and then
 * idles the main looper, so the activity's callbacks have run before anything is asserted. The
 * tests cover a full exchange, with the balance checked on screen and in server state. They also
 * cover the pay-password check, the two hint dialogs shown when no pay password exists, and the
 * cash-out way sheet. pickFirst and enterPayPassword wrap the grid tap and the password dialog
 * that several tests share. Each tap first moves the shadow clock past ClickUtil's memory of
 * earlier taps, which would otherwise swallow it.
 */
package com.lanvalix.md.income;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.binding.ui.PayoneerBindingActivity;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.library.mobile.PhoneAuthVcodeVerifyActivity;
import base.auth.model.LoginType;
import base.biz.account.ui.AccountInfoShowActivity;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondExchangeConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondExchangeHandler;
import base.okhttp.api.secure.biz.handler.PayPwdVerifyHandler;
import backend.http.BackendState.User;
import backend.http.HttpBackend;

/** Diamonds are exchanged for coins on the server; the cash-out way sheet opens the chosen way's account page. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {
    /**
     * A new server for each test, made in setUp and stopped in tearDown, so each test starts from
     * fresh backend state.
     */
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // Fresco can be initialized only once per JVM, so this guard lets later tests in the same
        // run skip it; the application's nativeLibraryDir is pointed at its existing cache
        // directory first.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedExchangeIsConfirmedAndTheBalanceFollows() throws Exception {
        // State is seeded before buildActivity, because the activity's launch requests read it.
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        me.diamond = 1500;
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // The config result must arrive before the looper is idled, or the grid and the balance
        // text would still be empty when checked.
        server.await(DiamondExchangeConfigHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView balance = activity.findViewById(R.id.id_diamond_num_tv);
        assertEquals("1500", balance.getText().toString());

        GridView grid = activity.findViewById(R.id.id_grid_view);
        // The config served by the backend yields three exchange entries.
        assertEquals(3, grid.getAdapter().getCount());
        // The guard's last click may come from an earlier test's clock: move past it.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        // One more second on top of the loop puts the tap clearly past the guard's window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        grid.performItemClick(null, 1, 1); // 1000 diamonds for 1050 coins
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // No pay password: the phone hint (773) offers to set one; cancel goes on without it.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After the hint is cancelled, the newest dialog is the exchange's confirmation.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The exchange request must finish before idling so that the balance update has been
        // posted to the main thread.
        server.await(DiamondExchangeHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // 1500 − 1000 = 500 on screen, and the same in the server's user, which was credited 1050
        // coins.
        assertEquals("500", balance.getText().toString());
        assertEquals(500, me.diamond);
        assertEquals(1050, me.coin);
    }

    @Test
    public void aSetPayPasswordIsAskedBeforeTheExchange() throws Exception {
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        me.diamond = 1500;
        // With a pay password stored on the server, the flow asks for it instead of showing the
        // no-password hints.
        me.payPassword = "123456";
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        server.await(DiamondExchangeConfigHandler.Result.class);
        // Waits until the client has learned that a pay password is set; before that, the tap
        // below would take the hint path instead.
        TestBackend.awaitTrue(AccountBindManager::isPayPasswordSet);
        pickFirst(activity);
        // Deliberately wrong: it must be refused with a toast, and no AlertDialog confirmation may
        // follow.
        enterPayPassword(activity, "000000");
        server.await(PayPwdVerifyHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wrong security password", TestBackend.lastToast());
        // Passes when the latest dialog is missing or is not an AlertDialog, that is, when no
        // confirmation was opened.
        assertEquals(null, ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);

        // A second attempt with the stored password must reach the exchange's confirmation dialog.
        pickFirst(activity);
        enterPayPassword(activity, "123456");
        server.await(PayPwdVerifyHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ShadowDialog.getLatestDialog() instanceof AlertDialog); // the exchange's confirmation
    }

    @Test
    public void withoutPasswordNorPhoneTheHintsLeadToTheAccountScreen() throws Exception {
        // The default user has neither a pay password nor a bound phone, so both hint dialogs
        // appear in turn.
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        server.await(DiamondExchangeConfigHandler.Result.class);
        pickFirst(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // verify the phone
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // no phone: bind one
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountInfoShowActivity.class.getName(), next.getComponent().getClassName());
        // The account screen is told, through the "source" extra, that it was opened because no
        // phone is bound; -1 marks a missing extra.
        assertEquals(AccountInfoShowActivity.Source.NOT_BOUND_PHONE.value(), next.getIntExtra("source", -1));
    }

    @Test
    public void withoutPasswordABoundPhoneGetsTheCodeToSetOne() throws Exception {
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        // Binding a mobile number with a prefix makes the hint send a verification code instead of
        // asking for a phone to be bound.
        me.bound.put(LoginType.MOBILE.value(), "5550100");
        me.phonePrefix = "1";
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        server.await(DiamondExchangeConfigHandler.Result.class);
        // the phone's prefix is saved just after it
        TestBackend.awaitTrue(() -> AccountBindManager.isBound(LoginType.MOBILE) && !AccountBindManager.getMobileAreaCode().isEmpty());
        pickFirst(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // verify the phone
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Verifying opens the code screen for the bound number, tagged so that it goes on to set
        // the security password.
        assertEquals(PhoneAuthVcodeVerifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5550100", next.getStringExtra("num"));
        assertEquals(PhoneAuthTag.PHONE_AUTH_SECURITY_PASSWORD.value(), next.getIntExtra("PHONE_AUTH_TAG", 0));
    }

    /** Taps the first exchange, past the shared fast-click guard. */
    private static void pickFirst(ExchangeActivity activity) {
        // The same clock advance as in the first test, so that this tap is not dropped as too fast
        // after an earlier one.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((GridView) activity.findViewById(R.id.id_grid_view)).performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterPayPassword(ExchangeActivity activity, String password) {
        // The password dialog is a child fragment tagged "PasswordVerify" inside the
        // "PswSecurityManager" fragment; if either is not showing, this lookup throws a
        // NullPointerException.
        android.app.Dialog dialog = ((base.widget.dialog.core.BaseDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PswSecurityManager").getChildFragmentManager()
                .findFragmentByTag("PasswordVerify")).getDialog();
        ((TextView) dialog.findViewById(R.id.id_input_edit_text)).setText(password);
        // Confirming sends the verify request; callers then await PayPwdVerifyHandler's result
        // before checking what follows.
        dialog.findViewById(R.id.id_confirm_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wayPickedInTheSheetOpensItsAccountPage() {
        // The "flag_cashout_way" extra preselects the bank way when the sheet opens.
        Intent intent = new Intent().putExtra("flag_cashout_way", CashOutWay.BANK);
        CashOutWayPeekDialog sheet = Robolectric.buildActivity(CashOutWayPeekDialog.class, intent).setup().get();
        assertEquals(true, sheet.findViewById(R.id.id_way_bank_ll).isSelected());

        // Tapping another way starts that way's binding activity and finishes the sheet.
        sheet.findViewById(R.id.id_way_payoneer_ll).performClick();
        Intent next = Shadows.shadowOf(sheet).getNextStartedActivity();
        assertEquals(PayoneerBindingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, sheet.isFinishing());
    }
}
