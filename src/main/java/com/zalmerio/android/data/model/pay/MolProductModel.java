package com.zalmerio.android.data.model.pay;

/**
 * A MOL SMS product (MolProductsResponse): its diamonds and its price in baht, which is the amount
 * of the MOL bill that pays for it.
 */
public class MolProductModel extends ProductModel {
}
