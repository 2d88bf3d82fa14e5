/*
 * Checks that a LimitClickListener on a plain view passes only the first of two clicks, made 30 ms
 * apart, on to onLimitClick.
 */
package com.zalmerio.android.ui.chatroom.widget.giftbutton;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitClickListenerTest {

    @Test
    public void aDoubleTapOnTheGiftButtonCountsOnce() {
        int[] clicks = {0};
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new LimitClickListener() {
            @Override
            public void onLimitClick(View v) {
                clicks[0]++;
            }
        });
        SystemClock.sleep(1000);
        button.performClick();
        // Robolectric's clock moves only 30 ms before the second click, which must not count, so
        // the tally stays at 1.
        SystemClock.sleep(30);
        button.performClick();
        assertEquals(1, clicks[0]);
    }
}
