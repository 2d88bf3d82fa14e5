/*
 * Checks the WebViewClient that a new JustWebView carries. A mailto link is taken out of the page
 * and started from the activity as an ACTION_VIEW intent with the same address, while an https
 * link stays in the web view and starts nothing.
 */
package libx.android.billing.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JustWebViewTest {

    @Test
    @SuppressWarnings("deprecation")
    public void customSchemesLeaveThePageAndWebLinksStay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JustWebView webView = new JustWebView(activity);
        // shadowOf reads back the client that JustWebView set on itself; no client is installed by
        // this test.
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@example.test"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("mailto:help@example.test", opened.getDataString());

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.test/pay"));
        // getNextStartedActivity removes each intent it returns, so this null means the https link
        // started nothing new.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
