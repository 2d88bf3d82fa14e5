/*
 * Checks the wallet calls of ApiExchangeService and ApiFamilyService against a local TestBackend,
 * with me as the default user's record in the backend state. Each test writes balances, bound
 * accounts or family points into that record, makes a call and waits for the handler's result. It
 * then checks the balances the client stored in MedalEventReporter and, where it matters, the
 * backend record. Refused calls come back with their own codes: 4101, 4102 and 4103.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import backend.http.BackendState.Family;
import backend.http.BackendState.User;
import backend.http.HttpBackend;
import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.DiamondDetailHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashHandler;
import base.okhttp.api.secure.biz.handler.DiamondDrawcashRecordHandler;
import base.okhttp.api.secure.biz.handler.DiamondExchangeConfigHandler;
import base.okhttp.api.secure.biz.handler.DiamondExchangeHandler;
import base.okhttp.api.secure.biz.handler.DiamondGetBankInfoHandler;
import base.okhttp.api.secure.biz.handler.DiamondGetGpayInfoHandler;
import base.okhttp.api.secure.biz.handler.FamilyPointsExchangeHandler;
import com.lanvalix.local.store.wallet.MedalEventReporter;

/** The wallet: diamonds to coins, diamonds cashed out, family points to coins. */
@RunWith(RobolectricTestRunner.class)
public class WalletServicesTest {
    private TestBackend server;
    private User me;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
        me = server.backend.state.user(HttpBackend.DEFAULT_UID);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void diamondsExchangedForCoinsUpdateTheStoredBalances() throws Exception {
        me.diamond = 1500;
        // Spend 1000 of 1500 diamonds for 1050 coins; the stored balances become 1500 - 1000 = 500
        // diamonds and 1050 coins.
        ApiExchangeService.exchangeDiamond("page", 2, 1000, 1050);
        assertTrue(server.await(DiamondExchangeHandler.Result.class).getFlag());
        assertEquals(500, MedalEventReporter.getDiamondBalance());
        assertEquals(1050, MedalEventReporter.getCoins());

        // The same exchange again finds only 500 diamonds, fewer than the 1000 it asks for, so it
        // is refused and the backend still holds 500.
        ApiExchangeService.exchangeDiamond("page", 2, 1000, 1050);
        DiamondExchangeHandler.Result shortOf = server.await(DiamondExchangeHandler.Result.class);
        assertFalse(shortOf.getFlag());
        assertEquals(4101, shortOf.getErrorCode());
        assertEquals(500, me.diamond);
    }

    @Test
    public void aCashOutNeedsABoundAccountAndIsRecorded() throws Exception {
        me.diamond = 5000;
        // No account is bound yet, so the first cash-out is refused with 4102.
        ApiExchangeService.drawcash("page", 1, 2000, 1000);
        assertEquals(4102, server.await(DiamondDrawcashHandler.Result.class).getErrorCode());

        // With an account and a bound entry under key 3, the same cash-out goes through: 5000 -
        // 2000 = 3000 diamonds, and one record is kept.
        me.gpayInfo.put("account", "ann@pay");
        me.bound.put(3, "5551234");
        ApiExchangeService.drawcash("page", 1, 2000, 1000);
        assertTrue(server.await(DiamondDrawcashHandler.Result.class).getFlag());
        assertEquals(3000, MedalEventReporter.getDiamondBalance());
        assertEquals(1, me.drawcashes.size());
    }

    @Test
    public void familyPointsBecomeCoinsUpToWhatTheMemberHas() throws Exception {
        // Family 1 is already in the backend's state; the member's 300 points sit under key 1 of
        // his points map.
        Family stars = server.backend.state.families.get(1);
        stars.members.put(1L, Family.MEMBER);
        stars.points.put(1L, new HashMap<>(java.util.Map.of(1, 300L)));
        // 200 of the 300 points become 200 coins, leaving 100.
        ApiFamilyService.requestPointsExchange("page", 1, 200);
        assertTrue(server.await(FamilyPointsExchangeHandler.Result.class).getFlag());
        assertEquals(200, MedalEventReporter.getCoins());

        // Asking for 200 more when only 100 are left is refused with 4103.
        ApiFamilyService.requestPointsExchange("page", 1, 200);
        assertEquals(4103, server.await(FamilyPointsExchangeHandler.Result.class).getErrorCode());
    }

    @Test
    public void theIncomePagesShowTheWalletTheOptionsAndTheRecords() throws Exception {
        // Two monthly incomes are seeded; the detail lists them, and the one at index 1 is the
        // later month.
        me.diamond = 12000;
        me.monthlyIncome.put("2026-11", 4000L);
        me.monthlyIncome.put("2026-12", 8000L);
        ApiExchangeService.loadDiamondDetail("page");
        DiamondDetailHandler.Result detail = server.await(DiamondDetailHandler.Result.class);
        assertEquals(12000, MedalEventReporter.getDiamondBalance());
        assertEquals(12000, detail.getDiamondDetailHistory().getDiamonds());
        assertEquals("2026-12", detail.getDiamondDetailMonthlys().get(1).getMonthText());
        assertEquals(0, detail.getVerifyStatus());

        ApiExchangeService.loadExchangeConfig("page");
        // The exchange config's second option is priced 1050, the same coin figure as in the
        // exchange test.
        assertEquals(1050, server.await(DiamondExchangeConfigHandler.Result.class).getDiamondExchanges().get(1).getPrice());

        // Bank details and a bound entry under key 3 make the cash-out status true, with two
        // cash-out options offered.
        me.bankInfo.put("holder", "Ann Lee");
        me.bankInfo.put("account", "6222");
        me.bound.put(3, "5551234");
        ApiExchangeService.loadDrawcashConfig("page");
        DiamondDrawcashConfigHandler.Result config = server.await(DiamondDrawcashConfigHandler.Result.class);
        assertTrue(config.getCashoutStatus());
        assertEquals(2, config.getDiamondDrawcashes().size());
        // The bank info reads back the seeded holder name; the gpay info is null because this test
        // leaves gpayInfo unset.
        ApiExchangeService.getBankInfo("page", null);
        assertEquals("Ann Lee", server.await(DiamondGetBankInfoHandler.Result.class).getBankInfoEntity().accountHolderName);
        ApiExchangeService.getGpayInfo("page");
        assertEquals(null, server.await(DiamondGetGpayInfoHandler.Result.class).getBankInfoEntity());

        // A cash-out of 10000 diamonds for 5000 makes the one record that the list then shows,
        // with a total of 5000 on page 1.
        ApiExchangeService.drawcash("page", 2, 10000, 5000);
        // Its result is awaited so that the record exists before the list is asked for.
        server.await(DiamondDrawcashHandler.Result.class);
        ApiExchangeService.loadDrawcashRecords("page", 1, 20);
        DiamondDrawcashRecordHandler.Result records = server.await(DiamondDrawcashRecordHandler.Result.class);
        assertEquals(1, records.getDiamondDrawcashRecords().size());
        assertEquals(5000, records.getTotalCash());
        assertEquals(1, records.getPage());
    }
}
