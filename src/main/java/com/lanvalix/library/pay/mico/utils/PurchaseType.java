package com.lanvalix.library.pay.mico.utils;

/**
 * How a store product is bought: once (in-app) or as a subscription.
 */
public enum PurchaseType {
    INAPP(1),
    SUBS(2);

    private final int value;

    PurchaseType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
