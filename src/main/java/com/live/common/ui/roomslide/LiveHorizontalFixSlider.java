/*
 * Lets a horizontal drag scroll one child view, named by android:autoAdvanceViewId, between
 * scrollX 0 and minus its width, while mostly vertical drags go to a VerticalSlideDelegate.
 * checkSlideStart picks the direction once a move passes touchSlop, onSlideMove applies 0.75 of
 * each step, and onSlideEnd reads the fling velocity and either settles the child with an
 * animation or passes the velocity to the delegate. Scroll changes report progress in 0..1 through
 * SlideCallback, and a fast leftward fling while already at 0 can raise onOverFling instead.
 */
package com.live.common.ui.roomslide;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import widget.ui.view.AnimatorListenerHelper;
import widget.ui.view.utils.ViewUtil;

/**
 * 内容区域 左右 可滑动，左右滑动与内容区域是同步，到达最小时不继续
 */

public final class LiveHorizontalFixSlider extends SlideAnimations {
    /**
     * Only attribute read from the layout; its resource id names the child to scroll.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.autoAdvanceViewId};

    /**
     * Child that gets scrolled, found in onFinishInflate; while it is null horizontal sliding is
     * never chosen and isAtStart returns true.
     */
    private View scrollPerformView;
    private VerticalSlideDelegate verticalDelegate;
    private ValueAnimator flingAnimator;
    private SlideCallback slideCallback;

    // fling开关
    private boolean overFlingEnabled;

    // 内容滚动
    private boolean contentScrollEnabled = true;
    /**
     * -1 when the attribute is absent, which leaves scrollPerformView null.
     */
    private int scrollPerformViewId;

