package com.live.common.old.rankingboard.platform.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import lib.basement.R;

import widget.ui.view.utils.ViewUtil;

/**
 * The platform board's area choice under the title bar: the user's region or the world.
 */
public class PlatformRankingPopup extends PopupWindow {

    private final View local;
    private final View global;

    public PlatformRankingPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_platform_ranking_area, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        local = getContentView().findViewById(R.id.id_area_local_ll);
        global = getContentView().findViewById(R.id.id_area_global_ll);
    }

    /** Told which area was tapped (the rows' ids). */
    public void setListener(View.OnClickListener listener) {
        ViewUtil.setOnClickListener(listener, local, global);
    }

    /** Shows the popup centred below the anchor, yOffset below it; xOffset keeps it off the screen's edge. */
    public void showCenterBelow(View anchor, int xOffset, int yOffset) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        showAsDropDown(anchor, Math.max(x, -anchor.getLeft() + xOffset), yOffset);
    }
}
