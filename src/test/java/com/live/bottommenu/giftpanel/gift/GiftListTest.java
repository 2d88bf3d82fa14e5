/*
 * Exercises GiftpanelDataManager against a TestBackend that is started before each test and
 * stopped after it. Each test starts with the manager's cache cleared. The first test fetches the
 * groups, clears the cache again to read the kept reply back in flattened order, and pages two
 * tabs through resolvePaginalGifts. The second test saves one group, shows GiftsGroupFragment in a
 * host activity, and waits for the fragment's own fetch to replace that group in its pager.
 */
package com.live.bottommenu.giftpanel.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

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

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveGiftsDataHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.gift.GiftGroup;
import base.syncbox.model.live.gift.GiftInfo;
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager;
import libx.android.design.viewpager.LibxViewPager;

/** The gift panel's list: fetched from the stand-in, kept, read back from the device, paged per tab. */
@RunWith(RobolectricTestRunner.class)
public class GiftListTest {
    private TestBackend server;

    /**
     * Host for the panel fragment. The AppCompat theme is set before super.onCreate so it is in
     * place before any view is made.
     */
    public static class RoomActivity extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // Clearing here keeps groups loaded by one test from being seen by the next.
        GiftpanelDataManager.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reduces gifts to their ids so whole lists can be compared with List.of.
     */
    private static List<Integer> ids(List<? extends GiftInfo> gifts) {
        List<Integer> ids = new ArrayList<>();
        for (GiftInfo gift : gifts) {
            ids.add(gift.giftId);
        }
        return ids;
    }

    @Test
    public void theGiftListLoadsAndIsPagedPerTab() throws Exception {
        ApiLiveService.requestGiftsGroups("panel");
        // await blocks until the handler's Result for the request arrives. A true flag means the
        // fetch succeeded, and the groups are then in the manager.
        assertTrue(server.await(LiveGiftsDataHandler.Result.class).getFlag());
        assertEquals(3, GiftpanelDataManager.getGiftsGroups().size());
        assertEquals("Classic", GiftpanelDataManager.getGiftsGroups().get(1).getName());

        // read back from the kept reply: lucky gifts, the second tab, then the others
        GiftpanelDataManager.clearCache();
        // There are eight ids in all. So gift 104, which the classic page below leaves out, is
        // still in the kept list.
        assertEquals(List.of(401, 101, 102, 103, 104, 201, 202, 301), ids(GiftpanelDataManager.getGiftsGroupsByLocalUpdate()));

        // an event's gift only on the first tab; a gift for pay level 1 hidden from a user at 0
        List<GiftInfo> eventTab = GiftpanelDataManager.getGiftsGroups().get(2).getGifts();
        // The same event tab resolved with 0 and then with 1 as the second argument gives [301]
        // and then nothing.
        assertEquals(List.of(301), ids(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(eventTab, 0, false, false, false)));
        assertTrue(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(eventTab, 1, false, false, false).isEmpty());
        List<GiftInfo> classic = GiftpanelDataManager.getGiftsGroups().get(1).getGifts();
        // Resolving the classic tab with 1 drops 104 from its four gifts and keeps the rest in
        // order.
        assertEquals(List.of(101, 102, 103), ids(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(classic, 1, false, false, false)));
    }

    @Test
    public void theFetchedListReplacesTheKeptOneInThePanel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Fresco may only be initialised once per process, hence the guard. nativeLibraryDir is
        // pointed at an existing directory before initialize is called.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        // Saving one group first means the pager opens with one page built from kept data, before
        // the fetch answers.
        GiftpanelDataManager.saveData(List.of(new GiftGroup(9, "Kept", new ArrayList<>(), null)), new ArrayList<>());
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class).setup().get();
        GiftsGroupFragment panel = new GiftsGroupFragment();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        LibxViewPager pager = panel.getView().findViewById(lib.basement.R.id.id_view_pager);
        assertEquals(1, pager.getAdapter().getCount());

        assertTrue(server.await(LiveGiftsDataHandler.Result.class).getFlag());
        // Idling the main looper runs the work posted for the reply. After that the pager holds
        // the three fetched groups.
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getAdapter().getCount());
    }
}
