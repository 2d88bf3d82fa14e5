/*
 * Builds TitleActionView from attribute sets and checks that its tavType attribute picks the
 * inflated layout. With "count", a badge follows setTipsCount and extra children are refused. With
 * "text", the view carries the tavText text and no icon.
 */
package com.lanvalix.md.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.ui.view.TipsCountView;

/** A title bar action takes the layout its tavType names; later children are refused. */
@RunWith(RobolectricTestRunner.class)
public class TitleActionViewTest {

    @Test
    public void typeChoosesLayoutAndCountBadgeFollowsTheCount() {
        // Fresco is initialized once per JVM, with nativeLibraryDir set to the cache directory
        // first; the badge layout needs Fresco to be ready.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            app.getApplicationInfo().nativeLibraryDir = app.getCacheDir().getPath();
            Fresco.initialize(app);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        TitleActionView count = new TitleActionView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tavType, "count").build());
        TipsCountView badge = count.findViewById(R.id.id_tav_internal_ntcv);
        // A count of 3 shows the badge with the text "3".
        count.setTipsCount(3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        count.setTipsCount(0);
        // At zero the badge becomes INVISIBLE, not GONE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        count.addView(new View(activity));
        // The count layout already has two children, and the added view is refused, so the count
        // stays at 2.
        assertEquals(2, count.getChildCount());

        TitleActionView text = new TitleActionView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tavType, "text").addAttribute(R.attr.tavText, "Help").build());
        assertEquals("Help", ((TextView) text.getTextView()).getText().toString());
        // The text type inflates no icon view.
        assertNull(text.getIconView());
    }
}
