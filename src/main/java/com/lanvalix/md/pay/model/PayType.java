/*
 * Payment method codes, some sequential and some far apart up to 20000; valueOf(int) returns the
 * constant with a matching value, else Unknown (0).
 */
package com.lanvalix.md.pay.model;

public enum PayType {
    Unknown(0),
    Default(1),
    BluePay_CashCard(2),
    BluePay_Bank(3),
    BluePay_Offline(4),
    BluePay_SMS(5),

    AliPay(43),
    WxPay(44),

    PayPalCheckout(52),
    GooglePay(20000);

    public int value;

    PayType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over values(); a code that falls in a gap, such as 6 or 45, returns Unknown.
     */
    public static PayType valueOf(int payType) {
        for (PayType st : PayType.values()) {
            if (payType == st.value) {
                return st;
            }
        }
        return Unknown;
    }
}
