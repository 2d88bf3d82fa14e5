/*
 * Runs NobleCenterActivity against the TestBackend and the socket backend from SocketTestSupport,
 * setting coins both on the backend's users and in the local MedalEventReporter count before the
 * screen is built. Helpers idle the main looper, find a ViewPager page by its FragmentPagerAdapter
 * tag, and connect while initializing Fresco once. Data arrives over the socket asynchronously, so
 * the tests poll visible conditions with SocketTestSupport.awaitMain instead of idling once. One
 * test leaves the local balance a coin short and follows the recharge prompt. The other clears
 * noble records, buys the first rank and follows its renewed state into the privileges screen.
 */
package com.lanvalix.md.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.user.model.Title;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.noble.dialog.NoblePurchaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.socket.PayState;
import backend.socket.SocketBackend;
import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;
import lib.basement.databinding.ActivityNobleCenterBinding;

/**
 * The noble centre opens on the page asked for, with a tab for each noble rank; the knight's page
 * lists its privileges. Bought with coins on the stand-in, the knight's button turns to renewing
 * it and its page shows until when it is held, and a privilege of it opens the privileges' pages on
 * that one; with too few coins the purchase asks to recharge.
 */
@RunWith(RobolectricTestRunner.class)
public class NobleCenterActivityTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FragmentPagerAdapter names each page's fragment "android:switcher:<pager id>:<position>"; a
     * null result means the page is not added yet, so callers can poll on it.
     */
    private static View page(NobleCenterActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + screen.getViewBinding().idViewPager.getId() + ":" + position);
        return page == null ? null : page.getView();
    }

    /**
     * Connects first, then initializes Fresco only if no earlier test did; the connected backend
     * is returned so tests can edit its state.
     */
    private static SocketBackend connect() throws Exception {
        SocketBackend socket = SocketTestSupport.connect();
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        return socket;
    }

    /** A balance below the price asks to recharge, and OK opens the recharge; nothing is charged. */
    @Test
    public void shortBalanceOpensTheRecharge() throws Exception {
        // Created before connecting, as in the other test; the reference is not kept.
        new TestBackend();
        SocketBackend socket = connect();
        // Every backend user gets 1000 coins, so any charge would show as a value below 1000 in
        // the final check.
        socket.state.users.values().forEach(user -> user.coins = 1000);
        // The local count is set one coin under the 30-day price. The other test buys with the
        // same 1000 backend coins, so the prompt here has to come from this local count.
        MedalEventReporter.updateCoin(PayState.NOBLE_COINS_30_DAYS - 1);
        // The pager position is the rank's code minus one; the other test sees this position land
        // on item 0.
        NobleCenterActivity screen = Robolectric.buildActivity(NobleCenterActivity.class,
                NobleCenterActivity.newPageIntent(RuntimeEnvironment.getApplication(), Title.Knight.code - 1)).setup().get();
        // The action button stays hidden until the rank data has arrived, so it is polled before
        // being clicked.
        SocketTestSupport.awaitMain(() -> screen.getViewBinding().idNobleActionBtn.getVisibility() == View.VISIBLE);

        screen.getViewBinding().idNobleActionBtn.performClick();
        idle();
        NoblePurchaseDialog dialog = (NoblePurchaseDialog) screen.getSupportFragmentManager().findFragmentByTag("NoblePurchase");
        dialog.getView().findViewById(com.zalmerio.android.R.id.id_confirm_tv).performClick();
        idle();
        // The latest shown dialog is taken to be the recharge prompt opened by the confirm click.
        AlertDialog recharge = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Not enough coins. Recharge now?", ((TextView) recharge.findViewById(android.R.id.message)).getText().toString());
        recharge.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only that some activity was started is checked, not its class.
        SocketTestSupport.awaitMain(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        // allMatch over every user proves that no coins left any account.
        assertTrue(socket.state.users.values().stream().allMatch(user -> user.coins == 1000));
    }

    @Test
    public void opensOnItsRanksAndBuysTheKnight() throws Exception {
        new TestBackend();
        SocketBackend socket = connect();
        Context app = RuntimeEnvironment.getApplication();
        // With no noble records the user holds no rank, which gives the "Open" button and "Not
        // opened yet" due text checked below.
        socket.state.pay.nobles.clear();
        socket.state.users.values().forEach(user -> user.coins = 1000);
        // The local count matches the backend's 1000, enough for the purchase to go ahead.
        MedalEventReporter.updateCoin(1000);

        NobleCenterActivity screen = Robolectric.buildActivity(NobleCenterActivity.class,
                NobleCenterActivity.newPageIntent(app, Title.Knight.code - 1)).setup().get();
        ActivityNobleCenterBinding binding = screen.getViewBinding();
        // Seven tabs, one per rank, from Knight at index 0 to King at index 6.
        assertEquals(7, binding.idTabLayout.getChildCount());
        assertEquals("Knight", ((TextView) binding.idTabLayout.getChildAt(0)).getText().toString());
        assertEquals("King", ((TextView) binding.idTabLayout.getChildAt(6)).getText().toString());
        assertEquals(0, binding.idViewPager.getCurrentItem());
        // Both the button and page 0's fragment must exist before either is read.
        SocketTestSupport.awaitMain(() -> binding.idNobleActionBtn.getVisibility() == View.VISIBLE && page(screen, 0) != null);
        assertEquals("Open", binding.idNobleActionBtn.getText().toString());
        View knight = page(screen, 0);
        assertEquals("Not opened yet", ((TextView) knight.findViewById(com.zalmerio.android.R.id.tv_noble_due_date)).getText().toString());
        RecyclerView privileges = knight.findViewById(com.zalmerio.android.R.id.noble_privilege_list);
        // The knight page's privilege list holds 8 entries before anything is bought.
        assertEquals(8, privileges.getAdapter().getItemCount());

        binding.idNobleActionBtn.performClick();
        idle();
        NoblePurchaseDialog dialog = (NoblePurchaseDialog) screen.getSupportFragmentManager().findFragmentByTag("NoblePurchase");
        View confirm = dialog.getView().findViewById(com.zalmerio.android.R.id.id_confirm_tv);
        confirm.performClick();
        idle();
        // The success dialog appears only after the socket round trip, so it is polled until it is
        // an AlertDialog and showing.
        SocketTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Bought", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // anyMatch, because only the buying user is charged; for example a price of P leaves that
        // user with 1000 - P while the others keep 1000.
        assertTrue(socket.state.users.values().stream().anyMatch(user -> user.coins == 1000 - PayState.NOBLE_COINS_30_DAYS));

        ShadowDialog.getLatestDialog().dismiss();
        // The button text changes asynchronously after the purchase, so it is polled rather than
        // read once.
        SocketTestSupport.awaitMain(() -> "Renew".contentEquals(binding.idNobleActionBtn.getText()));
        // The page is looked up again, since its content changes after the purchase.
        String due = ((TextView) page(screen, 0).findViewById(com.zalmerio.android.R.id.tv_noble_due_date)).getText().toString();
        assertTrue(due, due.startsWith("Due: "));

        RecyclerView held = page(screen, 0).findViewById(com.zalmerio.android.R.id.noble_privilege_list);
        // Row 1 gets a click listener only once it is bound as a held privilege, so the wait
        // covers both its presence and its listener.
        SocketTestSupport.awaitMain(() -> held.getChildCount() > 1 && held.getChildAt(1).hasOnClickListeners());
        held.getChildAt(1).performClick();
        // The intent from row 1 is then used to build the privileges screen itself.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(NoblePrivilegesActivity.class.getName(), opened.getComponent().getClassName());
        NoblePrivilegesActivity pages = Robolectric.buildActivity(NoblePrivilegesActivity.class, opened).setup().get();
        // The privileges pager opens on item 1, the position of the clicked row, and has one tab
        // per privilege, 8 in all.
        assertEquals(1, pages.getViewBinding().idViewPager.getCurrentItem());
        assertEquals(8, pages.getViewBinding().idTabLayout.getAdapter().getItemCount());
    }
}
