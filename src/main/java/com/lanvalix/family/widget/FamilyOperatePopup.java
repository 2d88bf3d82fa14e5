package com.lanvalix.family.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import lib.basement.R;

/**
 * The member list's operations for the family's owner and admins: admins (the owner only),
 * removing members and inviting. A tap goes to the listener with the row's id.
 */
public class FamilyOperatePopup extends PopupWindow {

    private final View adminView;

    public FamilyOperatePopup(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_family_operate, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View content = getContentView();
        adminView = content.findViewById(R.id.family_op_admin);
        adminView.setOnClickListener(listener);
        content.findViewById(R.id.family_op_remove).setOnClickListener(listener);
        content.findViewById(R.id.family_op_invite).setOnClickListener(listener);
    }

    /** Only the family's owner names admins. */
    public void setFamilyMaster(boolean isMaster) {
        adminView.setVisibility(isMaster ? View.VISIBLE : View.GONE);
    }

    /** Shows the popup below the anchor, its middle under the anchor's middle, moved by xOff and yOff. */
    public void showCenterBelow(View anchor, int xOff, int yOff) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2 + xOff, yOff);
    }
}
