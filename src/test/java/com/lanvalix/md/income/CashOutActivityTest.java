/*
 * Tests a cash-out refused by the server because the user has no bound phone. The user has
 * diamonds, an e-wallet account and one bound sign-in; the first grid option is picked, the pay
 * password prompt is passed over and the request is confirmed. The server refuses it with error
 * 2003, the diamonds stay, and the app opens the account screen with a toast. That screen shows
 * which sign-ins are linked, and tapping the phone row starts phone binding in bind mode.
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

import base.auth.library.mobile.PhoneAuthNumCheckActivity;
import base.biz.account.ui.AccountInfoShowActivity;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.account.AccountInfoGetResult;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler;
import backend.http.BackendState.User;
import backend.http.HttpBackend;

/** A cash-out the server refuses for want of a bound phone opens the account screen, which shows the bound sign-ins and binds a phone. */
@RunWith(RobolectricTestRunner.class)
public class CashOutActivityTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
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
    public void cashOutWithoutPhoneLeadsToTheAccountScreen() throws Exception {
        User me = server.backend.state.user(HttpBackend.DEFAULT_UID);
        // Enough diamonds and an e-wallet account, so the only thing missing for the cash-out is a
        // bound phone.
        me.diamond = 5000;
        me.gpayInfo.put("account", "ann@pay");
        me.bound.put(5, "fb-ann"); // Facebook
        // The grid of cash-out options is filled from the config result, so the test waits for it
        // before clicking.
        CashOutActivity activity = Robolectric.buildActivity(CashOutActivity.class).setup().get();
        server.await(DiamondDrawcashConfigHandler.Result.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Moves the clock past the double-tap guard, plus one more second, so the grid click
        // counts.
        while (ClickUtil.isClickTooFast(ClickUtil.class, 0)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((GridView) activity.findViewById(R.id.id_grid_view)).performItemClick(null, 0, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // no pay password: go on
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server refuses the cash-out with error code 2003.
        assertEquals(2003, server.await(DiamondDrawcashHandler.Result.class).getErrorCode());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A refused cash-out leaves the diamond balance untouched.
        assertEquals(5000, me.diamond);

        // The refusal makes the app start the account info screen, which the test builds from the
        // recorded intent.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountInfoShowActivity.class.getName(), next.getComponent().getClassName());
        AccountInfoShowActivity account = Robolectric.buildActivity(AccountInfoShowActivity.class, next).setup().get();
        assertEquals("Bind a phone number to your account first", TestBackend.lastToast());
        // The account screen loads the account info, then shows Facebook as linked and the phone
        // as not linked.
        server.await(AccountInfoGetResult.class);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Linked", ((TextView) account.findViewById(R.id.id_bind_status_fb_tv)).getText().toString());
        assertEquals("Not linked", ((TextView) account.findViewById(R.id.id_bind_status_phone_tv)).getText().toString());

        account.findViewById(R.id.id_phone_bind_ll).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Tapping the phone row starts phone binding.
        Intent bind = Shadows.shadowOf(account).getNextStartedActivity();
        assertEquals(PhoneAuthNumCheckActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(5, bind.getIntExtra("PHONE_AUTH_TAG", 0)); // PHONE_AUTH_BIND
    }
}
