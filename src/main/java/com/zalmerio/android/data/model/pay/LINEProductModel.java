package com.zalmerio.android.data.model.pay;

/** A LINE Pay product of the LINE products reply (LINEProductsResponse), a product as ProductModel reads it. */
public class LINEProductModel extends ProductModel {
}
