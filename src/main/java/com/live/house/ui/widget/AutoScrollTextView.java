/*
 * Shows one line of text that scrolls horizontally across the view in an endless loop, entering at
 * one edge and leaving past the other, with the direction flipped for right-to-left layouts. The
 * child text view is measured without a width limit, so its full text width is known. startScroll
 * then animates this view's scroll offset between its own width and the text width with a linear,
 * repeating animator. Every text or visibility change stops the current scroll, hides the text and
 * schedules a restart 100 ms later, so the new width is measured before the scroll range is
 * computed.
 */
package com.live.house.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import base.widget.fragment.LayoutDirectionUtils;

import widget.ui.textview.MicoTextView;
import widget.ui.view.utils.ViewUtil;

/**
 * 可自动滚动的TextView
 */
public class AutoScrollTextView extends FrameLayout {
    /**
     * Sorted by ascending attribute id, as obtainStyledAttributes requires; init reads them by index.
     */
    private final static int[] TEXT_ATTRS = new int[]{
            android.R.attr.textAppearance,
            android.R.attr.textColor,
            android.R.attr.text};

    /**
     * The only child that is kept. It is created in init and added at index 0, before any inflated
     * children.
     */
    private MicoTextView textView;

    private ValueAnimator scrollAnimator;

    private ScrollUpdateListener updateListener = new ScrollUpdateListener();

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            startScroll();
        }
    };

    /**
     * Read once at construction; it decides the sign of the start and stop offsets in startScroll.
     */
    private final boolean isRtl;

    public AutoScrollTextView(@NonNull Context context) {
        super(context);
        this.isRtl = LayoutDirectionUtils.isRtl(context);
        this.init(context, null);
    }

    public AutoScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.isRtl = LayoutDirectionUtils.isRtl(context);
        this.init(context, attrs);
    }

    public AutoScrollTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.isRtl = LayoutDirectionUtils.isRtl(context);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        textView = new MicoTextView(context);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
            CharSequence text = typedArray.getText(2);
            // Falls back to opaque white when no color is given. With no attributes at all, the
            // color keeps the text view's default.
            int textColor = typedArray.getColor(1, 0xffffffff);
            int resId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
            if (resId != -1) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    textView.setTextAppearance(resId);
                } else {
                    textView.setTextAppearance(context, resId);
                }
            }
            textView.setText(text);
            textView.setTextColor(textColor);
        }
        textView.setMaxLines(1);
        // Added without requesting a layout, since this runs during construction.
        addViewInLayout(textView, -1, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        int count = getChildCount();
        if (count > 1) {
            // Drops any children declared in XML, so only the internal text view is measured and
            // scrolled.
            removeViewsInLayout(1, count - 1);
        }
    }

    private void startScroll() {

        int stopX = textView.getMeasuredWidth();
        int startX = getWidth();

        // Left to right, for a width of 300 and a text width of 500, the scroll runs from -300
        // (text just past the right edge) to 500 (text just past the left edge). Right to left, it
        // runs from 300 to -500.
        if (!isRtl) {
            startX = -startX;
        }
        if (isRtl) {
            stopX = -stopX;
        }

        scrollTo(startX, 0);

        // Made visible only after the start offset is applied, so the text does not appear at its
        // resting position first.
        textView.setVisibility(VISIBLE);

        // Keeps a speed of 80 px per second: the example above covers 800 px, giving 10000 ms.
        int animation = Math.abs(stopX - startX) * 1000 / 80;
        ValueAnimator scrollAnimator = ValueAnimator.ofInt(startX, stopX);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.setDuration(animation);
        scrollAnimator.addUpdateListener(updateListener);
        scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scrollAnimator.setRepeatMode(ValueAnimator.RESTART);
        this.scrollAnimator = scrollAnimator;
        scrollAnimator.start();
    }

    /**
     * 通过延时回调，动态获取textview宽度尺寸，根据宽度尺寸，动态设置滚动起始和终止坐标
     */
    private void scheduleScroll() {
        ViewCompat.postOnAnimationDelayed(this, scrollRunnable, 100);
    }

    private void stopScroll() {
        // Removes a pending start as well as cancelling the running animator.
        removeCallbacks(scrollRunnable);
        ViewUtil.cancelAnimator(scrollAnimator, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs come out UNSPECIFIED, so the text is measured at its full single-line width
        // and height.
        final int widthSpec = getChildMeasureSpec(0, 0, LayoutParams.WRAP_CONTENT);
        final int heightSpec = getChildMeasureSpec(0, 0, LayoutParams.WRAP_CONTENT);

        // And let our child do its thing
        textView.measure(widthSpec, heightSpec);
        final int cHeight = textView.getMeasuredHeight();

        // Ok, now time to do ours
        final int mHeight = MeasureSpec.makeMeasureSpec(cHeight, MeasureSpec.EXACTLY);

        // Unless the parent fixes the width exactly, the view takes the text's width. The height
        // always equals the text's height.
        int childWidth = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                ? MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), MeasureSpec.EXACTLY)
                : widthMeasureSpec;

        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), childWidth),
                getDefaultSize(getSuggestedMinimumHeight(), mHeight));
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any visibility change stops the scroll. Becoming visible restarts it through the delayed
        // schedule, with the text hidden until then.
        stopScroll();
        if (visibility == VISIBLE) {
            textView.setVisibility(INVISIBLE);
            scheduleScroll();
        }
    }

    /**
     * 设置文本
     */
    public void setText(CharSequence text) {
        stopScroll();
        textView.setVisibility(INVISIBLE);
        textView.setText(text);
        // requestLayout makes the new text width available to startScroll, which scheduleScroll
        // delays.
        requestLayout();
        scheduleScroll();
    }

    /**
     * 设置文本
     */
    public void setText(int resid) {
        stopScroll();
        textView.setVisibility(INVISIBLE);
        textView.setText(resid);
        requestLayout();
        scheduleScroll();
    }

    private class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();
            // Each animated value is applied as this view's horizontal scroll offset.
            scrollTo(value, 0);
        }
    }
}
