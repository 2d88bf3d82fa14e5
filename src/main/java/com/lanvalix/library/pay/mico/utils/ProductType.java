package com.lanvalix.library.pay.mico.utils;

/**
 * What a store product gives: coins.
 */
public enum ProductType {
    COIN
}
