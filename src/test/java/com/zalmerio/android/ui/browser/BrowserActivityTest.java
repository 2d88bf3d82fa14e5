/*
 * Builds the in-app browser for a title and a page address. It checks that the title bar shows the
 * title and that the WebView was asked to load that address. With no page history, the back button
 * finishes the activity.
 */
package com.zalmerio.android.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalmerio.android.R;
import com.zalmerio.android.ScreenTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class BrowserActivityTest {

    @Test
    public void opensThePageUnderItsTitleAndBackLeavesWhenThePageHasNoHistory() {
        BrowserActivity screen = Robolectric.buildActivity(BrowserActivity.class, BrowserActivity.createBrowserIntent(
                RuntimeEnvironment.getApplication(), "Terms", "http://127.0.0.1:1/terms.html")).setup().get();

        assertEquals("Terms", ((TextView) screen.findViewById(R.id.tv_title_browser)).getText().toString());
        // The WebView's shadow records the last URL given to loadUrl, which is what this compares.
        assertEquals("http://127.0.0.1:1/terms.html", shadowOf((WebView) screen.findViewById(R.id.web_view_browser)).getLastLoadedUrl());

        screen.findViewById(R.id.ibtn_back_browser).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard opens again
        assertTrue(screen.isFinishing());
    }
}
