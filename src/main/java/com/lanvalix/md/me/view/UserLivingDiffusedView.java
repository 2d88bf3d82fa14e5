/*
 * Draws a pulsing live indicator: rings that grow outward from the centre of the view and fade
 * out. The first onDraw starts Pulser, a one-second animator that repeats forever and adds a
 * DiffuseCircle at its start and on each repeat. Each circle runs its own 2.5-second animator that
 * grows its radius, lowers its alpha and asks for a redraw on every update. onDraw paints the
 * active circles and removes the ones that have ended into a small reuse pool. Hiding or detaching
 * the view cancels all animators and clears the active list, so the next draw starts the pulse
 * again.
 */
package com.lanvalix.md.me.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import widget.nice.common.abs.AbstractView;
import widget.ui.view.utils.AnimatorUtil;

/**
 * 直播指示动画
 */
public class UserLivingDiffusedView extends AbstractView {

    /**
     * A single paint is shared by every circle, and each circle sets its own alpha just before it
     * draws.
     */
    private final Paint paint;
    /**
     * Set by the first onDraw that starts the pulser, and cleared by stop so a later draw can
     * restart it.
     */
    private boolean running;
    /**
     * Merges the invalidate requests from several circle animators into one until onDraw clears
     * the flag.
     */
    private boolean redrawPending;
    /**
     * Finished circles kept for reuse by addCircle. recycleCircle limits the pool to five.
     */
    private final LinkedList<DiffuseCircle> recycledCircles;
    /**
     * Circles that are animating or waiting for their final draw, kept in creation order so newer
     * rings are painted over older ones.
     */
    private List<DiffuseCircle> activeCircles;
    private final Pulser pulser;

    public UserLivingDiffusedView(Context context) {
        super(context);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.recycledCircles = new LinkedList<>();
        this.pulser = new Pulser();
        this.activeCircles = new ArrayList<>();
        initContext(context);
    }

