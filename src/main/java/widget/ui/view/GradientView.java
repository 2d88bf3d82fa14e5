/*
 * Builds a view's background from XML attributes: a two-colour linear gradient, drawn as an oval
 * or as a rectangle with chosen rounded corners, plus a border. Each constructor hands its
 * attributes to initContext. initContext reads them, maps the orientation index through
 * getOrientation and mirrors left and right for right-to-left layouts. It sets the finished
 * GradientDrawable as the background once, during construction. With no attributes the view keeps
 * its default background.
 */
package widget.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import base.widget.fragment.LayoutDirectionUtils;

import module.res.StyleableRes;

/**
 * 支持渐变色和圆角的View
 */
public class GradientView extends View {

    public GradientView(Context context) {
        super(context);
        initContext(context, null);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initContext(context, attrs);
    }

    public GradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context, attrs);
    }

    /**
     * Indices 0 to 7 step in order around eight directions, starting at top-to-bottom. In RTL only
     * the horizontal part flips, for example 2 gives RIGHT_LEFT normally and LEFT_RIGHT in RTL.
     * The vertical cases 0 and 4 stay the same.
     */
    private static GradientDrawable.Orientation getOrientation(final int index, final boolean isRtl) {
        GradientDrawable.Orientation orientation;
        switch (index) {
            // An index outside 0 to 7 falls through to case 0, top-to-bottom.
            default:
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = isRtl ? GradientDrawable.Orientation.TL_BR  : GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = isRtl ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = isRtl ? GradientDrawable.Orientation.BL_TR : GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = isRtl ? GradientDrawable.Orientation.BR_TL : GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = isRtl ? GradientDrawable.Orientation.RIGHT_LEFT  : GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = isRtl ? GradientDrawable.Orientation.TR_BL : GradientDrawable.Orientation.TL_BR;
                break;
        }
        return orientation;
    }

    private void initContext(final Context ctx, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray optStyle = ctx.obtainStyledAttributes(attrs, StyleableRes.GradientView);
        // Defaults are transparent colours, zero radius and border width, a rectangle, orientation
        // 0, and corner strategy 0, which rounds all corners.
        final int start = optStyle.getColor(StyleableRes.GradientView_gvStartColor, Color.TRANSPARENT);
        final int end = optStyle.getColor(StyleableRes.GradientView_gvEndColor, Color.TRANSPARENT);
        final int radius = optStyle.getDimensionPixelSize(StyleableRes.GradientView_gvRoundRadius, 0);
        final int borderColor = optStyle.getColor(StyleableRes.GradientView_gvBorderColor, Color.TRANSPARENT);
        final int borderWidth = optStyle.getDimensionPixelSize(StyleableRes.GradientView_gvBorderWidth, 0);
        final boolean shapeCircle = optStyle.getBoolean(StyleableRes.GradientView_gvRoundAsCircle, false);
        final int orientation = optStyle.getInt(StyleableRes.GradientView_gvOrientation, 0);
        final int strategy = optStyle.getInt(StyleableRes.GradientView_gvRoundSupport, 0);
        optStyle.recycle();

        final boolean isRtl = LayoutDirectionUtils.isRtl(ctx);
        GradientDrawable.Orientation drawableOrientation = getOrientation(orientation, isRtl);

        // The gradient runs from start to end along the chosen direction.
        GradientDrawable drawable = new GradientDrawable(drawableOrientation, new int[]{start, end});
        drawable.setShape(shapeCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        // Corner radii apply only to rectangles, so they are skipped for the oval.
        if (!shapeCircle) {
            prepareDrawableCorner(drawable, radius, strategy, isRtl);
        }
        drawable.setStroke(borderWidth, borderColor);
        setBackground(drawable);
    }

    /**
     * A negative radius is clamped to 0. A strategy of zero or less rounds every corner. Otherwise
     * bits 1, 2, 4 and 8 each pick one corner.
     */
    private static void prepareDrawableCorner(GradientDrawable drawable, int radius, int strategy, boolean isRtl) {
        radius = Math.max(0, radius);
        // 全部
        if (strategy <= 0) {
            drawable.setCornerRadius(radius);
            return;
        }
        // strategy 为位标记: 1、2、4、8 各对应一个角
        float[] radiiArray = new float[2 * 4];
        int left1 = (strategy & 1) != 0 ? radius : 0;
        int left2 = (strategy & 2) != 0 ? radius : 0;
        int right1 = (strategy & 4) != 0 ? radius : 0;
        int right2 = (strategy & 8) != 0 ? radius : 0;
        // After the swap, in LTR bits 1, 2, 4 and 8 mean top-left, top-right, bottom-left and
        // bottom-right. In RTL each corner is mirrored across the vertical axis. Example: strategy
        // 3 with radius 10 in LTR rounds only the two top corners.
        if (isRtl) {
            int tv = left1;
            left1 = left2;
            left2 = tv;
        } else {
            int tv = right1;
            right1 = right2;
            right2 = tv;
        }
        // setCornerRadii takes x,y pairs clockwise from top-left, and each corner gets the same x
        // and y radius.
        radiiArray[1] = radiiArray[0] = left1;
        radiiArray[3] = radiiArray[2] = left2;
        radiiArray[5] = radiiArray[4] = right1;
        radiiArray[7] = radiiArray[6] = right2;
        drawable.setCornerRadii(radiiArray);
    }
}
