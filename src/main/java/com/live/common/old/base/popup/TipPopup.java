/*
 * Shows a short text in a rounded, almost opaque white bubble above an anchor view; setText fills
 * the bubble and show places it, doing nothing if it is already shown or the anchor is detached.
 */
package com.live.common.old.base.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * A tip bubble over a view: its words, shown above the anchor (moved by the offsets), gone on a tap
 * outside or on dismiss.
 */
public class TipPopup extends PopupWindow {

    protected final TextView textView;

    public TipPopup(Context context) {
        super(context);
        textView = new TextView(context);
        // 8 dp in pixels: at density 3 it is 24, giving 24 px at the sides, 12 px top and bottom,
        // and a 24 px corner radius.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(0xFF212121);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xF2FFFFFF);
        bubble.setCornerRadius(padding);
        textView.setBackground(bubble);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, set together with setOutsideTouchable, lets a tap outside
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Above the anchor, its start moved by offsetX; nothing while the anchor is not on screen. */
    public void show(@Nullable View anchor, int offsetX, int offsetY) {
        if (anchor == null || anchor.getWindowToken() == null || isShowing()) {
            return;
        }
        // Measured before showing, so its height is known for the placement below.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A drop-down sits under the anchor's bottom; lifting it by the anchor's and the bubble's
        // heights puts the bubble's bottom on the anchor's top: a 40 px anchor and a 30 px bubble
        // with offsetY 0 give -70.
        showAsDropDown(anchor, offsetX, offsetY - anchor.getHeight() - textView.getMeasuredHeight());
    }

    public static void dismissPopup(@Nullable PopupWindow popup) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
