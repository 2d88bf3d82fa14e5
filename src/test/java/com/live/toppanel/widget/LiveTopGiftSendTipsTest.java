package com.live.toppanel.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The top panel's tip after a gift is sent: it slides in, stays, then fades out and is gone. */
@RunWith(RobolectricTestRunner.class)
public class LiveTopGiftSendTipsTest {

    @Test
    public void aTipShownAgainAfterItFadedOutIsSeen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LiveTopGiftSendTips tips = new LiveTopGiftSendTips(screen);
        tips.show();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(View.GONE, tips.getVisibility());

        tips.show();
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(1f, tips.getAlpha(), 0f);
    }

    @Test
    public void aTipShownAgainBeforeTheOldFadeOutStaysItsFullTime() {
        ShadowChoreographer.setPaused(true);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LiveTopGiftSendTips tips = new LiveTopGiftSendTips(screen);
        tips.show();
        pass(3000);
        tips.show();
        pass(2500);
        assertEquals(View.VISIBLE, tips.getVisibility());
    }

    /** With the choreographer paused, frames wait for the clock, which moves here a frame at a time. */
    private static void pass(int millis) {
        for (int t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
