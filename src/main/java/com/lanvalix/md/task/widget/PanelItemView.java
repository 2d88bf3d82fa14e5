/*
 * One lottery slot: an icon plus an overlay view whose visibility marks focus and whose alpha
 * animation makes the flash. The first icon comes from the luck_drawable attribute, defaulting to
 * round_white, and can later be replaced by a resource or a URL.
 */
package com.lanvalix.md.task.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.image.widget.MicoImageView;

import lib.image.loader.AnimationUtils2;
import lib.image.loader.ImageLoader3;

import res.app.DrawableRes2;
import res.app.IdRes2;
import res.app.LayoutRes2;
import res.app.StyleableRes;

import widget.ui.view.SquareFrameLayout;

public class PanelItemView extends SquareFrameLayout {

    private View overlay;
    private MicoImageView icon;

    public PanelItemView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public PanelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PanelItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrSet) {
        int luckDrawableRes = DrawableRes2.round_white;
        if (attrSet != null) {
            // The attribute is read only when the view is inflated with attributes, and the
            // TypedArray is recycled right after.
            TypedArray a = context.obtainStyledAttributes(attrSet, StyleableRes.LuckyPanelItem);
            luckDrawableRes = a.getResourceId(StyleableRes.LuckyPanelItem_luck_drawable, DrawableRes2.round_white);
            a.recycle();
        }

        inflate(context, LayoutRes2.layout_item_daily_signin_award, this);
        overlay = findViewById(IdRes2.overlay);
        icon = findViewById(IdRes2.daily_signin_iv);

        // Image loading is skipped in edit mode, leaving only the inflated layout.
        if (!isInEditMode()) {
            AnimationUtils2.loadImage(luckDrawableRes, icon);
        }
    }

    /**
     * 闪动动画
     */
    public void playFlash(final PanelAnimationListener listener) {
        // Alpha goes 0.6, 0, 0.6, 0, 0.6 over 300 ms: four segments of about 75 ms, making two
        // blinks that end at 0.6.
        ObjectAnimator overlayAnimator = ObjectAnimator.ofFloat(overlay, "alpha", 0.6F, 0, 0.6F, 0, 0.6F);
        overlayAnimator.setDuration(300);
        overlayAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Called at the end, so the caller resumes only after the full animation.
                listener.onFlashEnd();
            }
        });
        overlayAnimator.start();
    }

    public void setFocus(boolean focused) {
        if (overlay != null) {
            // INVISIBLE keeps the overlay's space in the layout; a null overlay makes this a
            // no-op.
            overlay.setVisibility(focused ? VISIBLE : View.INVISIBLE);
        }
    }

    public void setLuckView(int iconRes) {
        AnimationUtils2.loadImage(iconRes, icon);
    }

    public void setLuckView(String url) {
        ImageLoader3.load(url, icon);
    }

    public interface PanelAnimationListener {
        void onFlashEnd();
    }
}
