/*
 * Runs LiveStoreActivity's three pages: the store at index 0, the backpack at 1 and the shard page
 * at 2. HTTP requests go to a TestBackend and socket requests to a SocketBackend, whose state each
 * test changes before launching. SocketTestSupport.awaitMain waits on the main thread until a
 * condition holds, because replies arrive asynchronously. page finds a pager fragment by its tag,
 * list gets that page's RecyclerView, and row searches it by goods name. Each of these three
 * helpers returns null while its piece is missing, so the wait conditions can simply be polled.
 */
package com.lanvalix.md.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.local.store.wallet.MedalEventReporter;
import com.lanvalix.md.mall.dialog.MallPurchaseDialog;
import com.lanvalix.md.mall.dialog.ShardExchangeDialog;
import com.lanvalix.md.mall.fragments.LiveStoreFragment;
import com.lanvalix.router.ShopRouter;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.http.HttpBackend;
import backend.socket.PayState;
import backend.socket.SocketBackend;
import base.common.utils.ClickUtil;
import base.okhttp.api.TestBackend;
import ixdevik.micosocket.SocketTestSupport;

/**
 * The shop opens on the mall's store, which lists the stand-in's vehicles; one bought in coins is
 * charged (the store's wallet, read over HTTP, then shows what is left), and the backpack page lists
 * it, ready to use. The backpack stops goods in use. A full set of shards is exchanged from the
 * shard page once the question is answered yes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStoreActivityTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment page(LiveStoreActivity screen, int position) {
        // FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>"; a page
        // that has not been created yet gives null.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + screen.getViewBinding().idViewPager.getId() + ":" + position);
    }

    /**
     * Searches only the attached child views, so a row that is not laid out is not found; a null
     * list, or no match, gives null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView nameView = list.getChildAt(i).findViewById(R.id.id_goods_name_tv);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment page) {
        // Each page's root view is a NiceSwipeRefreshLayout that holds the list; before the page
        // has a view, this returns null.
        return page == null || page.getView() == null ? null : ((widget.nice.swipe.NiceSwipeRefreshLayout) page.getView()).getRecyclerView();
    }

    private static SocketBackend connect() throws Exception {
        // The socket is connected first, then Fresco is initialized once per JVM, as in the other
        // screens' tests.
        SocketBackend socket = SocketTestSupport.connect();
        Context app = RuntimeEnvironment.getApplication();
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        return socket;
    }

    /** The backpack page: goods in use are stopped once the question is answered yes. */
    @Test
    public void backpackStopsGoodsInUse() throws Exception {
        new TestBackend();
        SocketBackend socket = connect();
        // In every user's backpack, item code 101 gets status 2, which the page shows with a stop
        // button; other items are left unchanged.
        socket.state.users.values().forEach(user -> user.backpack.replaceAll(item ->
                item.getId().getCode() == 101 ? item.toBuilder().setStatus(2).build() : item));
        // The "pageIndex" extra opens the activity on the backpack page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStoreActivity.class).putExtra("pageIndex", 1);
        LiveStoreActivity screen = Robolectric.buildActivity(LiveStoreActivity.class, intent).setup().get();
        // Waits until the "Sports car" row is laid out with its stop button showing.
        SocketTestSupport.awaitMain(() -> row(list(page(screen, 1)), "Sports car") != null
                && row(list(page(screen, 1)), "Sports car").findViewById(R.id.id_goods_stop_tv).getVisibility() == View.VISIBLE);

        row(list(page(screen, 1)), "Sports car").findViewById(R.id.id_goods_stop_tv).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        SocketTestSupport.awaitMain(() -> row(list(page(screen, 1)), "Sports car") != null
                && row(list(page(screen, 1)), "Sports car").findViewById(R.id.id_goods_use_tv).getVisibility() == View.VISIBLE);
        // After the stop, the server holds item 101 with status 1, and the row shows its use
        // button.
        assertTrue(socket.state.users.values().stream().anyMatch(user -> user.backpack.stream()
                .anyMatch(item -> item.getId().getCode() == 101 && item.getStatus() == 1)));
    }

    @Test
    public void storeSellsAVehicleThatTheBackpackThenLists() throws Exception {
        TestBackend server = new TestBackend();
        SocketBackend socket = connect();
        // The HTTP side reads coins from the socket state, so the purchase made over the socket
        // shows up in the wallet read over HTTP.
        server.backend.coins = socket.state;
        Context app = RuntimeEnvironment.getApplication();
        socket.state.users.values().forEach(user -> {
            user.coins = 1000;
            // Every user starts with 1000 coins, and any item with code 102 is removed from every
            // backpack.
            user.backpack.removeIf(item -> item.getId().getCode() == 102);
        });
        // The cached coin count is reset to 0, so the wait below proves that a fresh read returned
        // 1000.
        MedalEventReporter.updateCoin(0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // ShopRouter.open starts LiveStoreActivity from the host; the screen is then built from
        // that started intent.
        ShopRouter.open(host);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(LiveStoreActivity.class.getName(), opened.getComponent().getClassName());
        LiveStoreActivity screen = Robolectric.buildActivity(LiveStoreActivity.class, opened).setup().get();

        SocketTestSupport.awaitMain(() -> row(list(page(screen, 0)), "Limousine") != null && MedalEventReporter.getCoins() == 1000);
        row(list(page(screen, 0)), "Limousine").findViewById(R.id.id_buy_tv).performClick();
        idle();
        // The purchase dialog is a child fragment of the store page, tagged "MallPurchase".
        MallPurchaseDialog dialog = (MallPurchaseDialog) page(screen, 0).getChildFragmentManager().findFragmentByTag("MallPurchase");
        SocketTestSupport.awaitMain(() -> dialog.getView() != null && dialog.getView().findViewById(R.id.id_confirm_tv) != null);
        dialog.getView().findViewById(R.id.id_confirm_tv).performClick();
        idle();
        // Waits until some user's coins equal 1000 − VEHICLE_COINS_30_DAYS, the charge for the
        // vehicle.
        SocketTestSupport.awaitMain(() -> socket.state.users.values().stream().anyMatch(user -> user.coins == 1000 - PayState.VEHICLE_COINS_30_DAYS));
        // the store's wallet, read over HTTP, shows what the socket's purchase left
        ((LiveStoreFragment) page(screen, 0)).onRefresh();
        SocketTestSupport.awaitMain(() -> MedalEventReporter.getCoins() == 1000 - PayState.VEHICLE_COINS_30_DAYS);

        // Switching to the backpack page makes it load, and it lists the bought vehicle with its
        // use button showing.
        screen.getViewBinding().idViewPager.setCurrentItem(1);
        SocketTestSupport.awaitMain(() -> row(list(page(screen, 1)), "Limousine") != null);
        View bought = row(list(page(screen, 1)), "Limousine");
        assertNotNull(bought);
        assertTrue(bought.findViewById(R.id.id_goods_use_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void shardPageExchangesAFullSet() throws Exception {
        TestBackend server = new TestBackend();
        connect();
        // The default user gets 12 shards under key "1".
        server.backend.state.user(HttpBackend.DEFAULT_UID).shards.put("1", 12L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStoreActivity.class).putExtra("pageIndex", 2);
        LiveStoreActivity screen = Robolectric.buildActivity(LiveStoreActivity.class, intent).setup().get();
        SocketTestSupport.awaitMain(() -> row(list(page(screen, 2)), "Rose") != null);

        // an earlier test's taps, on a clock that each test starts again, would make this one too fast
        java.lang.reflect.Field taps = ClickUtil.class.getDeclaredField("LAST_CLICKS");
        taps.setAccessible(true);
        ((java.util.Map<?, ?>) taps.get(null)).clear();
        row(list(page(screen, 2)), "Rose").performClick();
        idle();
        // The exchange dialog is a child fragment of the shard page, tagged "ShredExchange".
        ShardExchangeDialog dialog = (ShardExchangeDialog) page(screen, 2).getChildFragmentManager().findFragmentByTag("ShredExchange");
        SocketTestSupport.awaitMain(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.id_exchange_btn).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A full set is 10, as the status text "/10" shows: 12 − 10 leaves 2, both in the row's
        // status and in the server's count.
        SocketTestSupport.awaitMain(() -> "2/10".contentEquals(((TextView) row(list(page(screen, 2)), "Rose")
                .findViewById(R.id.id_goods_status_tv)).getText()));
        assertEquals(2L, (long) server.backend.state.user(HttpBackend.DEFAULT_UID).shards.get("1"));
        // Once the exchange succeeds, the dialog is no longer added.
        assertTrue(!dialog.isAdded());
    }
}
