/*
 * Builds a padded text bubble in a PopupWindow and remembers the anchor, side and offsets, so
 * show() can reopen the same bubble after hide(), while dismiss() drops it. Showing is skipped
 * while the activity is finishing or the anchor has no window token.
 */
package com.zalmerio.android.ui.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A guide tip that points at a view: a line of text in a coloured bubble above (position 1) or
 * below (otherwise) its anchor. show() brings back the last tip; hide() takes it away for now.
 */
public class PopupView {
    /** Screens that show guide tips. */
    public interface PopupClickListener {
    }

    private final Activity activity;
    private PopupWindow window;
    private View anchor;
    private int gravity;
    private int xOffset;
    private int yOffset;

    public PopupView(Activity activity) {
        this.activity = activity;
    }

    public void show(View anchor, ViewGroup root, String text, int backgroundColor, int textColor, int position, int xOffset, int yOffset) {
        // Any earlier bubble is closed and forgotten first, so one instance holds at most one tip.
        dismiss();
        TextView tip = new TextView(activity);
        tip.setText(text);
        tip.setTextColor(textColor);
        tip.setBackgroundColor(backgroundColor);
        // 8dp in pixels, with half of that as vertical padding; at density 3 this gives 24 and 12
        // px.
        int padding = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding / 2, padding, padding / 2);
        window = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        this.anchor = anchor;
        this.gravity = position == 1 ? Gravity.TOP : Gravity.BOTTOM;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        show();
    }

    public void show() {
        if (window == null || window.isShowing() || activity.isFinishing() || anchor.getWindowToken() == null) {
            return;
        }
        if (gravity == Gravity.TOP) {
            // showAsDropDown places the bubble below the anchor, so to sit above it the y offset
            // subtracts the anchor's height and the bubble's measured height, which needs this
            // measure pass first.
            window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            window.showAsDropDown(anchor, xOffset, yOffset - anchor.getHeight() - window.getContentView().getMeasuredHeight());
        } else {
            window.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    public void hide() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public void dismiss() {
        hide();
        window = null;
    }
}
