package com.live.bottommenu.giftpanel.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.LiveGiftsDataHandler;
import base.okhttp.api.secure.biz.service.ApiLiveService;
import base.syncbox.model.live.gift.GiftInfo;
import com.live.bottommenu.giftpanel.gift.internal.GiftpanelDataManager;

/** The gift panel's list: fetched from the stand-in, kept, read back from the device, paged per tab. */
@RunWith(RobolectricTestRunner.class)
public class GiftListTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        GiftpanelDataManager.clearCache();
    }

    @After
    public void tearDown() {
        server.stop();
    }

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
        assertTrue(server.await(LiveGiftsDataHandler.Result.class).getFlag());
        assertEquals(3, GiftpanelDataManager.getGiftsGroups().size());
        assertEquals("Classic", GiftpanelDataManager.getGiftsGroups().get(1).getName());

        // read back from the kept reply: lucky gifts, the second tab, then the others
        GiftpanelDataManager.clearCache();
        assertEquals(List.of(401, 101, 102, 103, 104, 201, 202, 301), ids(GiftpanelDataManager.getGiftsGroupsByLocalUpdate()));

        // an event's gift only on the first tab; a gift for pay level 1 hidden from a user at 0
        List<GiftInfo> eventTab = GiftpanelDataManager.getGiftsGroups().get(2).getGifts();
        assertEquals(List.of(301), ids(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(eventTab, 0, false, false, false)));
        assertTrue(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(eventTab, 1, false, false, false).isEmpty());
        List<GiftInfo> classic = GiftpanelDataManager.getGiftsGroups().get(1).getGifts();
        assertEquals(List.of(101, 102, 103), ids(LiveGiftsGroupImpl.Companion.resolvePaginalGifts(classic, 1, false, false, false)));
    }
}
