/*
 * Opens GiftsendPopup over a FrameLayout in an activity, with a callback that records each picked
 * combo count and records -1 for "Other". The popup's content view is a RecyclerView, which is
 * measured and laid out by hand so its rows exist. A tapped row must then report its count through
 * the callback and close the popup.
 */
package com.live.bottommenu.giftpanel.gift.giftsend.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.bottommenu.giftpanel.gift.giftsend.GiftsendFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import base.syncbox.model.live.gift.GiftInfo;
import base.sys.app.AppInfoUtils;

/** The send button's combo popup: the gift's counts under "Other", a tapped count picked and the popup closed. */
@RunWith(RobolectricTestRunner.class)
public class GiftsendPopupTest {

    @Test
    public void aTappedCountIsPickedAndThePopupCloses() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        List<Integer> picked = new ArrayList<>();
        GiftsendPopup popup = new GiftsendPopup(activity);
        popup.setCallback(new GiftsendPopup.Callback() {
            public void onItemSelected(int type, GiftsendFactory.GiftsendComob comob) { picked.add(comob.getCount()); }
            public void onOthersSelected(int type) { picked.add(-1); }
            public void onDismiss() { }
        });
        GiftInfo rose = new GiftInfo();
        rose.giftId = 101;

        // show returns false for a null gift and true once a gift is given.
        assertFalse(popup.show(anchor, null));
        assertTrue(popup.show(anchor, rose));
        // Idling lets the list of the shown popup fill before its content view is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) popup.getContentView();
        // The width is exact and the height at most 1000, so the list takes the height of its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 200, 1000);
        // Row 0 is "Other" and row 1 is 999, so row 2, tapped below, holds 500.
        assertEquals("Other", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("999", ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // Only 500 was recorded: the tap reached onItemSelected once and never reached
        // onOthersSelected.
        assertEquals(List.of(500), picked);
        assertFalse(popup.isShowing());
    }
}
