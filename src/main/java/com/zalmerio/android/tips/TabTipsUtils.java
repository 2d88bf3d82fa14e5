package com.zalmerio.android.tips;

import android.view.View;

import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * The red dots on the main screen's tabs.
 */
public class TabTipsUtils {

    /** The me tab: something new in the settings or a new medal. */
    public static void refresh(View meTabTipsView) {
        ViewVisibleUtils.setVisibleGone(meTabTipsView, UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_SETTINGS)
                || UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_MEDAL));
    }

    /** The feed tab: new moments of followed users or hot ones, new likes or comments. */
    public static void refreshBadge(View feedTabTipsView) {
        ViewVisibleUtils.setVisibleGone(feedTabTipsView, UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT)
                || UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_HOT_MOMENT)
                || UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_LIKE)
                || UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_COMMENT));
    }
}
