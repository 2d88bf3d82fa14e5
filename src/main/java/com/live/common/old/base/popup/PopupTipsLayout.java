/*
 * Vertical bubble layout holding one content view and an optional arrow image defined by XML
 * attributes. The show-gravity attribute decides whether the content sits above or below the
 * arrow. prepareToShow measures the bubble against an attached, visible anchor and writes a popup
 * offset into a Point. Along the way it clamps the bubble inside the screen and stores in
 * arrowOffset how far the arrow must shift to keep pointing at the anchor's centre. ArrowImageView
 * reads that shared field during layout.
 */
package com.live.common.old.base.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.live.util.LiveLogger;

import live.res.StyleableRes;

import widget.ui.view.utils.ViewUtil;

/**
 * @description: 气泡提示布局，可带一个水平居中于目标的箭头
 **/
public class PopupTipsLayout extends LinearLayout {
    /**
     * Anchor's global visible rectangle, refilled by each prepareToShow and read by both offset
     * calculations.
     */
    private final Rect visibleRect = new Rect();
    private final int screenWidth = getResources().getDisplayMetrics().widthPixels;
    //气泡显示在目标的方向，1 表示显示在目标上方
    private final int showGravity;
    private AppCompatImageView dropArrowView;
    private boolean hasArrow;
    /**
     * Pixels to shift the arrow from the bubble's horizontal centre, negative meaning left; reset
     * before each placement and on detach.
     */
    private int arrowOffset;

    public PopupTipsLayout(Context context) {
        super(context);
        showGravity = initAttributes(context, null);
    }

