/*
 * Checks the host's gift record slider end to end: it is laid out hidden above its container, and
 * after live figures and two records are set, showSlider slides it down within 700 ms of
 * main-looper time. The test then checks each row's text and that tapping a row reports that
 * sender's uid. Last, the back key slides it back up. One events list collects the callback calls
 * in order, so the asserts can check both which callbacks ran and their sequence.
 */
package com.live.gift.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.sys.app.AppInfoUtils;
import base.syncbox.model.live.gift.GiftInfo;
import base.syncbox.model.live.gift.LiveGiftRecord;
import base.syncbox.model.live.room.LiveRoomInfo;
import lib.basement.databinding.IncludeLiveGiftRecordBinding;

/**
 * The host's gift record: hidden above its container, it slides down over it, lists the gifts
 * given to it with the live's figures, hands a tapped sender's uid on, and the back key slides it
 * away.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftRecordSliderViewTest {

    @Test
    public void slidesInWithTheRecordsAndTellsTheTappedSender() {
        Context app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        // Fresco is set up once per process; the guard skips initialization when an earlier test
        // already did it.
        if (!Fresco.hasBeenInitialized()) {
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        LiveGiftRecordContainerLayout container = new LiveGiftRecordContainerLayout(activity);
        IncludeLiveGiftRecordBinding binding = IncludeLiveGiftRecordBinding.inflate(LayoutInflater.from(activity), container, true);
        activity.setContentView(container);
        LiveGiftRecordSliderView slider = binding.getRoot();
        List<String> events = new ArrayList<>();
        // Each callback appends one string, so the events list keeps their order, and it holds
        // just "shown" before any tap.
        slider.setLiveGiftRecordHandleCallback(new LiveGiftRecordSliderView.RecordActionCallback() {
            @Override
            public void onUserClick(long uid) {
                events.add("user " + uid);
            }

            @Override
            public void onRecordsShown() {
                events.add("shown");
            }
        });
        // Running the pending main-looper work performs layout, so the slider has a real height
        // and starts with its top at minus that height.
        ShadowLooper.idleMainLooper();
        assertTrue(slider.getHeight() > 0);
        assertEquals(-slider.getHeight(), slider.getTop());

        LiveRoomInfo info = new LiveRoomInfo();
        // 3725 seconds is 1 h 2 min 5 s, which the time label must show as 1:02:05.
        info.liveTime = 3725;
        info.viewerNum = 12;
        slider.setLiveInfo(info);
        GiftInfo rose = new GiftInfo();
        rose.name = "Rose";
        slider.setRecords(Arrays.asList(
                new LiveGiftRecord(1, 3, 100L, rose, 7L, "a1", "Ann"),
                new LiveGiftRecord(2, 1, 200L, new GiftInfo(), 9L, "a2", "Bo")));
        slider.showSlider();
        // The test assumes the slide-in animation ends within 700 ms of looper time.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);

        assertEquals(0, slider.getTop());
        assertTrue(slider.isSliderShown());
        assertEquals(Arrays.asList("shown"), events);
        assertEquals("1:02:05", binding.tvLiveTime.getText().toString());
        assertEquals("12", binding.tvLiveViewerNum.getText().toString());
        assertEquals(2, binding.giftRecordListview.getChildCount());
        View first = binding.giftRecordListview.getChildAt(0);
        assertEquals("Ann", text(first, R.id.gift_record_name_tv));
        // The named gift gives "Sent Rose"; the second record's gift has no name and falls back to
        // "Sent a gift".
        assertEquals("Sent Rose", text(first, R.id.gift_record_desc_tv));
        // The record built with 3 shows as "x3" followed by a space.
        assertEquals("x3 ", text(first, R.id.gift_record_combo_tv));
        View second = binding.giftRecordListview.getChildAt(1);
        assertEquals("Sent a gift", text(second, R.id.gift_record_desc_tv));

        // The second row's record carries 9 after its gift, so tapping it must report uid 9.
        second.performClick();
        assertEquals(Arrays.asList("shown", "user 9"), events);

        // Returning true means the back key was consumed while the slider was shown.
        assertTrue(slider.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertFalse(slider.isSliderShown());
        assertEquals(-slider.getHeight(), slider.getTop());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
