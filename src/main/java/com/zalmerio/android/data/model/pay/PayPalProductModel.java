package com.zalmerio.android.data.model.pay;

/** A PayPal product of the PayPal products reply (PayPalProductsResponse), a product as ProductModel reads it. */
public class PayPalProductModel extends ProductModel {
}