    public PopupTipsLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        showGravity = initAttributes(context, attrs);
    }

    public PopupTipsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showGravity = initAttributes(context, attrs);
    }

    /***
     * 计算【目标】针对【气泡】需水平偏移的像素
     *
     * @param isLTR     isLTR
     * @param popWidth  popWidth 弹窗宽度
     * @param halfOfArw 气泡与屏幕边缘的最小间距
     *
     * @return 偏移量
     */
    private int calcHorizontalOffset(boolean isLTR, int popWidth, int halfOfArw) {
        // Example with screenWidth 1080, popWidth 400, halfOfArw 20: an anchor centre of 100 gives
        // popLEdge -100, so the bubble moves to 20 and arrowOffset becomes -120, putting the arrow
        // at 20 + 200 - 120 = 100. A centre of 1000 gives popREdge 1200 > 1060, so popLEdge
        // becomes 660 and arrowOffset 140, putting the arrow at 660 + 200 + 140 = 1000.
        int centerX = visibleRect.centerX(), popHalfW = popWidth / 2;
        int popLEdge = centerX - popHalfW, popREdge = centerX + popHalfW;
        int targetEdge;

        if (isLTR) {
            targetEdge = visibleRect.right;
        } else {
            targetEdge = visibleRect.left;
        }

        if (popLEdge < halfOfArw) {//exceed left edge
            arrowOffset = -(halfOfArw - popLEdge);
            popLEdge = halfOfArw;
        } else if (popREdge > screenWidth - halfOfArw) {//exceed right edge
            arrowOffset = popREdge - (screenWidth - halfOfArw);
            popLEdge = screenWidth - halfOfArw - popWidth;
        } else {
            arrowOffset = 0;
        }
        // Returns the bubble's left edge relative to the chosen anchor edge; prepareToShow passes
        // false, so that edge is the anchor's left side.
        return popLEdge - targetEdge;
    }

    /***
     * 当颠倒显示时，需要计算一次偏移量，并且减去弹窗自身的高度
     *
     * @param popHeight POP本身的高度
     * @param inputOY   request y-offset
     */
    private int calcVerticalOffset(int popHeight, int inputOY) {
        // For gravity 1 the offset rises by the bubble height, the anchor height and the requested
        // gap: popHeight 120, anchor height 80 and oy 10 give -210. Any other gravity returns oy
        // unchanged.
        return (showGravity == 1) ? -(popHeight + visibleRect.height() + inputOY) : inputOY;
    }

    /***
     * @return 气泡显示方向
     */
    private int initAttributes(Context context, AttributeSet attributes) {
        int dropArrowRes = -1;
        int gravity = 0;
        int arrowWidth = 0;
        int arrowHeight = 0;

        //此时确定弹窗方向
        if (null != attributes) {
            TypedArray ta = context.obtainStyledAttributes(attributes, StyleableRes.PopupTipsLayout);
            dropArrowRes = ta.getResourceId(StyleableRes.PopupTipsLayout_ptlArrowSrc, -1);
            gravity = ta.getInt(StyleableRes.PopupTipsLayout_ptlShowGravity, 0);
            arrowWidth = ta.getDimensionPixelSize(StyleableRes.PopupTipsLayout_ptlArrowWidth, 0);
            arrowHeight = ta.getDimensionPixelSize(StyleableRes.PopupTipsLayout_ptlArrowHeight, 0);
            ta.recycle();
        }
        super.setOrientation(VERTICAL);
        if (-1 != dropArrowRes) {
            Drawable dropArrow = ContextCompat.getDrawable(context, dropArrowRes);
            if (null != dropArrow) {
                // hasArrow is set only when the drawable loads, and it decides how many children
                // addView accepts.
                hasArrow = true;
                AppCompatImageView localDropArrow = new ArrowImageView(context);
                dropArrowView = localDropArrow;
                localDropArrow.setImageDrawable(dropArrow);
                //本类的addViewInLayout已被禁用，直接调用父类
                super.addViewInLayout(localDropArrow, -1, createArrowLayoutParams(arrowWidth, arrowHeight), true);
            }
        }
        return gravity;
    }

    //region overrideMethods

    private int getParentWidth() {
        return getWidth();
    }

    /***
     * 禁止通过addViewInLayout添加子控件
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        // Returning false without adding leaves addView as the only way in for content.
        return false;
    }

    /***
     * 除箭头外只允许添加一个内容控件
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // With an arrow, content goes to index 0 for gravity 1 so it sits above the arrow,
        // otherwise after it; further views are silently ignored.
        if (hasArrow) {
            if (getChildCount() < 2) {
                super.addView(child, (showGravity == 1) ? 0 : -1, params);
            }
        } else {
            if (getChildCount() < 1) {
                super.addView(child, -1, params);
            }
        }
    }
    //endregion

    //region
    private static LinearLayout.LayoutParams createArrowLayoutParams(int arrowW, int arrowH) {
        // Non-positive sizes, including the 0 default when the attribute is missing, fall back to
        // wrap content.
        if (arrowW <= 0) {
            arrowW = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (arrowH <= 0) {
            arrowH = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new LinearLayout.LayoutParams(arrowW, arrowH);
    }

    /***
     * @param anchor 锚点控件
     * @param oy     Vertical offset
     * @param ox     气泡与屏幕边缘的最小间距
     * @param result result
     *
     * @return 是否确定位置
     */
    public boolean prepareToShow(View anchor, int oy, int ox, Point result) {
        if (null == result) {
            return false;
        }
        // isAttachedToWindow exists only from KitKat, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !anchor.isAttachedToWindow()) {
            LiveLogger.logger.d("PopupTipsLayout::prepareToShow, isAttachedToWindow() == false!" + anchor);
            return false;
        }
        anchor.getGlobalVisibleRect(visibleRect);
        if (visibleRect.isEmpty()) {//暂时认为目标不可视，拒绝显示气泡
            LiveLogger.logger.d("PopupTipsLayout::prepareToShow, getLocalVisibleRect() error!" + anchor);
            return false;
        }
        arrowOffset = 0;
        //内容进行子控件measure
        ViewUtil.measureView(this);

        //在这里计算弹窗位置
        int popW = getMeasuredWidth();
        // Both offsets depend on the measured bubble size, so content should be added before this
        // call.
        int popH = getMeasuredHeight();

        oy = calcVerticalOffset(popH, oy);
        // ox arrives as the minimum screen-edge margin and is replaced by the computed horizontal
        // offset.
        ox = calcHorizontalOffset(false, popW, ox);
        //to popupWindow
        result.set(ox, oy);
        return true;
    }
    //endregion

    @Nullable
    public AppCompatImageView getDropArrowView() {
        return dropArrowView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        arrowOffset = 0;
    }

    @Override
    public void setOrientation(int orientation) {
        // Any requested orientation is ignored, so the arrow and content always stack vertically.
        super.setOrientation(VERTICAL);
    }

    /***
     * 箭头控件，布局时水平居中并叠加箭头偏移量
     */
    private class ArrowImageView extends AppCompatImageView {

        public ArrowImageView(Context context) {
            super(context);
        }

        @Override
        public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
            // Ignores the horizontal bounds LinearLayout passes: keeps the given width, centres it
            // in the bubble's width and adds arrowOffset, so the arrow follows the anchor centre
            // after clamping.
            int width = r - l;
            int actualLeft = getParentWidth() / 2 - width / 2 + arrowOffset;
            super.layout(actualLeft, t, actualLeft + width, b);
        }
    }
}
