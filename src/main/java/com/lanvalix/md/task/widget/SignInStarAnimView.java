/*
 * Runs a full-screen overlay of falling stars. Once started, it adds a small quadrilateral of
 * random shape and colour every 50 ms. Each star flies along a random cubic Bézier curve, from
 * just above the top edge to the bottom edge, over five seconds, and is then removed. start()
 * posts a self-reposting task to a Handler and stop() removes it; stars already falling keep
 * animating until their own animators end. Width and height are read from the screen once in the
 * constructor and bound both the overlay's measured size and every random point.
 */
package com.lanvalix.md.task.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.DimenUtils;

import core.common.log.Logger;

import java.util.Random;

public class SignInStarAnimView extends FrameLayout {
    /**
     * Kept so the star task can build each StarView with the same context the overlay was created
     * with.
     */
    private Context context = null;
    /**
     * Screen width and height in pixels, used as exclusive bounds for Random.nextInt, so both must
     * be positive or the star task throws IllegalArgumentException.
     */
    private int width = 0;
    private int height = 0;

    private Interpolator linearInterpolator = new LinearInterpolator();
    private Interpolator accelerateInterpolator = new AccelerateInterpolator();
    private Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Indexed by Random.nextInt(4) in startFallAnimation, so the array must keep exactly four
     * entries.
     */
    private Interpolator[] interpolators = null;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the view.
     */
    private Handler handler = new Handler();

    public SignInStarAnimView(@NonNull Context context) {
        this(context, null);
    }

    public SignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInStarAnimView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        width = DimenUtils.getScreenWidth(this.context);
        height = DimenUtils.getScreenHeight(this.context);

        interpolators = new Interpolator[4];
        interpolators[0] = linearInterpolator;
        interpolators[1] = accelerateInterpolator;
        interpolators[2] = decelerateInterpolator;
        interpolators[3] = accelerateDecelerateInterpolator;
    }

    private void startFallAnimation(View star) {
        // y = -50 starts the star above the visible top, and the end y equals height, the bottom
        // edge; both x values are independent, so a star usually drifts sideways.
        PointF startPoint = new PointF(new Random().nextInt(width), -50);
        PointF endPoint = new PointF(new Random().nextInt(width), height);

        // Control point 1 uses multiple 1 and point 2 uses multiple 2, so the second control point
        // may sit twice as far down the screen.
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(randomControlPoint(1), randomControlPoint(2)), startPoint, endPoint);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                star.setX(point.x);
                star.setY(point.y);
            }
        });
        // Picking one of four interpolators per star varies the speed profile along the same kind
        // of curve.
        animator.setInterpolator(interpolators[new Random().nextInt(4)]);
        animator.setTarget(star);
        animator.setDuration(5 * 1000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the star at the end bounds the child count: at one star per 50 ms for 5
                // s, about 100 stars are alive at once while running.
                removeView(star);
            }
        });
        animator.start();

    }

    /**
     * x = nextInt(2w) - w/2 spans [-w/2, 1.5w), so curves can bulge off either side; for w = 1080
     * that is [-540, 1619]. For y, height/2 is integer-divided before multiplying: for height
     * 1920, multiple 1 gives [0, 960) and multiple 2 gives [0, 1920).
     */
    private PointF randomControlPoint(int multiple) {
        PointF pointF = new PointF();
        pointF.x = new Random().nextInt(width * 2) - width / 2;
        pointF.y = new Random().nextInt(height / 2 * multiple);
        return pointF;
    }

    public void start() {
        // Each call starts another chain, so calling it twice doubles the rate; removeCallbacks in
        // stop() clears every pending post of the task.
        handler.post(addStarTask);
    }

    public void stop() {
        try {
            handler.removeCallbacks(addStarTask);
        } catch (Throwable e) {
            Logger.e(e);
        }
    }

    private class BezierEvaluator implements TypeEvaluator<PointF> {
        private PointF startControl = null;
        private PointF endControl = null;

        public BezierEvaluator(PointF startControl, PointF endControl) {
            this.startControl = startControl;
            this.endControl = endControl;
        }

        @Override
        public PointF evaluate(float time, PointF startValue, PointF endValue) {
            PointF pointF = new PointF();
            pointF.x = startValue.x * (1 - time) * (1 - time) * (1 - time)
                    + 3 * startControl.x * time * (1 - time) * (1 - time) + 3 * endControl.x * time * time * (1 - time)
                    + endValue.x * time * time * time;
            pointF.y = startValue.y * (1 - time) * (1 - time) * (1 - time)
                    + 3 * startControl.y * time * (1 - time) * (1 - time) + 3 * endControl.y * time * time * (1 - time)
                    + endValue.y * time * time * time;
            return pointF;
        }
    }

    private Runnable addStarTask = new Runnable() {
        @Override
        public void run() {
            StarView view = new StarView(context);
            addView(view);
            startFallAnimation(view);

            handler.postDelayed(addStarTask, 50);
        }
    };

    /**
     * Fixed 30×30 px view that fills a random quadrilateral with one of six colours picked at
     * construction.
     */
    private class StarView extends View {
        private int starWidth = 30;
        private int starHeight = 30;
        private int starInset = 10;

        private Paint paint = null;
        private PointF[] points = null;
        private String[] colors = null;
        private Path path = new Path();

        public StarView(Context context) {
            this(context, null);
        }

        public StarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init();
        }

        private void init() {
            colors = new String[6];
            colors[0] = "#ef56c3";
            colors[1] = "#fffd6d";
            colors[2] = "#e7efff";
            colors[3] = "#8c9ae4";
            colors[4] = "#98e9f4";
            colors[5] = "#7697ff";

            // Each vertex is drawn from a band near one side: 0 left (x 0–9, y 0–19), 1 top (x
            // 10–29, y 0–9), 2 right (x 20–29, y 10–29), 3 bottom (x -10–19, y 20–29). Vertex 3
            // can therefore lie left of the view's bounds.
            points = new PointF[4];
            points[0] = new PointF(new Random().nextInt(starInset), new Random().nextInt(starHeight - starInset));
            points[1] = new PointF(new Random().nextInt(starWidth - starInset) + starInset, new Random().nextInt(starInset));
            points[2] = new PointF(new Random().nextInt(starInset) + (starWidth - starInset), new Random().nextInt(starHeight - starInset) + starInset);
            points[3] = new PointF(new Random().nextInt(starWidth) - starInset, new Random().nextInt(starInset) + (starHeight - starInset));

            paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor(colors[(new Random().nextInt(colors.length))]));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The Path is a reused field, so it is reset each draw to avoid appending to the
            // previous outline.
            path.reset();
            path.moveTo(points[0].x, points[0].y);
            path.lineTo(points[1].x, points[1].y);
            path.lineTo(points[2].x, points[2].y);
            path.lineTo(points[3].x, points[3].y);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Overrides whatever the parent's spec allows, in raw pixels rather than dp.
            setMeasuredDimension(starWidth, starHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces the overlay to the full screen size captured in the constructor, whatever the
        // layout spec.
        setMeasuredDimension(width, height);
    }
}
