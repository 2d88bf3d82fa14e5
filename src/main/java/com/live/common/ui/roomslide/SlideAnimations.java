package com.live.common.ui.roomslide;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A layout that its subclass slides with the finger: it takes the gesture from its children once
 * {@link #checkSlideStart} says a slide began (from the tap and its distance from the last start
 * point), hands each move on as the distance since the last one ({@link #onSlideMove}) and the
 * release to {@link #onSlideEnd}, with the gesture's velocity in {@link #velocityTracker}; and it
 * times the settling animations ({@link #computeDuration}, {@link #prepareAnimation},
 * {@link #computeAnimatedValue}).
 */
public abstract class SlideAnimations extends FrameLayout {

    protected static final TimeInterpolator INTERPOLATOR = new DecelerateInterpolator();
    /** The time a settle over the whole width takes, in ms. */
    private static final int FULL_DURATION = 300;

    protected final int touchSlop;
    protected final int maxFlingVelocity;
    protected VelocityTracker velocityTracker;
    /** Where the gesture went down, or where the slide last started. */
    protected int downX;
    protected int downY;
    /** What the running gesture moves (the subclass's codes); 0 before one is classified. */
    protected int direction;
    protected boolean animating;

    private boolean sliding;
    private int animationFrom;
    private int animationTo;
    private int animationDuration;
    private long animationStart;

    public SlideAnimations(Context context) {
        this(context, null);
    }

    public SlideAnimations(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideAnimations(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** The duration of a settle over delta of the whole weight: a share of FULL_DURATION, at least 1 ms. */
    public static int computeDuration(int progressWeight, int delta) {
        if (progressWeight <= 0) {
            return FULL_DURATION;
        }
        float share = Math.min(1F, Math.abs(delta) / (float) progressWeight);
        return Math.max(1, Math.round(FULL_DURATION * share));
    }

    /** A settle from one value to another starts now and lasts duration ms. */
    protected void prepareAnimation(int from, int to, int duration) {
        animationFrom = from;
        animationTo = to;
        animationDuration = Math.max(1, duration);
        animationStart = SystemClock.uptimeMillis();
    }

    /** The value the settle towards target has reached now; target once its time is up. */
    protected int computeAnimatedValue(int target) {
        if (target != animationTo) {
            return target;
        }
        float fraction = (SystemClock.uptimeMillis() - animationStart) / (float) animationDuration;
        if (fraction >= 1F) {
            return target;
        }
        return animationFrom + Math.round((animationTo - animationFrom) * INTERPOLATOR.getInterpolation(fraction));
    }

    protected abstract boolean isSlideEnabled();

    /**
     * Whether the gesture starts a slide: the tap (x, y) and its distance from the start point.
     * The subclass moves the start point to the tap when it starts one.
     */
    protected abstract boolean checkSlideStart(int tapIndex, int tapSecondaryIndex, int deltaIndex, int deltaSecondaryIndex);

    /** The finger moved by (dx, dy) since the last move. */
    protected abstract void onSlideMove(int tapIndex, int tapSecondaryIndex);

    protected abstract void onSlideEnd();

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isSlideEnabled() || animating) {
            return false;
        }
        track(event);
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!sliding && checkSlideStart(x, y, x - downX, y - downY)) {
                    sliding = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                break;
            default:
                break;
        }
        return sliding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSlideEnabled()) {
            return super.onTouchEvent(event);
        }
        track(event);
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!sliding) {
                    sliding = !animating && checkSlideStart(x, y, x - downX, y - downY);
                } else {
                    onSlideMove(x - downX, y - downY);
                    downX = x;
                    downY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (sliding) {
                    sliding = false;
                    onSlideEnd();
                }
                return true;
            default:
                return true;
        }
    }

    private void track(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
}
