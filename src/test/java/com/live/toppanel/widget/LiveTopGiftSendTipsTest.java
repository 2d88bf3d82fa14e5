package com.live.toppanel.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
}
