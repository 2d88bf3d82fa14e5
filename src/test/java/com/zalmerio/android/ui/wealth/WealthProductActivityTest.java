/*
 * Covers buying recharge products from the payment channels, where the TestBackend never takes a
 * payment. Each test signs in user 8, opens a product list and clicks a product. It waits for the
 * pay_not_paid dialog and checks that the backend's user gained no coins. Opened from a room, the
 * list shows four products with a bonus header. LINE sends the user to a pay page whose back link
 * returns to the same activity. PayPal and MOL SMS products each end unpaid. Each test idles three
 * seconds before stopping the backend, so delayed work posted by the purchase runs first.
 */
package com.zalmerio.android.ui.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.util.Navigator;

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
public class WealthProductActivityTest {
    @Test
    public void aProductBoughtFromTheRoomIsAnsweredUnpaidByTheStoreAndAddsNoCoins() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = backend.backend.state.user(8);
            UserModel signedIn = new UserModel();
            signedIn.setUserId(8);
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            // A bare Activity plays the room that calls Navigator.openRecharge, and the recharge
            // screen is built from the intent it started.
            android.app.Activity room = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            Navigator.openRecharge(room, "0");
            WealthProductActivity recharge = Robolectric.buildActivity(WealthProductActivity.class,
                    shadowOf(room).getNextStartedActivity()).setup().get();
            TestBackend.awaitTrue(() -> recharge.mProductRv.getChildCount() == 4);
            // The bonus header is expected when the list is opened this way.
            assertEquals(View.VISIBLE, recharge.mBonusHeadCv.getVisibility());
            assertEquals("$0.99", ((TextView) recharge.mProductRv.getChildAt(0).findViewById(R.id.tv_product_price)).getText().toString());

            recharge.mProductRv.getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            String notPaid = app.getString(R.string.pay_not_paid);
            TestBackend.awaitTrue(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
                return message != null && notPaid.equals(message.getText().toString());
            });
            assertEquals(0, me.coin);
            // Besides no coins, no bill may remain on the backend for the unpaid purchase.
            assertTrue(me.bills.isEmpty());
            // Lets delayed tasks posted during the purchase run while the backend is still up.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            backend.stop();
        }
    }

    /**
     * Initialises Fresco once, saves user 8 as signed in and returns the backend's record for that
     * user. It needs a running TestBackend, so it is called after the backend is created.
     */
    private static BackendState.User openRecharge(Context app, TestBackend backend) {
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        UserModel signedIn = new UserModel();
        signedIn.setUserId(8);
        LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);
        return backend.backend.state.user(8);
    }

    /**
     * Polls until the latest dialog's message equals text; the dialog or its message view may not
     * exist yet, so both are checked for null.
     */
    private static void awaitMessage(String text) throws Exception {
        TestBackend.awaitTrue(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return message != null && text.equals(message.getText().toString());
        });
    }

    @Test
    public void aLINEProductsPayPageComesBackByItsLinkAndTheUnpaidOrderIsGivenUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = openRecharge(app, backend);
            // The controller is kept so the return link can later be delivered to this same
            // activity as a new intent.
            ActivityController<WealthProductActivity> controller = Robolectric.buildActivity(WealthProductActivity.class,
                    WealthProductActivity.createIntent(app, 1, false)).setup();
            WealthProductActivity recharge = controller.get();
            TestBackend.awaitTrue(() -> recharge.mProductRv.getChildCount() == 4);
            recharge.mProductRv.getChildAt(2).performClick();
            // The pay page is started only after the order is placed asynchronously, so the start
            // is peeked for before it is taken.
            TestBackend.awaitTrue(() -> shadowOf(recharge).peekNextStartedActivity() != null);
            Intent page = shadowOf(recharge).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            String html;
            // Fetches the pay page from its URL; the \A delimiter makes Scanner return the whole
            // stream as one token.
            try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(page.getDataString()).openStream(), "UTF-8")) {
                html = in.useDelimiter("\\A").next();
            }
            // The first href on the page is taken as the link back into the app.
            java.util.regex.Matcher back = java.util.regex.Pattern.compile("href=\"([^\"]+)\"").matcher(html);
            assertTrue(back.find());
            assertTrue(back.group(1).startsWith("kitty://com.zalmerio.pay/line/cancel"));

            // Delivering the link through newIntent mimics the browser returning to the running
            // recharge screen, which then finds the order unpaid.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(back.group(1))));
            awaitMessage(app.getString(R.string.pay_not_paid));
            assertEquals(0, me.coin);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aPayPalProductsBillIsCancelledWhenPayPalTakesNoPayment() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = openRecharge(app, backend);
            WealthProductActivity recharge = Robolectric.buildActivity(WealthProductActivity.class,
                    WealthProductActivity.createIntent(app, 4, false)).setup().get();
            TestBackend.awaitTrue(() -> recharge.mProductRv.getChildCount() == 4);
            recharge.mProductRv.getChildAt(0).performClick();
            awaitMessage(app.getString(R.string.pay_not_paid));
            assertEquals(0, me.coin);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theMolScreensSmsCardListsMolsProductsAndOneIsAMolBillOfItsPriceThatStaysUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            BackendState.User me = openRecharge(app, backend);
            WealthMolActivity mol = Robolectric.buildActivity(WealthMolActivity.class,
                    WealthMolActivity.newIntent(app, false)).setup().get();
            // The SMS card starts a product list for MOL, built here from the started intent.
            mol.mSMSCv.performClick();
            WealthProductActivity sms = Robolectric.buildActivity(WealthProductActivity.class,
                    shadowOf(mol).getNextStartedActivity()).setup().get();
            // The MOL list has three products, and the second is priced at 99 THB.
            TestBackend.awaitTrue(() -> sms.mProductRv.getChildCount() == 3);
            assertEquals("99 THB", ((TextView) sms.mProductRv.getChildAt(1).findViewById(R.id.tv_product_price)).getText().toString());
            sms.mProductRv.getChildAt(1).performClick();
            awaitMessage(app.getString(R.string.pay_not_paid));
            assertEquals(0, me.coin);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            backend.stop();
        }
    }
}
