/*
 * Builds a scrolling column of tappable month rows once, at construction; the listener is looked
 * up at tap time, so it may be set after the popup is made.
 */
package com.lanvalix.md.income.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import base.common.utils.ResourceUtils;

import com.lanvalix.md.income.model.MonthlyIncome;

import java.util.List;

/**
 * The months of the income page, one row each; a tapped month goes to the listener and the list
 * closes.
 */
public class MonthPickerPopup extends PopupWindow {

    public interface OnMonthChosenListener {
        void onMonthChosen(MonthlyIncome monthly);
    }

    private OnMonthChosenListener listener;

    public MonthPickerPopup(Activity activity, List<MonthlyIncome> months) {
        super(activity);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = ResourceUtils.dpToPx(12);
        // Each row's click handler captures its own month, so a tap reports that row's
        // MonthlyIncome; an empty list gives an empty popup.
        for (MonthlyIncome month : months) {
            TextView row = new TextView(activity);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(0xFF000000);
            row.setText(month.getMonthText());
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMonthChosen(month);
                }
                // The popup closes on every tap, whether or not a listener is set.
                dismiss();
            });
            rows.addView(row);
        }
        // The ScrollView lets a long run of months scroll within the wrapped height.
        ScrollView content = new ScrollView(activity);
        content.addView(rows);
        setContentView(content);
        setWidth(ResourceUtils.dpToPx(160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        // Focusable plus outside-touchable lets a tap outside close the list without choosing a
        // month.
        setFocusable(true);
    }

    public void setOnMonthChosenListener(OnMonthChosenListener listener) {
        this.listener = listener;
    }
}
