/*
 * Lets its content be dragged downward and released to close, with the scale and a dimming
 * backdrop tied to the drag. onInterceptTouchEvent takes clearly vertical gestures away from child
 * views. onTouchEvent then locks a direction, moves the view with setY on downward drags and, on
 * release, either reports a close past 75 dp or snaps back. The overridden setY is the single
 * place that derives scale and backdrop alpha, so both the finger drag and the snap-back animation
 * update them. The backdrop is a ColorDrawable installed on the parent the first time it is
 * needed.
 */
package com.lanvalix.md.feed.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import base.common.utils.ResourceUtils;

/**
 * <pre>
 * 关闭动效的View
 * 1.向上(下)滑动的时候取消点击事件
 * 2.滑动的时候进行x、y轴缩放
 * 3.滑动的时候进行透明度设置
 * </pre>
 */
public class SwipeCloseLayout extends FrameLayout {

    private int downX;
    private int downY;

    /**
     * The view's y, captured on ACTION_DOWN in onTouchEvent; drag positions are applied as offsets
     * from it.
     */
    private int startY;
    // 触摸方向
    enum Direction {
        UP_DOWN, LEFT_RIGHT, NONE
    }

    /**
     * Decided on the first move whose horizontal and vertical distances differ, then kept until
     * the gesture ends.
     */
    private Direction direction = Direction.NONE;
    private boolean movingUp;

    private ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);

    private ViewGroup parentView;
    private OnLayoutCloseListener closeListener;
    private boolean locked = false;

    /**
     * Drag distance in pixels past which a release reports a close. It is also the distance at
     * which scaling reaches its minimum.
     */
    private final int closeDistance = ResourceUtils.dp(75.0F);


    public SwipeCloseLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeCloseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeCloseLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float computeScale(float y) {
        // y is clamped to closeDistance, so the scale runs from 1 down to 0.85. For example, with
        // closeDistance 200 px and y 100, the result is 1 - 0.5 * 0.15 = 0.925.
        float scaleY = y > closeDistance ? closeDistance : y;
        // 计算y值与关闭距离的比例
        return 1 - (scaleY / closeDistance) * 0.15f;
    }

    /**
     * Requires the parent to be a ViewGroup. The cast and background swap happen once, and
     * afterwards the same drawable is only recolored.
     */
    private void ensureParent() {
        if (parentView == null) {
            parentView = (ViewGroup) getParent();
            ViewCompat.setBackground(parentView, background);
        }
    }

    /**
     * 设置背景透明度
     *
     * @param y 滑动的位置
     */
    private void updateBackgroundAlpha(float y) {
        ensureParent();
        // Alpha falls linearly from 255 at y 0 to 0 at 60% of the height. With a height of 1000, y
        // 300 gives 300 / 600 = 0.5 and alpha 127.
        int fullAlphaPosition = (int) (getHeight() * 0.6f);
        y = y >= fullAlphaPosition ? 1 : y / fullAlphaPosition;
        int alpha = (int) ((1 - y) * 255);
        background.setColor(Color.argb(alpha, 0, 0, 0));
    }

    private void setScales(float y) {
        float scale = computeScale(y);
        ViewCompat.setScaleX(this, scale);
        ViewCompat.setScaleY(this, scale);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }

        // Raw screen coordinates are used so the offsets are not skewed by this view's own
        // movement.
        int tempDownY = (int) event.getRawY();
        int tempDownX = (int) event.getRawX();

        // 拦截触摸事件，控制手势控制的操作不被子View拦截
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = tempDownX;
                downY = tempDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts only when the vertical distance exceeds the horizontal one by more
                // than 50 px. dx 10 and dy 70 gives 60 < 70, so the gesture is taken over, while
                // dx 30 and dy 70 is left to the child.
                int distanceY = tempDownY - downY;
                int distanceX = tempDownX - downX;
                // 如果竖向偏移的距离大于横向50就表示是要下滑操作关闭
                return Math.abs(distanceX) + 50 < Math.abs(distanceY);
        }

        return false;
    }

    /**
     * 触摸事件主要就是动画的位移计算过程
     *
     * @param event 触摸事件
     * @return 是否消费事件
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!locked) {

            int tempDownY = (int) event.getRawY();
            int tempDownX = (int) event.getRawX();

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = tempDownX;
                    downY = tempDownY;
                    startY = (int) getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int distanceY = tempDownY - downY;
                    int distanceX = tempDownX - downX;

                    if (direction == Direction.NONE) {
                        // 计算方向
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            direction = Direction.LEFT_RIGHT;
                        } else if (Math.abs(distanceX) < Math.abs(distanceY)) {
                            direction = Direction.UP_DOWN;
                        } else {
                            direction = Direction.NONE;
                        }
                    }

                    if (direction == Direction.UP_DOWN) {

                        // A zero or negative distance counts as moving up and leaves the view in
                        // place, so only downward drags move it.
                        movingUp = distanceY <= 0;

                        if (!movingUp) {
                            setY(startY + distanceY);
                            requestLayout();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (direction == Direction.UP_DOWN) {
                        // 如果y大于关闭距离则关闭
                        if (!movingUp && event.getActionMasked() == MotionEvent.ACTION_UP) {
                            if (getY() > closeDistance) {
                                if (closeListener != null) {
                                    closeListener.onLayoutClose();
                                }
                            }
                        }

                        // Animates the y property back to 0 over 300 ms. Each frame goes through
                        // setY, so the scale returns to 1 and the backdrop alpha to 255.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "y", getY(), 0);
                        animator.setDuration(300);
                        animator.start();

                        direction = Direction.NONE;
                        ensureParent();
                        return true;
                    }
                    direction = Direction.NONE;
                    break;
            }
            // While unlocked, every event is consumed, so touches do not fall through to views
            // behind.
            return true;
        }
        return false;
    }


    public void setOnLayoutCloseListener(OnLayoutCloseListener listener) {
        closeListener = listener;
    }


    public interface OnLayoutCloseListener {
        void onLayoutClose();
    }

    @Override
    public void setY(float y) {
        setScales(y);
        updateBackgroundAlpha(y);
        super.setY(y);
    }

}
