/*
 * Runs an endless linear animator from 0 to 1 with a 20-second period and redraws the view on each
 * frame. onDraw turns the animated value into a leftward offset of up to one scaled bitmap width.
 * The animator runs only while a bitmap is set and the view is attached. setScrollBitmap and
 * onAttachedToWindow start it; onDetachedFromWindow and a null bitmap cancel it.
 */
package widget.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Shows a bitmap scaled to the view's height and scrolls it sideways without end, drawing it
 * twice side by side so that it wraps round.
 */
public class AutoScrollImageView extends View {

    private static final long PERIOD_MS = 20000L;

    /**
     * Filtering smooths the bitmap as the canvas scales it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Bitmap bitmap;

    public AutoScrollImageView(Context context) {
        this(context, null);
    }

    public AutoScrollImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(PERIOD_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
    }

    public void setScrollBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
        // A bitmap set while the view is detached waits for onAttachedToWindow to start the
        // animator.
        if (bitmap != null && isAttachedToWindow()) {
            animator.start();
        } else if (bitmap == null) {
            animator.cancel();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bitmap != null) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing can be scaled when either height is zero.
        if (bitmap == null || bitmap.getHeight() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 200x100 bitmap in a view 300 pixels tall gives a scale of 3 and a drawn width
        // of 600.
        float scale = (float) getHeight() / bitmap.getHeight();
        float width = bitmap.getWidth() * scale;
        if (width <= 0) {
            return;
        }
        // At an animated value of 0.25, that 600-wide strip is shifted by -150. At 1 it has moved
        // a full width and looks the same as at 0, so the repeat shows no jump.
        float offset = -width * (Float) animator.getAnimatedValue();
        canvas.save();
        canvas.scale(scale, scale);
        // Copies are drawn one scaled width apart, starting at the offset, until the view's width
        // is covered. x is in view pixels, so it is divided by scale inside the scaled canvas. A
        // strip 600 wide at -150 in a view 1000 wide is drawn at -150 and at 450.
        for (float x = offset; x < getWidth(); x += width) {
            canvas.drawBitmap(bitmap, x / scale, 0, paint);
        }
        canvas.restore();
    }
}
