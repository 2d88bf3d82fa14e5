/*
 * Builds result events for a product-id lookup and posts them on the app's EventBus, where
 * subscribers read the sku, product id, purchase type and product type. Each post is logged before
 * it is sent.
 */
package com.lanvalix.library.pay.mico.utils;

import base.okhttp.utils.BaseResult;

import com.lanvalix.event.bus.EventBus;

import core.common.log.Logger;

public class ProductIdResult extends BaseResult {
    public String sku;
    public String productId;
    public PurchaseType purchaseType;
    public ProductType productType;
    public long toUid;

    public ProductIdResult(Object sender, boolean flag, int errorCode, String sku, String productId, PurchaseType purchaseType, ProductType productType) {
        super(sender, flag, errorCode);
        this.sku = sku;
        this.productId = productId;
        this.purchaseType = purchaseType;
        this.productType = productType;
    }

    private static void postGetPidResult(Object sender, boolean flag, int errorCode, String sku, String productId, PurchaseType purchaseType, ProductType productType) {
        Logger.debug("postGetPidResult:" + flag);
        EventBus.post(new ProductIdResult(sender, flag, errorCode, sku, productId, purchaseType, productType));
    }

    public static void postGetPidResultFailed(Object sender, int errorCode, String sku, PurchaseType purchaseType, ProductType productType) {
        // A failure always carries flag false and a null productId, along with the caller's error
        // code.
        postGetPidResult(sender, false, errorCode, sku, null, purchaseType, productType);
    }

    public static void postGetPidResultSucc(Object sender, boolean googleIap, String sku, String productId, PurchaseType purchaseType, ProductType productType) {
        // The posted flag is the googleIap argument rather than a fixed true, and the error code
        // is always 0.
        postGetPidResult(sender, googleIap, 0, sku, productId, purchaseType, productType);
    }
}
