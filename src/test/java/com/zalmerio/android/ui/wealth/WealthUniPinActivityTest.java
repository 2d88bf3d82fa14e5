/*
 * Drives the pay-channel flow end to end against the in-process test backend. A signed-in user
 * with a diamond balance of 3 opens the channel list and taps the first channel, and the started
 * intent carries that channel. The browser screen built from that intent loads the backend's pay
 * page for an order. Reaching the return URL finishes it with RESULT_OK and the balance read back,
 * which stays 3 because nothing was paid.
 */
package com.zalmerio.android.ui.wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import backend.http.BackendState;
import base.okhttp.api.TestBackend;
import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class WealthUniPinActivityTest {
    @Test
    public void aChannelOpensItsPayPageWhoseReturnLeavesTheUnpaidBalanceAsItWas() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = new TestBackend();
        try {
            // The backend's user and the saved UserModel share the id 7, so the balance the
            // browser reports is the one set here.
            BackendState.User me = backend.backend.state.user(7);
            me.diamond = 3;
            UserModel signedIn = new UserModel();
            signedIn.setUserId(7);
            // The user is saved before the activity is built, so the screen has a signed-in
            // account when it loads its channels.
            LiveApplication.get(app).getAppComponent().accountDataManager().saveUser(signedIn);

            WealthUniPinActivity channels = Robolectric.buildActivity(WealthUniPinActivity.class,
                    WealthUniPinActivity.newIntent(app, false)).setup().get();
            // Runs pending main-thread work so the channel list is filled before its first child
            // is clicked.
            ShadowLooper.idleMainLooper();
            channels.mUniPinRV.getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            Intent payPage = shadowOf(channels).getNextStartedActivity();
            assertEquals("EXPRESS", payPage.getStringExtra("channel"));

            WealthUniPinBrowserActivity browser = Robolectric.buildActivity(WealthUniPinBrowserActivity.class, payPage).setup().get();
            // The page URL is loaded only after a backend round trip, so the test waits for it
            // instead of reading it at once.
            TestBackend.awaitTrue(() -> shadowOf(browser.mWebView).getLastLoadedUrl() != null);
            assertTrue(shadowOf(browser.mWebView).getLastLoadedUrl().contains("/pay/unipin/page?order_id="));
            // Calling the client's shouldOverrideUrlLoading directly imitates the page navigating
            // to the return URL, which is what makes the browser finish.
            shadowOf(browser.mWebView).getWebViewClient().shouldOverrideUrlLoading(browser.mWebView, "https://app.example/unipin/retrun");
            TestBackend.awaitTrue(browser::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
            assertEquals("3", shadowOf(browser).getResultIntent().getStringExtra("diamonds"));
        } finally {
            // Stopping in finally releases the backend even when an assertion fails.
            backend.stop();
        }
    }
}
