/*
 * Each test starts a recharge screen from an Intent carrying a JustPay, waits for its goods list
 * to fill, clicks a row and checks what follows: the next activity's intent, a dialog, or the
 * shop's orders, wallet counts and bound codes. setUp starts a TestBackend, connects the socket
 * backend and keeps its PayState, so tests can read and seed shop data directly; tearDown stops
 * the backend. The list helper finds a RecyclerView inside a fragment of a given class and lays it
 * out by hand. The started helper polls for the next started activity, since both outcomes arrive
 * asynchronously.
 */
package com.lanvalix.md.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.pay.activity.CoinGooglePayActivity;
import com.lanvalix.md.pay.activity.CoinPayTypeListActivity;
import com.lanvalix.md.pay.activity.CoinThirdPartyActivity;
import com.lanvalix.md.pay.fragment.GooglePayCoinFragment;
import com.lanvalix.md.pay.fragment.PayTypeListFragment;
import com.lanvalix.md.pay.fragment.SilverCoinFragment;
import com.lanvalix.md.pay.fragment.ThirdPartyCoinFragment;
import com.lanvalix.md.pay.fragment.InviteCode.EnterDialogFragment;
import com.lanvalix.md.pay.utils.JustPay;
import com.lanvalix.webpay.ui.ThirdPartyPayWebActivity;
import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.socket.PayState;
import base.okhttp.api.TestBackend;
import base.sys.app.AppPackageUtils;
import ixdevik.micosocket.SocketTestSupport;

