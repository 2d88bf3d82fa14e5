/*
 * Stand-in for the Google Play price check (see GooglePayService): it asks the store stand-in for
 * the local prices of the goods a page shows, and forgets the page when it closes.
 */
package com.lanvalix.library.pay.google.utils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum GooglePayPriceCheckService {
    INSTANCE;

    private final Set<Object> owners = ConcurrentHashMap.newKeySet();

    /** The prices reach the listener only while the owner has not been disposed. */
    public void check(Object owner, List<String> skus, GooglePayService.DetailsListener listener) {
        owners.add(owner);
        GooglePayService.INSTANCE.queryProductDetails(skus, (code, prices) -> {
            if (owners.contains(owner)) {
                listener.onDetails(code, prices);
            }
        });
    }

    public void dispose(Object owner) {
        owners.remove(owner);
    }
}