    public LiveHorizontalFixSlider(@NonNull Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public LiveHorizontalFixSlider(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    public LiveHorizontalFixSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void cancelFlingAnimator() {
        ViewUtil.cancelAnimator(flingAnimator, true);
        flingAnimator = null;
    }

    /**
     * Progress is the share of the width scrolled, clamped to 0..1: scroll -270 with size 1080
     * gives 0.25.
     */
    private void dispatchSlideProgress(int maxProgresWeight, int size) {
        if (null != slideCallback) {
            float progress = Math.abs(maxProgresWeight) / ((float) size);
            slideCallback.onSlideProgress(MathUtils.clamp(progress, 0F, 1F));
        }
    }

    /**
     * Sends progress unclamped; only used to report 0 after a reset.
     */
    private void notifySlideProgress(float progress) {
        if (null != slideCallback) {
            slideCallback.onSlideProgress(progress);
        }
    }

    /**
     * 从布局初始化
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Runs from every constructor; the child itself is looked up later in onFinishInflate,
        // once inflated children exist.
        scrollPerformView = null;

        int autoAdvanceViewId = -1;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
            autoAdvanceViewId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
        }

        scrollPerformViewId = autoAdvanceViewId;
    }

    /**
     * 如果 velocityX > 0，则向右
     * 如果 velocityX < 0，则向左
     */
    private void settleScroll(final float velocityX, final int progressWeight) {
        // The settle target is 0 or -progressWeight (the width). At 1500 px/s or faster the fling
        // direction decides; slower, the nearer end decides: width 1080 and scrollX -600 give
        // |600| >= 540, so it settles at -1080.
        final int oldScrollX = scrollPerformView.getScrollX();
        int newScroll;

        // 非即时关掉，那么必是滑动到一半，则之后的动画方向取决于当前视图的位置
        if (Math.abs(velocityX) >= 1500F) {
            // A leftward fling returns to 0; if scrollX is already 0 or more it snaps there at
            // once with no animation and may report onOverFling.
            if (velocityX < 0) {
                // 如果是向左滑，并且从0，再向左滑，则fling
                if (oldScrollX >= 0) {
                    scrollPerformView.scrollTo(0, 0);
                    if (null != slideCallback && overFlingEnabled) {
                        slideCallback.onOverFling();
                    }
                    return;
                }
                newScroll = 0;
            } else {
                newScroll = -progressWeight;
            }
        } else {
            if (Math.abs(oldScrollX) < progressWeight / 2) {
                newScroll = 0;
            } else {
                newScroll = -progressWeight;
            }
        }

        // No animation when already at the target or when content scrolling is off; animating
        // stays true until the animator ends.
        if (oldScrollX != newScroll && contentScrollEnabled) {

            animating = true;

            final int finalNewScroll = newScroll;
            final View performView = scrollPerformView;
            final int dur = SlideAnimations.computeDuration(progressWeight, finalNewScroll - oldScrollX);
            AnimatorListenerHelper animatorListener = new AnimatorListenerHelper() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);

                    prepareAnimation(oldScrollX, finalNewScroll, dur);
                }

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    super.onAnimationUpdate(animation);

                    // Each frame takes its position from computeAnimatedValue, set up by
                    // prepareAnimation with start, target and duration, rather than from the
                    // animator's own int value, and reports progress as it goes.
                    int scrollValue = computeAnimatedValue(finalNewScroll);
                    performView.scrollTo(scrollValue, 0);
                    dispatchSlideProgress(scrollValue, progressWeight);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            };

            flingAnimator = ValueAnimator.ofInt(oldScrollX, newScroll);
            flingAnimator.setInterpolator(INTERPOLATOR);
            flingAnimator.setDuration(dur);
            flingAnimator.addUpdateListener(animatorListener);
            flingAnimator.addListener(animatorListener);
            flingAnimator.start();
        }
    }

    public View getScrollPerformView() {
        return scrollPerformView;
    }

    @Override
    protected boolean isSlideEnabled() {
        return true;
    }

    @Override
    protected boolean checkSlideStart(int tapIndex, int tapSecondaryIndex, int deltaIndex, int deltaSecondaryIndex) {
        // A gesture starts once either axis moves touchSlop or more; an axis is chosen only with
        // at least twice the other's distance and a target to handle it. Example: dx 10, dy 25
        // gives vertical (25 >= 20) when a delegate exists; dx 15, dy 12 matches neither and
        // leaves direction 3, which the move and end handlers ignore, though the gesture is still
        // claimed.
        int absXMovement = Math.abs(deltaIndex);
        int absYMovement = Math.abs(deltaSecondaryIndex);

        // 是否达到滑动条件
        if (absXMovement >= touchSlop ||
                absYMovement >= touchSlop) {
            downX = tapIndex;
            downY = tapSecondaryIndex;

            // 分类型：5 竖直滑动交给代理，6 水平滑动内容
            direction = 3;
            if (absYMovement >= absXMovement * 2
                    && null != verticalDelegate) {
                direction = 5;
            } else if (absXMovement >= absYMovement * 2
                    && null != scrollPerformView) {
                direction = 6;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void onSlideEnd() {
        float xVelocity = 0F;
        float yVelocity = 0F;
        if (null != velocityTracker) {
            // velocityX > 0，慢慢减到0，说明在向右滑，如果fling，那么下一个是向左滑，反之则向右滑

            // 计算 pointer 1000毫秒所移动的像素
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            xVelocity = velocityTracker.getXVelocity();
            yVelocity = velocityTracker.getYVelocity();

            velocityTracker.recycle();
            velocityTracker = null;
        }

        int tempDirection = direction;
        // Cleared before dispatch so moves reaching onSlideMove afterwards match no case.
        direction = 0;
        switch (tempDirection) {
            case 6:
                if (null != scrollPerformView) {
                    int measuredWidth = scrollPerformView.getWidth();
                    settleScroll(xVelocity, measuredWidth);
                }
                break;
            case 5:
                if (null != verticalDelegate) {
                    verticalDelegate.onVerticalFling(yVelocity);
                }
            default:
                break;
        }
    }

    @Override
    protected void onSlideMove(int tapIndex, int tapSecondaryIndex) {
        switch (direction) {
            case 5:
                // Vertical steps are scaled by 0.75 and forwarded only when they round to a
                // non-zero value.
                tapSecondaryIndex = Math.round(0.75F * tapSecondaryIndex);
                if (0 != tapSecondaryIndex && null != verticalDelegate) {
                    verticalDelegate.onVerticalScroll(tapSecondaryIndex);
                }
                break;
            case 6:
                // 折叠方向与手势相反
                int maxProgressWeight;
                int currentScroll;
                // The step is negated, so the scroll moves against the finger, and scaled by 0.75.
                tapIndex = -Math.round(0.75F * tapIndex);
                if (0 != tapIndex && contentScrollEnabled) {
                    if (null == scrollPerformView) {
                        break;
                    }

                    maxProgressWeight = scrollPerformView.getWidth();
                    currentScroll = scrollPerformView.getScrollX();
                    final int newScrollX = currentScroll + tapIndex;

                    // Clamps to -width..0 and shrinks the step to match: width 1080, scrollX -1000
                    // and step -150 give -1150, so the step becomes -80 and scrollX ends at -1080.
                    if (newScrollX < -maxProgressWeight) {
                        tapIndex = -currentScroll - maxProgressWeight;
                        currentScroll = -maxProgressWeight;
                    } else if (newScrollX > 0) {
                        tapIndex = -currentScroll;
                        currentScroll = 0;
                    } else {
                        currentScroll = newScrollX;
                    }

                    scrollPerformView.scrollBy(tapIndex, 0);

                    dispatchSlideProgress(currentScroll, maxProgressWeight);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops a running settle animation once the view leaves the window.
        cancelFlingAnimator();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (isInEditMode()) {
            return;
        }

        // 获取要执行动画的view对象
        scrollPerformView = null;
        if (-1 != scrollPerformViewId) {
            // findViewById searches this view and its descendants, so the target must sit inside
            // this slider.
            scrollPerformView = findViewById(scrollPerformViewId);
        }
    }

    /////////////////////////////////////////////////////
    // Public

    /**
     * @return 是否在最开始，即看不到内容
     */
    public boolean isAtStart() {
        return null == scrollPerformView || scrollPerformView.getScrollX() == 0;
    }

    public void setContentScrollEnable(boolean enabled) {
        // Enabling only sets the flag; disabling also stops the settle animation, returns the
        // child to 0 and reports progress 0.
        if (contentScrollEnabled == enabled) {
            return;
        }

        // 如果之前打开，现在关掉，则，停止动画
        contentScrollEnabled = enabled;
        if (contentScrollEnabled) {
            return;
        }

        // Direction 1 matches no case in onSlideMove or onSlideEnd, so the rest of the current
        // drag is ignored.
        direction = 1;
        cancelFlingAnimator();
        if (null != scrollPerformView) {
            scrollPerformView.scrollTo(0, 0);
        }

        notifySlideProgress(0F);
    }

    /**
     * Off by default; without it a fast leftward fling at 0 only snaps back.
     */
    public void setOverFlingEnable(boolean enable) {
        overFlingEnabled = enable;
    }

    public void setSlideCallback(SlideCallback slideCallback) {
        this.slideCallback = slideCallback;
    }

    public void setVerticalSlidePerformDelegate(VerticalSlideDelegate verticalSlidePerformDelegate) {
        this.verticalDelegate = verticalSlidePerformDelegate;
    }

    public void resetSlide() {
        // Resets the child to 0 and reports progress 0 without changing contentScrollEnabled or
        // the current direction.
        cancelFlingAnimator();
        if (null != scrollPerformView) {
            scrollPerformView.scrollTo(0, 0);
        }
        notifySlideProgress(0F);
    }

    /////////////////////////////////////////////////////
    // Interface

    /**
     * 只接收竖直滑动事件
     */
    public interface VerticalSlideDelegate {
        /**
         * @param distanceY 实时距离
         */
        void onVerticalScroll(int distanceY);

        /**
         * @param velocityY 竖直方向的 fling 速度
         */
        void onVerticalFling(float velocityY);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑动回调
    ///////////////////////////////////////////////////////////////////////////
    public interface SlideCallback {

        /**
         * Values come clamped from drags and settle frames, or as 0 on resets and when content
         * scrolling is turned off.
         */
        void onSlideProgress(@FloatRange(from = 0D, to = 1D) float progress);

        /**
         * Raised only by a leftward fling of at least 1500 px/s while scrollX is 0 or more and
         * overFlingEnabled is set.
         */
        void onOverFling();
    }
}
