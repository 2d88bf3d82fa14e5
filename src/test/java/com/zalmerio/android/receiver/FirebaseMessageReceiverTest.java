/*
 * Calls FirebaseMessageReceiver.onReceive directly with intents carrying an action number, a title
 * and a url, and checks what it starts. Action 1 leads to BrowserActivity with the url as
 * browser_url, and action 2 leads to the store's package with the url as data. When started
 * intents must resolve to a registered activity and none does, the store message starts nothing.
 */
package com.zalmerio.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.ui.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class FirebaseMessageReceiverTest {

    @Test
    public void aMessagesLinkOpensInTheBrowserOrTheStoreByItsAction() {
        Application app = RuntimeEnvironment.getApplication();
        new FirebaseMessageReceiver().onReceive(app, new Intent().putExtra("action", 1)
                .putExtra("title", "News").putExtra("url", "https://example.org/news"));
        // getNextStartedActivity hands back recorded starts oldest first, so each call reads the
        // intent from the onReceive just before it.
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://example.org/news", browser.getStringExtra("browser_url"));

        new FirebaseMessageReceiver().onReceive(app, new Intent().putExtra("action", 2)
                .putExtra("url", "market://details?id=com.zalmerio.android"));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals("market://details?id=com.zalmerio.android", store.getDataString());
    }

    @Test
    public void aStoreMessageOnADeviceWithoutTheStoreOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities(true) the shadow records only intents that some registered activity
        // resolves, and none is registered for the store here.
        shadowOf(app).checkActivities(true);
        new FirebaseMessageReceiver().onReceive(app, new Intent().putExtra("action", 2)
                .putExtra("url", "market://details?id=com.zalmerio.android"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
