package com.lanvalix.library.pay.mico.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The store's prices, in the user's currency, by product id, as the store last reported them.
 */
public final class GooglePriceUtils {

    private static final Map<String, String> LOCAL_PRICES = new HashMap<>();

    private GooglePriceUtils() {
    }

    public static synchronized void setLocalPrice(String googleId, String price) {
        LOCAL_PRICES.put(googleId, price);
    }

    public static synchronized String getLocalPrice(String googleId) {
        return LOCAL_PRICES.get(googleId);
    }
}
