/*
 * Checks the feed like button: a tap on an unliked button selects it, and a button set to the
 * liked state stays selected when tapped.
 */
package com.lanvalix.md.feed.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;

/** A tap likes the feed; a feed shown as liked can't be tapped back. */
@RunWith(RobolectricTestRunner.class)
public class FeedLikeButtonTest {

    @Test
    public void tapLikesAndLikedStays() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedLikeButton button = new FeedLikeButton(host);
        // The button is built in code rather than inflated, so onFinishInflate is called by hand
        // before use.
        button.onFinishInflate();
        button.setLikedState(false);
        assertFalse(button.isSelected());
        button.performClick();
        assertTrue(button.isSelected());

        // Setting the liked state selects the button, and the tap that follows must not unselect
        // it.
        button.setLikedState(true);
        button.performClick();
        assertTrue(button.isSelected());
    }
}
