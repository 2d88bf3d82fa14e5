/*
 * Starts a local TestBackend for each test and empties the first-recharge repository.
 * checkRecharge then runs twice. The first run is for a user who has not paid and waits for the
 * gifts, prices and banner to be stored. The second run follows after raising the user's payLevel,
 * and waits for the repository to be emptied again.
 */
package com.live.fgrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import base.okhttp.api.TestBackend;

/** Entering a room fetches the first-recharge offer for the dialog; a user who has recharged gets none. */
@RunWith(RobolectricTestRunner.class)
public class FgRechargeManagerTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        // Emptying the repository first means the first wait can only pass through this test's own
        // fetch.
        FirstlyRechargeRepository.save(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void offerIsKeptUntilTheUserHasRecharged() throws Exception {
        FgRechargeManager.checkRecharge(2);
        // checkRecharge returns before the fetch completes, so awaitTrue polls until the
        // repository holds gifts.
        TestBackend.awaitTrue(() -> FirstlyRechargeRepository.getGifts() != null);
        FirstlyRechargeGifts gifts = FirstlyRechargeRepository.getGifts();
        assertEquals(Long.valueOf(60), gifts.prices.get(0));
        List<FirstChargeGift> items = gifts.giftMap.get(gifts.giftIds.get(0));
        assertEquals("Crown", items.get(0).name);
        assertEquals(10, items.get(1).count);
        assertEquals("First recharge gifts", FirstlyRechargeRepository.getBanner().getTitle());

        // A payLevel of 1 for user 1 in the backend state is what makes the next check report a
        // user who has recharged.
        server.backend.state.user(1).payLevel = 1;
        FgRechargeManager.checkRecharge(2);
        // The same call now clears the stored offer, and the banner with it.
        TestBackend.awaitTrue(() -> FirstlyRechargeRepository.getGifts() == null);
        assertNull(FirstlyRechargeRepository.getBanner());
    }
}
