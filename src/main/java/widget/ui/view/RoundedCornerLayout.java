/*
 * Clips a FrameLayout's drawing to a rounded rectangle. init reads the corner radius, which
 * defaults to 4 dp, and a flag. When the flag is set, each measure replaces the radius with half
 * the measured height. onDraw rebuilds the path from the canvas clip bounds on every draw and
 * clips the canvas before calling super.onDraw.
 */
package widget.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import base.common.utils.DimenUtils;

import module.res.StyleableRes;

public class RoundedCornerLayout extends FrameLayout {

    private static final int EDGE_RADIUS_IN_DP = 4;

    private boolean isRoundCorner;
    private float clipRadius;

    private Path clipPath;
    private Rect clipRect;
    private RectF clipRectF;

    private boolean doClip;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundedCornerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundedCornerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With null attrs from the one-argument constructor, both defaults apply.
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.RoundedCornerLayout);
        clipRadius = array.getDimensionPixelSize(StyleableRes.RoundedCornerLayout_cornerRadius,
                DimenUtils.dpToPx(EDGE_RADIUS_IN_DP));
        isRoundCorner = array.getBoolean(StyleableRes.RoundedCornerLayout_isRoundCorner, false);
        array.recycle();

        clipPath = new Path();
        clipRect = new Rect();
        clipRectF = new RectF();
        doClip = true;

        // A FrameLayout skips onDraw by default, and this call is what makes the clipping in
        // onDraw run.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        clipPath.reset();
        // The rounded shape follows the current clip bounds rather than the view size, so a
        // partial redraw rounds the corners of the dirty area.
        canvas.getClipBounds(clipRect);
        clipRectF.set(clipRect);
        clipPath.addRoundRect(clipRectF, clipRadius, clipRadius, Path.Direction.CW);

        if (doClip) {
            // 裁剪失败后不再尝试
            try {
                canvas.clipPath(clipPath);
            } catch (Exception e) {
                doClip = false;
            }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isRoundCorner) {
            // Runs after each measure, so the radius follows height changes and overrides the
            // attribute. For example, a height of 48 px gives radius 24, which makes semicircular
            // ends.
            clipRadius = getMeasuredHeight() / 2f;
        }
    }
}
