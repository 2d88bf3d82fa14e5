/*
 * Keeps the uptime at which each circle started. The spawn runnable adds one and reposts itself
 * while running, and onDraw turns each start into a radius and alpha, drops finished ones and
 * keeps redrawing while any remain. start and stop only gate new circles, and detaching also
 * empties the list. Setters take effect at the next draw, so they change circles already growing
 * too.
 */
package com.live.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripples round a speaker: while started, a new circle starts every speed milliseconds at the
 * initial radius and grows to the max radius over duration milliseconds, fading out as it goes.
 */
public class LiveWaterAnim extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in uptime milliseconds, oldest first; onDraw removes an entry once its age
     * reaches duration.
     */
    private final List<Long> circleStarts = new ArrayList<>();
    private long duration = 2000L;
    private int speed = 500;
    private float initialRadius;
    private float maxRadius;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Stops start from posting a second spawn chain, and clearing it ends the chain at its next
     * run.
     */
    private boolean running;
    private long lastStart;

    private final Runnable spawn = new Runnable() {
        @Override
        public void run() {
            // Checked on every run, so a spawn that runs after stop adds no circle and does not
            // repost.
            if (running) {
                lastStart = SystemClock.uptimeMillis();
                circleStarts.add(lastStart);
                invalidate();
                // Reposts itself, so circles start speed ms apart: at the defaults of 500 and
                // 2000, about four circles are on screen at once.
                postDelayed(this, speed);
            }
        }
    };

    public LiveWaterAnim(Context context) {
        this(context, null);
    }

    public LiveWaterAnim(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setInitialRadius(int radius) {
        initialRadius = radius;
    }

    public void setMaxRadius(float radius) {
        maxRadius = radius;
    }

    public void setMaxRadius(int radius) {
        maxRadius = radius;
    }

    public void start() {
        if (!running) {
            running = true;
            // Runs the first spawn at once rather than after speed ms.
            spawn.run();
        }
    }

    /** Stops new circles; the ones already out finish growing. */
    public void stop() {
        running = false;
        removeCallbacks(spawn);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        // Emptying the list also ends the redraw loop, since onDraw only reposts while circles
        // remain.
        circleStarts.clear();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        // The paint's own alpha is the base each circle fades from; it is restored after every
        // circle so the next one scales from the same base.
        int alpha = paint.getAlpha();
        Iterator<Long> it = circleStarts.iterator();
        while (it.hasNext()) {
            // Age as a fraction of duration: with duration 2000, a circle started 500 ms ago gives
            // 0.25; at 2000 ms or more it is removed.
            float fraction = (now - it.next()) / (float) duration;
            if (fraction >= 1f) {
                it.remove();
                continue;
            }
            float value = interpolator.getInterpolation(fraction);
            // With a linear interpolator and base alpha 255, fraction 0.25 draws alpha 191 at the
            // initial radius plus a quarter of the gap to the max radius.
            paint.setAlpha((int) (alpha * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius + (maxRadius - initialRadius) * value, paint);
            paint.setAlpha(alpha);
        }
        if (!circleStarts.isEmpty()) {
            // Keeps asking for frames while circles remain; once all have finished, drawing stops
            // until the next spawn invalidates.
            postInvalidateOnAnimation();
        }
    }
}
