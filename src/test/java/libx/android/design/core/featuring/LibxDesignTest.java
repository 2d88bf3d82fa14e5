/*
 * Builds each featured view from an AttributeSet made by Robolectric, as though a layout's XML had
 * set the attribute, then measures it with chosen MeasureSpecs and checks the sizes. The three
 * tests cover a frame layout's own aspect ratio, a linear layout that sizes a child from that
 * child's ratio, and a list view that measures all of its rows. exactly wraps a size in an EXACTLY
 * spec.
 */
package libx.android.design.core.featuring;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The libx design attributes, as a layout's XML gives them to the featured views. */
@RunWith(RobolectricTestRunner.class)
public class LibxDesignTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Test
    public void aspectRatioSizesTheFreeSideFromTheFixedOne() {
        // The ratio is width over height: a width of 200 gives a height of 200 / 2 = 100, and a
        // height of 30 gives a width of 30 × 2 = 60.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.libx_aspectRatio, "2").build();
        LibxFrameLayout layout = new LibxFrameLayout(activity, attrs);

        layout.measure(exactly(200), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(100, layout.getMeasuredHeight());

        // AT_MOST leaves the width free, so the width follows from the exact height, and 60 stays
        // within the 500 limit.
        layout.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST), exactly(30));
        assertEquals(60, layout.getMeasuredWidth());

        // Both sides fixed by the parent: the ratio gives way.
        layout.measure(exactly(200), exactly(30));
        assertEquals(30, layout.getMeasuredHeight());
    }

    @Test
    public void childRatiosGiveAChildTheHeightOfItsWidth() {
        // As with the frame's ratio, the child's value is width over height, so a width of 120
        // gives a height of 120 / 0.5 = 240.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.libx_childRatios, "true").build();
        LibxLinearLayout layout = new LibxLinearLayout(activity, attrs);
        layout.setOrientation(LinearLayout.VERTICAL);
        AttributeSet childAttrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "match_parent")
                .addAttribute(android.R.attr.layout_height, "wrap_content")
                .addAttribute(R.attr.layout_libx_aspectRatio, "0.5").build();
        View child = new View(activity);
        layout.addView(child, layout.generateLayoutParams(childAttrs));

        // The AT_MOST 1000 limit leaves room for the child, so the vertical layout wraps its one
        // child at 240.
        layout.measure(exactly(120), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));

        assertEquals(240, child.getMeasuredHeight());
        assertEquals(240, layout.getMeasuredHeight());
    }

    @Test
    public void specialMeasureShowsEveryRowUnlessTheHeightIsExact() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.libx_specialMeasure, "true").build();
        LibxListView list = new LibxListView(activity, attrs);
        // With no divider, the list's height is exactly the sum of its row heights.
        list.setDividerHeight(0);
        list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[]{"a", "b", "c", "d"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(activity);
                row.setMinimumHeight(40);
                return row;
            }
        });

        // Four rows of 40 give 4 × 40 = 160, which is above the AT_MOST limit of 50, so every row
        // is shown; only the EXACTLY spec below holds the list to 50.
        list.measure(exactly(100), MeasureSpec.makeMeasureSpec(50, MeasureSpec.AT_MOST));
        assertEquals(160, list.getMeasuredHeight());

        list.measure(exactly(100), exactly(50));
        assertEquals(50, list.getMeasuredHeight());
    }
}
