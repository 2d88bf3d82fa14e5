/*
 * Calls MeRowLayout's onFinishInflate directly and checks the children it ends up with. A row with
 * no children gets an icon, a text, a Space and an arrow. A row with children moves its first
 * child into the middle with width 0 and weight 1 and drops the others, so it also ends with four
 * children.
 */
package com.zalmerio.android.ui.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.legacy.widget.Space;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A "me" tab row: icon, text, one stretched middle view (a space when the XML gives none), arrow. */
@RunWith(RobolectricTestRunner.class)
public class MeRowLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRowWithoutChildrenGetsASpaceBeforeItsArrow() {
        MeRowLayout row = new MeRowLayout(context);
        // No XML is inflated here, so onFinishInflate is called by hand to build the row.
        row.onFinishInflate();
        assertEquals(4, row.getChildCount());
        assertTrue(row.getChildAt(0) instanceof ImageView);
        assertTrue(row.getChildAt(1) instanceof TextView);
        assertTrue(row.getChildAt(2) instanceof Space);
        assertTrue(row.getChildAt(3) instanceof ImageView);
    }

    @Test
    public void theFirstChildStretchesAndFurtherOnesAreDropped() {
        MeRowLayout row = new MeRowLayout(context);
        TextView middle = new TextView(context);
        // The middle view is added with 100 by 50 params; after the build it sits at index 2, and
        // its width of 0 with weight 1 lets it take the space left over.
        row.addView(middle, new LinearLayout.LayoutParams(100, 50));
        // This second child is the one that is dropped, which is why the count stays at four.
        row.addView(new TextView(context));
        row.onFinishInflate();
        assertEquals(4, row.getChildCount());
        assertEquals(middle, row.getChildAt(2));
        assertEquals(0, middle.getLayoutParams().width);
        assertEquals(1.0f, ((LinearLayout.LayoutParams) middle.getLayoutParams()).weight, 0f);
    }
}
