/*
 * Shows the presenter's grade in a dark padded text, dropped down under an anchor view, and
 * dismissed by a tap outside it.
 */
package com.live.bottommenu.tips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalix.data.user.model.UserGradeExtend;

import app.res.StringRes;
import base.common.utils.ResourceUtils;

/** Under the top panel's charm level: the presenter's grade, until tapped away. */
public class LiveAnchorGradePopupWindow extends PopupWindow {

    private LiveAnchorGradePopupWindow(TextView content) {
        // Both sizes wrap the content, and the window takes focus.
        super(content, -2, -2, true);
        setOutsideTouchable(true);
        // The transparent background lets the outside-touch setting dismiss the window on a tap
        // outside.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Null without a context, an anchor view or the grade. */
    public static LiveAnchorGradePopupWindow show(Context context, View anchor, UserGradeExtend extend) {
        if (context == null || anchor == null || extend == null) return null;
        TextView text = new TextView(context);
        text.setBackgroundColor(0xCC000000);
        text.setTextColor(Color.WHITE);
        int padding = ResourceUtils.dpToPx(8f);
        text.setPadding(padding, padding, padding, padding);
        text.setText(ResourceUtils.getFormattedString(StringRes.string_live_anchor_grade, extend.getAnchorGrade()));
        LiveAnchorGradePopupWindow popup = new LiveAnchorGradePopupWindow(text);
        // Placed under the anchor's bottom left corner.
        popup.showAsDropDown(anchor);
        return popup;
    }
}
