/*
 * Draws a circular progress arc that starts at the top and sweeps clockwise with a two-color sweep
 * gradient. Progress is stored in degrees: setProgress clamps a fraction to 0..1 and multiplies it
 * by 360, and onTaskProgress converts a type 0 TaskTimeEvent time against 30000. setValue animates
 * the stored degree value directly. onDraw reads the current size, builds the gradient once, and
 * draws the arc inside a centered square inset by half the 2dp stroke.
 */
package com.live.common.old.task.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import base.common.utils.ResourceUtils;

import com.live.common.old.task.event.TaskTimeEvent;

/**
 * view task 进度条
 */
public class TaskProgressView extends View {
    private int viewWidth;
    private int viewHeight;

    /**
     * initGradient places these two colors at positions 0 and 0.5, so the second color fills from
     * halfway to the end of the sweep.
     */
    private int[] gradientColors =
            {
                    Color.parseColor("#00F3FF"),
                    Color.parseColor("#FFA4CB"),
            };

    /**
     * Sweep angle in degrees; setProgress keeps it within 0..360, while setValue writes animator
     * values here directly.
     */
    private float progress = 0;
    private Paint paint;

    private RectF rectF;
    private SweepGradient sweepGradient;

    public TaskProgressView(Context context) {
        super(context);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        paint = new Paint();
        rectF = new RectF();
    }

    private void drawProgress(Canvas canvas) {
        float progressWidth = ResourceUtils.dpToPx(2.0f);

        paint.setStrokeWidth(progressWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        //画进度
        {
            float rectWidthHeight = 0;
            // For a wide view, half the extra width is added to each side so the arc's box is
            // square and centered. For example, 200x100 with a 4px stroke gives left 52, right
            // 148, top 2, bottom 98.
            if (viewWidth > viewHeight) {
                rectWidthHeight = Math.abs(viewWidth - viewHeight) / 2.0f;
            }
            rectF.left = progressWidth / 2 + rectWidthHeight;
            rectF.right = viewWidth - rectWidthHeight - progressWidth / 2;

            rectWidthHeight = 0;
            if (viewHeight > viewWidth) {
                rectWidthHeight = Math.abs(viewHeight - viewWidth) / 2.0f;
            }
            rectF.top = progressWidth / 2 + rectWidthHeight;
            rectF.bottom = viewHeight - rectWidthHeight - progressWidth / 2;

            // resetPaint clears the setup done above, so the stroke width and style are applied
            // again before drawing.
            resetPaint();
            // Rotating by -90 degrees around the center moves the arc's zero angle from the right
            // to the top, and the gradient turns with it.
            canvas.rotate(-90, viewWidth / 2.0f, viewHeight / 2.0f);
            paint.setStrokeWidth(progressWidth);
            paint.setStyle(Paint.Style.STROKE);
            if (gradientColors.length > 1) {
                paint.setShader(sweepGradient);
            } else {
                paint.setColor(gradientColors[0]);
            }
            canvas.drawArc(rectF, 0, progress, false, paint);
        }
    }

    private void resetPaint() {
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * EXACTLY uses the given size; otherwise the result is 400px, capped by the size under
     * AT_MOST.
     */
    private int measureDimension(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = 400;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * The size is read on every draw, but the gradient is built only on the first, so its center
     * stays where that first draw put it.
     */
    private void initGradient() {
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(viewWidth / 2.0f, viewHeight / 2.0f,
                    gradientColors, new float[]{0.0f, 0.5f});
        }
    }

    public void onTaskProgress(TaskTimeEvent taskTimeEvent) {
        // Only type 0 events update the view; time 15000 gives 0.5, which is 180 degrees, and any
        // time over 30000 clamps to a full circle.
        if (taskTimeEvent.type == 0) {
            setProgress(taskTimeEvent.time / 30000f);
        }
    }

    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }

        this.progress = progress * 360;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initGradient();
        resetPaint();
        drawProgress(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * newValue is in degrees like progress, not a 0..1 fraction. The interpolator is a cubic
     * ease-out, 1-(1-t)^3, so at t=0.5 the value is 0.875 of the way there.
     */
    public void setValue(float newValue) {
        // 以缓出动画过渡到新进度
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, newValue);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return 1 - (1 - input) * (1 - input) * (1 - input);
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }
}
