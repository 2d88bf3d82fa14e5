/*
 * Checks that the feed page's root layout reports status 1 after showKeyboard and status 0 after
 * hideKeyboard, using the real activity_feed_show layout set on a bare activity.
 */
package com.lanvalix.md.feed.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

/** The comment bar's keyboard opens when asked to show and closes when asked to hide. */
@RunWith(RobolectricTestRunner.class)
public class FeedShowKeyboardLayoutTest {

    @Test
    public void showOpensAndHideClosesTheKeyboard() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Sets the real feed page layout, so the root view is the keyboard layout as the app
        // builds it.
        host.setContentView(R.layout.activity_feed_show);
        FeedShowKeyboardLayout layout = host.findViewById(R.id.root_layout);

        layout.showKeyboard();
        assertEquals(1, layout.getStatus());
        layout.hideKeyboard();
        assertEquals(0, layout.getStatus());
    }
}
