/*
 * Sends clicks through a shared throttle keyed "LiveGiftPanel" with a 250 ms window. Clicks that
 * pass reach onViewClick with the view's id, or -1 for a null view.
 */
package com.live.bottommenu.giftpanel.gift.internal;

import android.view.View;

import base.common.utils.ClickUtil;

public interface GiftpanelSafelyClickListener extends View.OnClickListener {

    @Override
    default void onClick(View view) {
        DefaultImpls.onClick(this, view);
    }

    void onViewClick(View view, int viewId);

    final class DefaultImpls {
        // Ignores clicks that follow the previous one too quickly.
        public static void onClick(GiftpanelSafelyClickListener listener, View view) {
            if (ClickUtil.isClickTooFast("LiveGiftPanel", 250L)) {
                return;
            }
            listener.onViewClick(view, view != null ? view.getId() : -1);
        }
    }
}
