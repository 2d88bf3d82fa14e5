/*
 * Builds a fixed-width popup whose only content is a padded white text view holding the diamond
 * help text, sized in dp so it scales with screen density.
 */
package com.lanvalix.md.income.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import base.common.utils.ResourceUtils;

import com.zalmerio.android.R;

/**
 * The income page's note on where diamonds come from and what they are for; a tap outside closes it.
 */
public class DiamondHelpPopup extends PopupWindow {

    public DiamondHelpPopup(Activity activity) {
        super(activity);
        TextView note = new TextView(activity);
        int padding = ResourceUtils.dpToPx(12);
        note.setPadding(padding, padding, padding, padding);
        note.setTextColor(Color.WHITE);
        note.setText(R.string.string_diamond_help);
        setContentView(note);
        setWidth(ResourceUtils.dpToPx(240));
        // The height wraps the text, so a longer text makes the popup taller instead of cutting it
        // off.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xE0000000));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
