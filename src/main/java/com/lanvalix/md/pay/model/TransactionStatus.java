/*
 * Integer transaction status codes: 0 is AllSuccess, 1 to 6 cover ordering, payment and delivery
 * outcomes, and valueOf(int) maps every other code, including -1, to UNKNOWN.
 */
package com.lanvalix.md.pay.model;

public enum TransactionStatus {
    AllSuccess(0),
    Ordered(1),
    PaySuccess(2),
    PayFailed(3),
    PayCanceled(4),
    DeliverSuccess(5),
    DeliverFailed(6),

    UNKNOWN(-1),
    ;

    public int value;

    TransactionStatus(int value) {
        this.value = value;
    }

    public static TransactionStatus valueOf(int paySt) {
        for (TransactionStatus st : TransactionStatus.values()) {
            if (paySt == st.value) {
                return st;
            }
        }

        return UNKNOWN;
    }
}
