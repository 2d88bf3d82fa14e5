/*
 * Tests the first-recharge gifts dialog against the repository that FgRechargeManager fills. With
 * nothing saved, showWithCount adds no fragment. After two packs and a banner are saved, the
 * dialog shows the first pack's gifts, price and title. The test registers itself on the event bus
 * in setUp, so onDone collects the gift id of each FirstlyRechargeDoneEvent. tearDown unregisters
 * it and empties the repository for later tests. Tapping the recharge button must post the first
 * pack's id, 7.
 */
package com.live.fgrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.event.bus.EventBus;
import com.squareup.otto.Subscribe;
import com.zalmerio.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import base.sys.app.AppInfoUtils;
import base.sys.stat.utils.live.LiveStatEvent;

/** The first-recharge offer: shown only with an offer, it lists the first pack and taking it tells the gift panel. */
@RunWith(RobolectricTestRunner.class)
public class FirstlyRechargingGiftsDialogTest {

    /**
     * The theme is set before super.onCreate, so the dialog's AppCompat views have an AppCompat
     * theme.
     */
    public static class RoomActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Gift ids received through FirstlyRechargeDoneEvent, in arrival order.
     */
    private final List<Long> taken = new ArrayList<>();
    private RoomActivity activity;

    /**
     * Receives events only between register in setUp and unregister in tearDown.
     */
    @Subscribe
    public void onDone(FirstlyRechargeDoneEvent event) {
        taken.add(event.getGiftId());
    }

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        // Registered after the activity is built, so the subscriber is live before any dialog can
        // post.
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
        // Emptying the repository keeps the "no offer, no dialog" check of a later test valid.
        FirstlyRechargeRepository.save(null, null);
    }

    @Test
    public void theOfferListsTheFirstPackAndTakingItTellsTheGiftPanel() {
        FirstlyRechargingGiftsDialog.showWithCount(activity, LiveStatEvent.LIVE_ROOM);
        ShadowLooper.idleMainLooper();
        // With nothing saved yet, no fragment exists under the dialog's tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FirstlyRechargingGifts"));

        FirstChargeGift ring = new FirstChargeGift();
        ring.name = "Ring";
        ring.count = 2;
        FirstlyRechargeGifts gifts = new FirstlyRechargeGifts();
        // Two packs: 7 priced 99 with a Ring and a blank gift, and 8 priced 199 with none. The
        // dialog must use index 0, giving 2 items and the "Gifts worth 99 " price.
        gifts.giftIds = List.of(7L, 8L);
        gifts.prices = List.of(99L, 199L);
        gifts.giftMap = Map.of(7L, List.of(ring, new FirstChargeGift()), 8L, List.of());
        // The saved banner's title, "Welcome pack", differs from the title the dialog is expected
        // to show.
        FirstlyRechargeRepository.save(gifts, List.of(new FirstlyRechargeBanner("Welcome pack", null)));

        FirstlyRechargingGiftsDialog.showWithCount(activity, LiveStatEvent.LIVE_ROOM);
        ShadowLooper.idleMainLooper();
        FirstlyRechargingGiftsDialog dialog = (FirstlyRechargingGiftsDialog) activity.getSupportFragmentManager().findFragmentByTag("FirstlyRechargingGifts");
        // getRootView from a view inside the dialog reaches the dialog window's root, where the
        // other ids are searched.
        View root = dialog.getDialog().findViewById(R.id.id_recharging_content_ll).getRootView();
        RecyclerView items = root.findViewById(R.id.id_id_recharge_gifts_rv);
        assertEquals(2, items.getAdapter().getItemCount());
        assertTrue(((TextView) root.findViewById(R.id.tv_first_charge_reward_price)).getText().toString().startsWith("Gifts worth 99 "));
        assertEquals("First recharge gifts", ((TextView) root.findViewById(R.id.id_first_charge_title)).getText().toString());

        root.findViewById(R.id.id_recharge_btn).performClick();
        // Idling delivers the posted FirstlyRechargeDoneEvent to onDone before taken is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(7L), taken);
    }
}
