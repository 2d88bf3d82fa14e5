/*
 * Wraps a ratio-sized FrameLayout so that its drawing can go through a RoundHelper built from the
 * XML attributes. dispatchDraw hands the canvas, the current size and this view to the helper.
 * drawContent gives the helper a way to reach the normal child drawing, and onSizeChanged passes
 * each new size to the helper. A view built in code with only a Context has no helper and draws as
 * a plain layout.
 */
package widget.nice.common.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import widget.ui.ratio.RatioFrameLayout;

public class RoundedFrameLayout extends RatioFrameLayout implements RoundHelper.RoundedView {

    /**
     * Stays null when the one-argument constructor is used, so every use below checks for null
     * first.
     */
    private RoundHelper roundHelper;

    public RoundedFrameLayout(@NonNull Context context) {
        super(context);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        roundHelper = new RoundHelper(context, attrs);
    }

    public RoundedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundHelper = new RoundHelper(context, attrs);
    }

    @Override
    public boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void drawContent(@NonNull Canvas canvas) {
        // Calls the superclass directly; calling this.dispatchDraw here would route straight back
        // into the helper.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (roundHelper != null) {
            roundHelper.drawRounded(canvas, getWidth(), getHeight(), this);
            return;
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass sees the new size before the helper does.
        super.onSizeChanged(w, h, oldw, oldh);
        if (roundHelper != null) {
            roundHelper.onSizeChanged(w, h, this);
        }
    }
}
