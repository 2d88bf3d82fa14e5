package com.lanvalix.view.tip.feed;

import base.sys.notify.tip.MDUpdateTipType;
import base.sys.notify.tip.UpdateTipManager;

import com.lanvalix.view.feed.refresh.FeedRefresher;

/** Brings the main feed page's tab tips up to the new-post tips the app holds. */
public class FeedRefreshHelper {

    public static void updateFollowTip(FeedRefresher refresher) {
        if (refresher != null) {
            refresher.showFollowTip(UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_FOLLOW_MOMENT));
        }
    }

    public static void updateHotTip(FeedRefresher refresher) {
        if (refresher != null) {
            refresher.showHotTip(UpdateTipManager.hasNewTip(MDUpdateTipType.TIP_NEW_HOT_MOMENT));
        }
    }
}
