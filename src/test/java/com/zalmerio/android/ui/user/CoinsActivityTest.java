/*
 * Tests the coins screen and the exchange it opens, against a TestBackend seeded with user 7
 * holding 600 coins. The locally saved signed-in user has the same id, so the screens load and
 * spend that balance. The first test goes from the coins screen to the exchange and confirms an
 * offer in its dialog. It then checks the coins left on screen and the diamonds on the backend
 * user. The second test checks that a full stop and restart of the coins screen keeps the balance
 * it has already shown.
 */
package com.zalmerio.android.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class CoinsActivityTest {
    @Test
    public void theCoinsOpenTheExchangeWhereAnOfferGivesItsCoinsForDiamonds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(7);
            // The starting balance of 600 is what both screens are expected to show before any
            // exchange.
            me.coin = 600;
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            CoinsActivity coins = Robolectric.buildActivity(CoinsActivity.class,
                    CoinsActivity.newIntent(app, "", "")).setup().get();
            TestBackend.awaitTrue(() -> "600".contentEquals(coins.mCoinsTotal.getText()));
            coins.findViewById(R.id.btn_my_coins_exchange).performClick();
            ShadowLooper.idleMainLooper();
            Intent exchangeScreen = shadowOf(coins).getNextStartedActivity();
            assertEquals(ExchangeActivity.class.getName(), exchangeScreen.getComponent().getClassName());

            ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, exchangeScreen).setup().get();
            // Polls until the three offers from the backend are bound as rows.
            TestBackend.awaitTrue(() -> exchange.mExchangeRv.getChildCount() == 3);
            // The second offer is taken; its cost and diamond amount are what the two final checks
            // rest on.
            exchange.mExchangeRv.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            // The click asks for confirmation in an AppCompat alert dialog, and its positive
            // button sends the exchange.
            androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            // 600 coins minus the second offer's 500 leaves 100 on screen, and the backend user
            // then holds 55 diamonds.
            TestBackend.awaitTrue(() -> "100".contentEquals(exchange.mCoinsCountTv.getText()));
            assertEquals(55, me.diamond);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aReturnToTheCoinsKeepsTheLoadedBalance() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            backend.backend.state.user(7).coin = 600;
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            ActivityController<CoinsActivity> screen = Robolectric.buildActivity(CoinsActivity.class,
                    CoinsActivity.newIntent(app, "5", "500")).setup();
            TestBackend.awaitTrue(() -> "600".contentEquals(screen.get().mCoinsTotal.getText()));
            // Runs the whole pause, stop, restart, start and resume cycle synchronously. The check
            // below does not wait, so the 600 must still be in the view at once, with no reload.
            screen.pause().stop().restart().start().resume();
            assertEquals("600", screen.get().mCoinsTotal.getText().toString());
        } finally {
            backend.stop();
        }
    }
}
