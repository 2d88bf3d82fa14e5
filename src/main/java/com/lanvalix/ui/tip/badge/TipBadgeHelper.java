package com.lanvalix.ui.tip.badge;

import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;

import com.lanvalix.md.main.widget.TitleActionView;

/** The feed notices' button shows its red dot while new likes or comments on the user's feeds wait. */
public class TipBadgeHelper {

    public static void updateTipBadge(TitleActionView actionView) {
        if (actionView != null) {
            actionView.setTipsViewVisible(UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_LIKE)
                    || UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_COMMENT));
        }
    }
}
