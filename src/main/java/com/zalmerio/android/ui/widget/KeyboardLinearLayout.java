/*
 * After each layout pass, compares the bottom of an anchor child with the window's visible display
 * frame to tell whether the keyboard is up, and sets a resize child's height to the keyboard
 * height or back to zero. The two child ids are read from styled attributes in the constructor,
 * turned into views in onFinishInflate, and used in onLayout. The keyboardVisible flag makes each
 * change act and notify the listener once, and the check only runs after a listener that is also
 * an Activity has been set.
 */
package com.zalmerio.android.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.KeyboardUtils;

/**
 * 用于适配键盘的高度，当冲突的控件底部和弹出controller上部相接或者交叉的时候，
 * 就将 resizeView 的高度值调整为键盘高度
 */
public class KeyboardLinearLayout extends RelativeLayout {

    private KeyboardToggleListener toggleListener;
    /**
     * Last state acted on, so later layouts with the same geometry neither resize again nor notify
     * twice.
     */
    private boolean keyboardVisible;

    // 欲调整高度的view
    View resizeView;
    // 用于和弹出controller做比较，看两者是否距离过近
    View anchorView;

    /**
     * Zero means the attribute was not set; the matching view then stays null and onLayout does
     * nothing.
     */
    int resizeViewId;
    int anchorViewId;

    public KeyboardLinearLayout(Context context) {
        this(context, null);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyboardLinearLayout, defStyleAttr, 0);
        // Indexes 0 and 1 follow the order of the KeyboardLinearLayout styleable; 0 is the "not
        // set" default.
        resizeViewId = typedArray.getResourceId(0, 0);
        anchorViewId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation ends, so the lookup cannot be done in the
        // constructor.
        if(resizeViewId != 0)
            resizeView = findViewById(resizeViewId);

        if(anchorViewId != 0)
            anchorView = findViewById(anchorViewId);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The listener has to be an Activity because it is cast to one to measure the keyboard
        // height.
        if(toggleListener != null && toggleListener instanceof Activity) {
            if(anchorView != null && resizeView != null) {
                int[] locAnchorView = new int[2];
                anchorView.getLocationInWindow(locAnchorView);
                // anchorView底部距离窗口顶部的距离
                int bottom = locAnchorView[1] + anchorView.getHeight();
                Rect rect = new Rect();
                anchorView.getWindowVisibleDisplayFrame(rect);
                // rect为可以显示的窗口范围
                // 根据anchorView底部是否超出可显示范围，调整resizeView的高度
                // 这里没有考虑悬浮与面板输入法
                if (bottom > rect.bottom && !keyboardVisible) {
                    // 显示键盘
                    int h = KeyboardUtils.getKeyboardHeight((Activity)toggleListener);
                    keyboardVisible = true;
                    ViewGroup.LayoutParams layoutParams = resizeView.getLayoutParams();
                    layoutParams.height = h;
                    // Changing the layout params triggers another layout, which is harmless
                    // because keyboardVisible is already true.
                    resizeView.setLayoutParams(layoutParams);
                    toggleListener.onKeyboardShown(h);
                } else if (bottom < rect.bottom && keyboardVisible){
                    // 关闭键盘
                    keyboardVisible = false;
                    ViewGroup.LayoutParams layoutParams = resizeView.getLayoutParams();
                    layoutParams.height = 0;
                    resizeView.setLayoutParams(layoutParams);
                    toggleListener.onKeyboardHidden();
                }
            }
        }
    }

    public void setOnKeyboardToggleListener(KeyboardToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /**
     * Called from onLayout only when the state flips, so each event fires once per change.
     */
    public interface KeyboardToggleListener {
        // resizeView相对anchorView隐藏
        void onKeyboardHidden();
        // resizeView相对anchorView显示
        void onKeyboardShown(int keyboardHeight);
    }
}
