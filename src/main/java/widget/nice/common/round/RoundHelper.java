/*
 * Clips a view's drawing to a rounded rectangle: the constructor reads the radius once,
 * onSizeChanged rebuilds the clip path for each new size, and drawRounded clips to that path
 * around the view's own drawing, so onSizeChanged must run before a clipped draw.
 */
package widget.nice.common.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import module.res.StyleableRes;

/**
 * Clips a layout's children to a rounded rectangle of the radius given by roundedRadius.
 */
final class RoundHelper {

    interface RoundedView {
        boolean isRtl();

        void drawContent(@NonNull Canvas canvas);
    }

    private final float radius;
    private final Path clipPath = new Path();

    RoundHelper(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.RoundedLayout);
        // A missing attribute gives 0, which turns clipping off.
        radius = a.getDimension(StyleableRes.RoundedLayout_roundedRadius, 0f);
        a.recycle();
    }

    void onSizeChanged(int w, int h, RoundedView view) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    void drawRounded(@NonNull Canvas canvas, int width, int height, @NonNull RoundedView view) {
        // No radius or an empty size draws unclipped.
        if (radius <= 0f || width <= 0 || height <= 0) {
            view.drawContent(canvas);
            return;
        }
        // Restoring to this count also pops any saves drawContent leaves open.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        view.drawContent(canvas);
        canvas.restoreToCount(save);
    }
}