    public UserLivingDiffusedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.recycledCircles = new LinkedList<>();
        this.pulser = new Pulser();
        this.activeCircles = new ArrayList<>();
        initContext(context);
    }

    public UserLivingDiffusedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.recycledCircles = new LinkedList<>();
        this.pulser = new Pulser();
        this.activeCircles = new ArrayList<>();
        initContext(context);
    }

    /**
     * Stroke style draws rings rather than filled discs. The colour's alpha is replaced by each
     * circle's alpha at draw time.
     */
    private void initContext(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFF64B5D);
    }

    /**
     * Only the first request between two draws calls invalidate. For example, if two circles
     * update in the same frame, the view is invalidated once.
     */
    private void requestRedraw() {
        if (!redrawPending) {
            redrawPending = true;
            invalidate();
        }
    }

    /**
     * Reuses a pooled circle when one exists and creates one otherwise. The view's size at the
     * moment of the pulse fixes that ring's radius range.
     */
    private void addCircle() {
        DiffuseCircle circle = recycledCircles.pollFirst();
        if (ObjectUtils.isNull(circle)) {
            circle = new DiffuseCircle();
        }
        activeCircles.add(circle);
        circle.start(getWidth(), getHeight());
    }

    /**
     * Once five circles are pooled, further finished circles are simply dropped.
     */
    private void recycleCircle(@NonNull DiffuseCircle circle) {
        if (recycledCircles.size() < 5) {
            recycledCircles.add(circle);
        }
    }

    /**
     * Cancels the pulser and every active circle and empties the list. The pool is kept. Clearing
     * running lets the next onDraw start a fresh pulser.
     */
    private void stop() {
        pulser.cancel();
        if (!activeCircles.isEmpty()) {
            for (DiffuseCircle circle : activeCircles) {
                if (circle != null) {
                    circle.cancel();
                }
            }
            activeCircles.clear();
        }
        running = false;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE stops all animation. Becoming visible only invalidates, and
        // the resulting onDraw restarts the pulser.
        if (visibility != View.VISIBLE) {
            stop();
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cleared first, so that updates arriving after this draw can request the next one.
        redrawPending = false;

        // 运行在设计视图中, 直接返回
        if (isInEditMode()) {
            return;
        }

        // 动画没启动, 启动动画并返回
        if (!running) {
            running = true;
            pulser.start();
            return;
        }

        if (activeCircles.isEmpty()) return;

        int w = getWidth();
        int h = getHeight();
        boolean circleFinished;
        Iterator<DiffuseCircle> iterator = this.activeCircles.iterator();
        DiffuseCircle circle;
        while (iterator.hasNext()) {
            circle = iterator.next();
            // Read before draw because draw moves an ended circle to the idle state. Using the
            // earlier value removes the circle that has just had its final transparent paint.
            circleFinished = circle.isFinished();
            circle.draw(canvas, w, h, paint);
            if (circleFinished) {
                iterator.remove();
                recycleCircle(circle);
            }
        }

    }

    /**
     * Only exact sizes are honoured. Wrap-content or unspecified specs measure to 0, so the view
     * needs an exact size from its layout.
     */
    private static int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.getSize(measureSpec);
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = measureSize(widthMeasureSpec);
        int h = measureSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * 管理圆环动画
     */
    private class Pulser extends AnimatorListenerAdapter {

        private ValueAnimator animator;

        void start() {
            // The 0 to 100 values are never read; only the start and repeat callbacks matter.
            ValueAnimator animator = ValueAnimator.ofInt(0, 100);
            animator.setDuration(1000);
            animator.addListener(this);
            // Repeats until cancelled, adding a ring every second. With a 2.5-second ring
            // lifetime, up to three rings are on screen at once.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
            this.animator = animator;
        }

        void cancel() {
            AnimatorUtil.cancelAnimator(animator,true);
            animator = null;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // 首次循环直接启动填加圆环
            addCircle();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            // 动画每循环一次，添加一个圆环动画
            addCircle();
        }
    }

    /**
     * 单个圆环的动画
     */
    private class DiffuseCircle extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

        /**
         * 圆环状态：已结束，隐藏
         */
        static final int STATE_IDLE = -1;
        /**
         * 圆环状态：启动，可显示
         */
        static final int STATE_START = 0;
        /**
         * 圆环状态：结束，可隐藏
         */
        static final int STATE_END = 1;

        /**
         * ValueAnimator
         */
        private ValueAnimator animator;

        /**
         * 半径
         */
        private float radius;
        /**
         * 透明度
         */
        private int alpha;
        /**
         * 圆环状态：隐藏，启动，结束
         */
        int state;

        /**
         * Idle circles draw nothing. An ended circle is drawn one last time with alpha 0 at a
         * radius of half the width, then marked idle.
         */
        void draw(@NonNull Canvas canvas, int w, int h, @NonNull Paint paint) {
            if (state == STATE_IDLE) {
                return;
            }
            boolean ended = isFinished();

            int alpha = ended ? 0 : this.alpha;
            float radius = ended ? w / 2f : this.radius;

            paint.setAlpha(alpha);
            canvas.drawCircle(w / 2f, h / 2f, radius, paint);

            if (ended) {
                state = STATE_IDLE;
            }
        }

        /**
         * True only between the animator's end and the next draw of the circle.
         */
        boolean isFinished() {
            return state == STATE_END;
        }

        /**
         * Example: in a 100 by 100 view the radius runs from 100 × 0.6 / 2 = 30 up to 100 / 2 = 50
         * over 2.5 seconds.
         */
        void start(int w, int h) {
            // 重置半径，透明度，状态
            this.radius = 0;
            this.alpha = 0;
            state = STATE_START;

            ValueAnimator animator = ValueAnimator.ofFloat(h * .6f / 2f, w / 2f);
            animator.setDuration(2500);
            animator.addListener(this);
            animator.addUpdateListener(this);
            animator.start();
            this.animator = animator;
        }

        void cancel() {
            AnimatorUtil.cancelAnimator(animator,true);
            animator = null;
        }

        /**
         * Animator 更新半径，透明度
         *
         * @param animation ValueAnimator
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Alpha stays clamped at 255 until the fraction reaches 0.15 (300 × 0.85 = 255), then
            // falls linearly to 0. At a fraction of 0.5 it is 150.
            alpha = Math.min(255, (int) (300 * (1 - animation.getAnimatedFraction())));
            radius = (float) animation.getAnimatedValue();
            // 动画每次更新后触发绘制
            requestRedraw();
        }

        /**
         * Animator 结束
         *
         * @param animation ValueAnimator
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            // 结束状态
            state = STATE_END;
            // Detaches this circle from the finished animator, so a recycled circle only gets
            // callbacks from the new animator that start creates.
            AnimatorUtil.removeListeners(animator);
            animator = null;
            // 请求绘制
            requestRedraw();
        }
    }
}
