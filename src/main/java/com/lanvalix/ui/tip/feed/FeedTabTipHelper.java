package com.lanvalix.ui.tip.feed;

import android.view.View;
import android.widget.TextView;

import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;

import app.res.IdRes2;

import libx.android.design.viewpager.tablayout.LibxTabLayout;

/**
 * The red dot of the feed notices' tabs: the comments tab (comments true) or the likes tab shows
 * whether new ones came.
 */
public class FeedTabTipHelper {

    public static void refreshTabTip(LibxTabLayout tabLayout, boolean comments) {
        if (tabLayout == null) {
            return;
        }
        View tab = tabLayout.getTabView(comments ? IdRes2.id_feednotify_tab_comments : IdRes2.id_feednotify_tab_liked);
        if (tab instanceof TextView) {
            boolean hasNew = UpdateTipManager.hasNewTip(comments ? MDUpdateTipType.TIP_NEW_COMMENT : MDUpdateTipType.TIP_NEW_LIKE);
            ((TextView) tab).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, hasNew ? app.res.DrawableRes.ic_main_red_dot : 0, 0);
        }
    }
}
