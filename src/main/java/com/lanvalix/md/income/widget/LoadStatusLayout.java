/*
 * FrameLayout that shows or hides a placeholder view and a loading view together; setPlaceViewId
 * must first locate both among this layout's descendants before showLoading or hideLoading has
 * anything to toggle.
 */
package com.lanvalix.md.income.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widget.ui.view.utils.ViewVisibleUtils;

public class LoadStatusLayout extends FrameLayout {

    private View placeView;
    private View loadView;

    public LoadStatusLayout(@NonNull Context context) {
        super(context);
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides both views in one call, mirroring showLoading.
     */
    public void hideLoading() {
        ViewVisibleUtils.setVisibleGone(placeView, false);
        ViewVisibleUtils.setVisibleGone(loadView, false);
    }

    /**
     * Shows the placeholder and the loading view.
     */
    public void showLoading() {
        ViewVisibleUtils.setVisibleGone(placeView, true);
        ViewVisibleUtils.setVisibleGone(loadView, true);
    }

    /**
     * Lookups use findViewById on this layout, so call it after the children are inflated; an id
     * not found leaves that field null.
     */
    public void setPlaceViewId(int placeViewId, int loadViewId) {
        placeView = findViewById(placeViewId);
        loadView = findViewById(loadViewId);
    }

}
