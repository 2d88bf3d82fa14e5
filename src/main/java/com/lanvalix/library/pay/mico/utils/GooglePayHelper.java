package com.lanvalix.library.pay.mico.utils;

import android.app.Activity;

import com.lanvalix.event.bus.EventBus;
import com.lanvalix.library.pay.google.utils.GooglePayPriceCheckService;
import com.lanvalix.library.pay.google.utils.GooglePayService;
import com.lanvalix.md.pay.model.PayType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import base.widget.activity.BaseActivity;
import core.net.api.request.PayApi;

/**
 * Buying coins through Google Play: an order is placed with the server first, then the store's
 * purchase sheet is opened for its product; a purchase the store confirms is delivered by the
 * server. The outcome is posted as a ProductPayResult for the page.
 */
public class GooglePayHelper {

    /** Warms the store's price cache for the next goods list. */
    public static void prepare() {
        PayLogger.d("GooglePayHelper.prepare");
    }

    /** The store's local prices of the goods shown; a ProductDetailResult follows. */
    public static void queryProductDetails(Activity activity, List<GiftPayModel> goods) {
        List<String> skus = new ArrayList<>();
        for (GiftPayModel model : goods) {
            skus.add(model.googleId);
        }
        GooglePayPriceCheckService.INSTANCE.check(activity, skus, (code, prices) -> {
            for (Map.Entry<String, String> price : prices.entrySet()) {
                GooglePriceUtils.setLocalPrice(price.getKey(), price.getValue());
            }
            EventBus.post(new ProductDetailResult(code == GooglePayService.OK, code));
        });
    }

    /** Places the order for the goods; its OrderReqHandler.Result carries the product to buy. */
    public static void startPay(Object sender, GiftPayModel model, int source) {
        PayApi.requestOrder(sender, PayType.GooglePay.value, model.goodsId, model.googleId, model.purchaseType,
                ProductType.COIN, model, source);
    }

    /** Opens the store's purchase sheet for the ordered product. */
    public static void launchBilling(final ProductIdResult product, BaseActivity activity, final GooglePayLaunchCallback callback) {
        final Object sender = product.sender;
        GooglePayService.INSTANCE.launchBillingFlow(activity, product.sku, product.productId, (code, purchaseToken) -> {
            callback.onResult(code == GooglePayService.OK);
            if (code == GooglePayService.OK) {
                PayApi.requestDeliver(sender, product.productId, purchaseToken);
            } else {
                PayLogger.d("Google Play purchase ended unpaid: " + code);
                EventBus.post(new ProductPayResult(sender, code));
            }
        });
    }
}
