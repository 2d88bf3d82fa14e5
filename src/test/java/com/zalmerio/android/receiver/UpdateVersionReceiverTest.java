/*
 * Checks that the version_update broadcast makes the receiver open its extra_update_url with
 * ACTION_VIEW. An intent with any other action, passed straight to onReceive, starts nothing even
 * though it carries a url.
 */
package com.zalmerio.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionReceiverTest {

    @Test
    public void theUpdateBroadcastOpensTheNewVersionsLinkAndOtherActionsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.zalmerio.android.version_update").setPackage(app.getPackageName())
                .putExtra("extra_update_url", "https://example.org/app.apk"));
        // The receiver runs on the main looper, so idling it delivers the broadcast before the
        // started intent is read.
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/app.apk", opened.getDataString());

        // Calling onReceive directly skips intent-filter matching, so only the receiver's own
        // action check keeps this url from being opened.
        new UpdateVersionReceiver().onReceive(app, new Intent("other").putExtra("extra_update_url", "https://example.org/x"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
