/*
 * Draws a fixed set of flakes whose positions are fractions of the view's size, moved by one
 * shared animator value. Each flake keeps a random horizontal fraction, start offset and radius;
 * the animator runs 0 to 1 over FALL_MS forever and redraws on each frame. It runs only while
 * attached and not stopped, and once stopAnimationNow has run, reattaching does not start it
 * again.
 */
package widget.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Snow falling over a screen: white flakes drift down while the view is attached, and wrap to
 * the top again. stopAnimationNow stops them and clears the view at once.
 */
public class SnowView extends View {

    private static final int FLAKES = 40;
    private static final long FALL_MS = 8000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal positions and start heights are fractions 0..1 of the width and height, so they
     * stay valid across size changes.
     */
    private final float[] xs = new float[FLAKES];
    private final float[] starts = new float[FLAKES];
    private final float[] radii = new float[FLAKES];
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private boolean stopped;

    public SnowView(Context context) {
        this(context, null);
    }

    public SnowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
        Random random = new Random();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < FLAKES; i++) {
            xs[i] = random.nextFloat();
            starts[i] = random.nextFloat();
            // A radius of 1 to 3 dp, turned into pixels by the screen density.
            radii[i] = (1 + random.nextFloat() * 2) * density;
        }
        animator.setDuration(FALL_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidate());
    }

    public void stopAnimationNow() {
        // stopped blocks both a restart in onAttachedToWindow and all drawing, so the invalidate
        // leaves the view empty.
        stopped = true;
        animator.cancel();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!stopped) {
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
        if (stopped) {
            return;
        }
        float progress = (Float) animator.getAnimatedValue();
        for (int i = 0; i < FLAKES; i++) {
            // Modulo 1 wraps the flake back to the top: a start of 0.7 at progress 0.5 gives 1.2,
            // drawn at 0.2 of the height.
            float y = (starts[i] + progress) % 1f;
            canvas.drawCircle(xs[i] * getWidth(), y * getHeight(), radii[i], paint);
        }
    }
}
