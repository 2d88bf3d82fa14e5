/*
 * Starts ThirdPartyPayWebActivity with "orderId" and "url" Intent extras and checks how it reacts
 * to two inputs: a pay result posted on the EventBus, and an sms link handed to its WebView
 * client. AppInfoUtils is initialised before the activity is built in each test.
 */
package com.lanvalix.webpay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import base.sys.app.AppInfoUtils;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.pay.model.PayResultNotifyEntity;
import com.lanvalix.md.pay.model.TransactionStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The web pay page loads the order's page and closes with the pay result the server pushes. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPayWebActivityTest {

    @Test
    public void payResultClosesThePageWithIt() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("orderId", "o1").putExtra("url", "http://localhost/pay/o1");
        ThirdPartyPayWebActivity activity = Robolectric.buildActivity(ThirdPartyPayWebActivity.class, intent).setup().get();
        // The shadow WebView records the last URL loaded, which shows the activity loaded the url
        // extra unchanged.
        assertEquals("http://localhost/pay/o1", Shadows.shadowOf(activity.webView).getLastLoadedUrl());

        PayResultNotifyEntity result = new PayResultNotifyEntity();
        result.orderId = "o1";
        // A failed payment still closes the page with RESULT_OK. The outcome travels in the
        // serialized entity under the "result" extra, not in the result code.
        result.orderResult = TransactionStatus.PayFailed.value;
        // The assertions run straight after the post, so the activity must act on the event on
        // this thread before post returns.
        EventBus.post(result);

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("o1", ((PayResultNotifyEntity) shadow.getResultIntent().getSerializableExtra("result")).orderId);
    }

    @Test
    public void anSmsLinkNoAppTakesLeavesThePageOpen() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // With checkActivities on, starting an Intent that no activity resolves throws. This makes
        // the sms link have no taker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = new Intent().putExtra("orderId", "o1").putExtra("url", "http://localhost/pay/o1");
        ThirdPartyPayWebActivity activity = Robolectric.buildActivity(ThirdPartyPayWebActivity.class, intent).setup().get();

        // True means the client took the link instead of loading it. The activity has to handle
        // the missing taker itself, since it stays open.
        assertTrue(Shadows.shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "sms:12345"));

        assertFalse(activity.isFinishing());
    }
}