/**
 * The recharge pages over the coin shop stand-in: a third-party pay type leads to its web pay page,
 * a Google Play purchase ends unpaid, silver coins buy game coins, a GS user's invite code is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinScreensTest {
    /**
     * Kept only so tearDown can stop the backend started for each test.
     */
    private TestBackend server;
    /**
     * Same PayState object the backend works on, so orders placed through the screens show up here
     * and seeded entries reach the screens.
     */
    private PayState shop;

    @Before
    public void setUp() throws Exception {
        // A new backend is started before every test, paired with the stop in tearDown.
        server = new TestBackend();
        shop = SocketTestSupport.connect().state.pay;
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

    /** The list of the page of the given class (every coin page has its own gift_pay_list). */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page, int id, int count) {
        // A one-slot array, because the polling lambda cannot assign a local variable.
        RecyclerView[] found = new RecyclerView[1];
        SocketTestSupport.awaitMain(() -> {
            // Every fragment is scanned, and the view of the last matching fragment with a view
            // wins.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView().findViewById(id);
                }
            }
            // Returning false keeps awaitMain polling until the adapter holds exactly count items;
            // more or fewer keeps the wait going.
            if (found[0] == null || found[0].getAdapter() == null || found[0].getAdapter().getItemCount() != count) {
                return false;
            }
            // Measuring and laying out in a 1000 by 2000 box makes the RecyclerView attach child
            // views for its items, which callers click by index; all count rows must fit or the
            // wait never ends.
            found[0].measure(0, 0);
            found[0].layout(0, 0, 1000, 2000);
            return found[0].getChildCount() == count;
        });
        return found[0];
    }

    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from the queue when it is read.
        SocketTestSupport.awaitMain(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void thirdPartyGoodsAreOrderedAndPaidOnTheirWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JustPay.from(1).start(host);
        // JustPay.start goes through the pay type list first, so that is the screen expected here.
        Intent listIntent = started(host);
        assertEquals(CoinPayTypeListActivity.class.getName(), listIntent.getComponent().getClassName());

        CoinPayTypeListActivity payTypes = Robolectric.buildActivity(CoinPayTypeListActivity.class, listIntent).setup().get();
        // Two pay types are expected; the second one, at index 1, is PayPal.
        RecyclerView types = list(payTypes, PayTypeListFragment.class, R.id.pay_type_list, 2);
        assertEquals("PayPal", ((TextView) types.getChildAt(1).findViewById(R.id.id_pay_type_title_tv)).getText().toString());
        types.getChildAt(1).performClick();
        Intent coinIntent = started(payTypes);
        assertEquals(CoinThirdPartyActivity.class.getName(), coinIntent.getComponent().getClassName());

        CoinThirdPartyActivity coins = Robolectric.buildActivity(CoinThirdPartyActivity.class, coinIntent).setup().get();
        // Three goods are expected, and the third is ordered.
        RecyclerView goods = list(coins, ThirdPartyCoinFragment.class, R.id.gift_pay_list, 3);
        goods.getChildAt(2).performClick();
        Intent web = started(coins);
        assertEquals(ThirdPartyPayWebActivity.class.getName(), web.getComponent().getClassName());
        String orderId = web.getStringExtra("orderId");
        // The web page's URL ends in "/pay/" followed by the order id from the same intent, which
        // ties the page to that order.
        assertTrue(web.getStringExtra("url").endsWith("/pay/" + orderId));
        // The order already exists in the shop, but it stays unpaid until the web page pays it.
        assertFalse(shop.orders.get(orderId).paid);
    }

    /** A package other than this build (which hides it there) shows Feedback on the first recharge page; it opens the feedback message. */
    @Test
    @Config(application = ScreenTestApplication.class)
    public void theRechargeToolbarsFeedbackOpensTheFeedback() {
        // initAppPack runs once before the screen is built and again, with its middle argument
        // true, after it is built and before Feedback is read and clicked.
        AppPackageUtils.INSTANCE.initAppPack(false, false, 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JustPay.from(1).start(host);
        CoinPayTypeListActivity payTypes = Robolectric.buildActivity(CoinPayTypeListActivity.class, started(host)).setup().get();
        AppPackageUtils.INSTANCE.initAppPack(false, true, 0);
        View feedback = payTypes.findViewById(R.id.fl_toolbar_menu);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.performClick();
        // The feedback click starts a chooser whose title is the feedback subject string.
        Intent chooser = started(payTypes);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(payTypes.getString(R.string.feedback_subject), chooser.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void aGooglePlayPurchaseEndsUnpaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinGooglePayActivity.class)
                .putExtra("justPay", JustPay.from(1).setPayType(20000));
        CoinGooglePayActivity activity = Robolectric.buildActivity(CoinGooglePayActivity.class, intent).setup().get();
        // Three Google Play goods are expected; the first is bought.
        RecyclerView goods = list(activity, GooglePayCoinFragment.class, R.id.gift_pay_list, 3);
        // Order ids are snapshotted before the click so the new one can be found by set
        // difference, for example n ids before and n + 1 after leave exactly one.
        java.util.Set<String> before = new java.util.HashSet<>(shop.orders.keySet());
        goods.getChildAt(0).performClick();

        // The error dialog arrives asynchronously, so it is polled before the cast.
        SocketTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(error.findViewById(android.R.id.message));
        assertEquals(activity.getString(R.string.string_google_pay_error),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        java.util.Set<String> placed = new java.util.HashSet<>(shop.orders.keySet());
        placed.removeAll(before);
        assertEquals(1, placed.size());
        // The single new order stays unpaid.
        assertFalse(shop.orders.get(placed.iterator().next()).paid);
        // The local coin count remains zero, so nothing was credited.
        assertEquals(0, MedalEventReporter.getCoins());
    }

    @Test
    public void silverCoinsBuyGameCoins() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinThirdPartyActivity.class)
                .putExtra("justPay", JustPay.fromSilverCoin().setPayType(52));
        CoinThirdPartyActivity activity = Robolectric.buildActivity(CoinThirdPartyActivity.class, intent).setup().get();
        // Waits until the silver coin balance has loaded with its starting value, so the deduction
        // checked at the end is measured from a known base.
        SocketTestSupport.awaitMain(() -> MedalEventReporter.getSilverCoin() == PayState.START_SILVER_COINS);
        RecyclerView gameCoins = list(activity, SilverCoinFragment.class, R.id.gift_pay_list, 3);
        gameCoins.getChildAt(1).performClick(); // 600 game coins for 45 silver coins

        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation is already showing right after the click, so no wait precedes it.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SocketTestSupport.awaitMain(() -> MedalEventReporter.getGameCoin() == 600);
        // Starting silver coins minus the 45 spent, with 600 game coins gained.
        assertEquals(PayState.START_SILVER_COINS - 45, MedalEventReporter.getSilverCoin());
    }

    @Test
    public void anInviteCodeIsBoundAndItsBonusShown() {
        // User 42 is registered as a GS user; the final check expects a bound code to map to that
        // id.
        shop.gsUsers.add(42L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinThirdPartyActivity.class)
                .putExtra("justPay", JustPay.fromSilverCoin().setPayType(52));
        CoinThirdPartyActivity activity = Robolectric.buildActivity(CoinThirdPartyActivity.class, intent).setup().get();
        // Called only to wait until the silver coin page has loaded; the list itself is not used.
        list(activity, SilverCoinFragment.class, R.id.gift_pay_list, 3);
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(SilverCoinFragment.class::isInstance).findFirst().get().getView();
        page.findViewById(R.id.btn_enter_invite_code).performClick();
        // Idling runs the transaction that adds the "EnterDialog" fragment.
        shadowOf(Looper.getMainLooper()).idle();
        EnterDialogFragment enter = (EnterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EnterDialog");
        ((EditText) enter.getView().findViewById(R.id.et_invite_code)).setText("GS42");
        enter.getView().findViewById(R.id.btn_activate).performClick();

        // The "BoundDialog" fragment shows that binding finished, after which the page's views are
        // checked.
        SocketTestSupport.awaitMain(() -> activity.getSupportFragmentManager().findFragmentByTag("BoundDialog") != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_invite_code_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.btn_enter_invite_code).getVisibility());
        // The shop's bound codes map to user ids, so the value 42 proves the code was bound to
        // that user.
        assertTrue(shop.boundCodes.containsValue(42L));
    }
}
