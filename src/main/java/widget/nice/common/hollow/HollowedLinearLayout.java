package widget.nice.common.hollow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A guide's dimmed cover with a hole: it dims all it covers except the bounds of its child that is
 * tagged "hollow" (android:tag), through which the screen below shows.
 */
public class HollowedLinearLayout extends LinearLayout {

    private static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

    public HollowedLinearLayout(Context context) {
        this(context, null);
    }

    public HollowedLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View hollow = findViewWithTag("hollow");
        canvas.save();
        if (hollow != null && hollow.getVisibility() == VISIBLE) {
            int[] at = new int[2];
            int[] self = new int[2];
            hollow.getLocationInWindow(at);
            getLocationInWindow(self);
            int left = at[0] - self[0];
            int top = at[1] - self[1];
            canvas.clipRect(left, top, left + hollow.getWidth(), top + hollow.getHeight(), Region.Op.DIFFERENCE);
        }
        canvas.drawColor(DIM_COLOR);
        canvas.restore();
        super.onDraw(canvas);
    }
}
