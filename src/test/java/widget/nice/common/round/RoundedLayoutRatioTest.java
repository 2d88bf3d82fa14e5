/*
 * Checks that a RoundedFrameLayout built with ratio and ratioWith attributes derives one measured
 * side from the other when that other side's spec is EXACTLY. The layout helper builds each view
 * from a Robolectric attribute set, and each case measures the view and then reads back the
 * derived side.
 */
package widget.nice.common.round;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import module.res.AttrRes2;

@RunWith(RobolectricTestRunner.class)
public class RoundedLayoutRatioTest {

    /**
     * Both attribute values are passed as strings, so each case also covers how the layout parses
     * them before measuring.
     */
    private static RoundedFrameLayout layout(String ratio, String ratioWith) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(AttrRes2.ratio, ratio)
                .addAttribute(AttrRes2.ratioWith, ratioWith)
                .build();
        return new RoundedFrameLayout(RuntimeEnvironment.getApplication(), attrs);
    }

    @Test
    public void keepsItsRatioFromTheExactSide() {
        RoundedFrameLayout byWidth = layout("0.5", "width");
        byWidth.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        // The width is exact at 300 and the ratio is 0.5, so the expected height is 300 × 0.5 =
        // 150.
        assertEquals(150, byWidth.getMeasuredHeight());

        RoundedFrameLayout byHeight = layout("2", "height");
        byHeight.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // With ratioWith "height" the ratio multiplies the exact height, so the expected width is
        // 100 × 2 = 200.
        assertEquals(200, byHeight.getMeasuredWidth());

        // A base side that is not exact leaves both sides to the layout.
        RoundedFrameLayout loose = layout("0.5", "width");
        loose.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));
        // The width is only AT_MOST here, so no 300 × 0.5 = 150 height is derived and the exact
        // height of 80 stands.
        assertEquals(80, loose.getMeasuredHeight());
    }
}
