package com.live.common.old.main.widget;

import com.live.common.old.main.ui.host.LiveListTipHost;

import app.res.StringRes;
import base.common.utils.ResourceUtils;

/**
 * A live list's tips, shown by the page that hosts the list: the end-of-list tip shows once until
 * the list refreshes.
 */
public class LiveTipHelper {

    private boolean endTipShown;

    public static void showEndTip(LiveTipHelper helper, LiveListTipHost host) {
        if (host == null || helper.endTipShown) {
            return;
        }
        helper.endTipShown = true;
        host.showListTip(ResourceUtils.getString(StringRes.string_live_list_end_tip));
    }

    public static void dismissTip(LiveTipHelper helper, LiveListTipHost host) {
        helper.endTipShown = false;
        if (host != null) {
            host.dismissListTip();
        }
    }
}
