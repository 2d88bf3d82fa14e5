package com.lanvalix.library.pay.mico.utils;

/**
 * Who started a purchase: the user, or the app finishing an earlier purchase on its own.
 */
public enum ProductPaySource {
    PAY_USER,
    PAY_FIX_AUTO
}
