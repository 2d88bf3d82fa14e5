/*
 * Text label for a presenter's honorary title, drawn on a rounded GradientDrawable whose fill
 * color comes from the label; setupWith hides the view when no label is given.
 */
package com.live.common.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;

import com.lanvalix.data.user.model.HonoraryLabel;

import widget.ui.textview.MicoTextView;

/**
 * 主播直播荣誉标签
 */
public class LivePresenterHonoraryView extends MicoTextView {
    private GradientDrawable background;

    public LivePresenterHonoraryView(Context context) {
        super(context);
        setupBackground(context);
    }

    public LivePresenterHonoraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupBackground(context);
    }

    public LivePresenterHonoraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupBackground(context);
    }

    //---------------------------------------------
    // Setup View
    //---------------------------------------------

    // 设置标签背景
    private void setupBackground(Context context) {
        if (isInEditMode()) {
            return;
        }

        // One drawable is created per view and recolored by each setupWith call; in edit mode it
        // is never created.
        background = new GradientDrawable();
        background.setCornerRadius(ResourceUtils.dpToPx(7.0f));
        // The orientation only affects gradient fills, while setupWith sets a single solid color.
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        ViewCompat.setBackground(this, background);
    }

    // 荣誉主播用于直播间呈现
    public void setupWith(HonoraryLabel honorary) {
        if (ObjectUtils.isNull(honorary)) {
            // A null label hides the view with GONE so it takes no space; a later non-null label
            // makes it visible again.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(honorary.getTitle());
        background.setColor(honorary.getColor());
    }

}
