package widget.nice.common;

import android.graphics.Rect;

/** A rectangle part of the way from one rectangle to another. */
public final class RectInterpolator {

    private RectInterpolator() {
    }

    /** Writes into out the rectangle at progress (0 = start, 1 = end) and returns it. */
    public static Rect interpolate(Rect start, Rect end, float progress, Rect out) {
        out.set(start.left + Math.round((end.left - start.left) * progress),
                start.top + Math.round((end.top - start.top) * progress),
                start.right + Math.round((end.right - start.right) * progress),
                start.bottom + Math.round((end.bottom - start.bottom) * progress));
        return out;
    }
}
