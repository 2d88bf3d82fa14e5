/*
 * Checks that the guide tip on a feed item animates while it is shown and comes to rest once it is
 * removed. The item is built in code with a tips helper and a feed flagged with the like tip, then
 * attached to an activity while the choreographer is paused, so each idle of the main looper moves
 * the animation forward by a set amount of time. After removal the tip's vertical offset must
 * return to zero.
 */
package com.lanvalix.md.feed.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lanvalix.data.feed.model.MDFeedInfo;
import com.lanvalix.md.feed.utils.FeedGuideTipPref;
import com.lanvalix.md.feed.widget.FeedOptTipsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import base.sys.app.AppInfoUtils;

/** A feed item's guide tip bounces while shown; once removed, it rests. */
@RunWith(RobolectricTestRunner.class)
public class FeedItemLayoutTest {

    @Test
    public void removedTipStopsBouncing() {
        // App info and Fresco are set up first because the item's views need them.
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedItemLayout item = new FeedItemLayout(host);
        item.setFeedOptTipsHelper(new FeedOptTipsHelper(host));
        MDFeedInfo feed = new MDFeedInfo();
        feed.setFeedGuideTip(FeedGuideTipPref.FeedGuideTip.FEED_LIKE);
        // Sets up the tip view for a feed that carries the like guide tip; the tip is added as the
        // item's last child.
        item.setupOptTipsView(feed, null);
        View tip = item.getChildAt(item.getChildCount() - 1);
        // frames come as the clock is moved, one each time, not all at once
        ShadowChoreographer.setPaused(true);
        host.setContentView(item);
        // Three 100 ms steps let the bounce animation run far enough to move the tip.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotEquals(0f, tip.getTranslationY(), 0f);

        // Removing the tip, then 300 ms of frames, must leave it back at translation 0.
        item.removeOptTip(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, tip.getTranslationY(), 0f);
    }
}
