/*
 * Reports two taps on the recharge screen to AnalyticsTracker: the bonus entry with no detail, and
 * a product with its list position as text.
 */
package com.zalmerio.android.function.analytics;

import android.content.Context;

/** The recharge screen's analytics events, through AnalyticsTracker's log. */
public class PayTracker {
    public void trackBonusClick(Context context) {
        AnalyticsTracker.track(context, "pay_bonus_click", null);
    }

    public void trackProductClick(Context context, int position) {
        AnalyticsTracker.track(context, "pay_product_click", String.valueOf(position));
    }
}
