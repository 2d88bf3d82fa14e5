/*
 * Builds an in-app purchase with InAppBilling.purchase and sends it to the VIP check of
 * ApiPayVipService, then waits for the handler's result. The server refuses it with code 2303, and
 * the result still carries the purchase object and the pay source that went in, so a caller can
 * act on the purchase that failed.
 */
package base.okhttp.api.secure.biz.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.android.vending.billing.InAppBilling;
import com.lanvalix.library.pay.mico.utils.ProductPaySource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import base.okhttp.api.TestBackend;
import base.okhttp.api.secure.biz.handler.PayVipVerifyPurchaseHandler;

/** A store purchase's VIP check: the store stand-in's purchase is unpaid, so the server refuses it. */
@RunWith(RobolectricTestRunner.class)
public class ApiPayVipServiceTest {
    private TestBackend server;

    @Before
    public void setUp() throws Exception {
        server = new TestBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCheckOfAnUnpaidPurchasePostsTheServersRefusal() throws Exception {
        InAppBilling.Purchase purchase = InAppBilling.purchase(null, "vip_1", "payload");

        ApiPayVipService.payVipVerify("page", purchase, ProductPaySource.PAY_USER);
        PayVipVerifyPurchaseHandler.Result result = server.await(PayVipVerifyPurchaseHandler.Result.class);
        assertFalse(result.getFlag());
        assertEquals(2303, result.getErrorCode());
        // assertSame rather than assertEquals: the result hands back the caller's own purchase
        // instance.
        assertSame(purchase, result.getPurchase());
        assertEquals(ProductPaySource.PAY_USER, result.getSource());
    }
}
