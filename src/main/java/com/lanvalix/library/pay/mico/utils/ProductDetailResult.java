package com.lanvalix.library.pay.mico.utils;

import base.okhttp.utils.BaseResult;

/**
 * The store's local prices were asked for (GooglePriceUtils holds those it gave).
 */
public class ProductDetailResult extends BaseResult {

    public ProductDetailResult(boolean flag, int errorCode) {
        super(null, flag, errorCode);
    }
}
