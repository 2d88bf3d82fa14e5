package com.lanvalix.library.pay.mico.utils;

import base.widget.activity.BaseActivity;

/**
 * Told whether the store's purchase sheet could be opened for an order's product.
 */
public abstract class GooglePayLaunchCallback {

    protected final BaseActivity activity;
    protected final ProductIdResult productIdResult;
    protected final Object sender;

    public GooglePayLaunchCallback(BaseActivity activity, ProductIdResult productIdResult, Object sender) {
        this.activity = activity;
        this.productIdResult = productIdResult;
        this.sender = sender;
    }

    public abstract void onResult(boolean flag);
}
