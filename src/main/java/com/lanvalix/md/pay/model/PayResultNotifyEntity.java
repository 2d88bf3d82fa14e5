/*
 * Serializable holder for one payment result notification: result code, order id, two user ids,
 * delivery type and two coin counts, all public and filled by the caller.
 */
package com.lanvalix.md.pay.model;

import java.io.Serializable;

/**
 * Pay status notify
 */
public class PayResultNotifyEntity implements Serializable {
    public int orderResult;
    public String orderId;
    public long uid;
    public long toUid;
    public int deliverType;
    public long micocoinDeliverNum;
    public long micocoinCurrentNum;

    @Override
    public String toString() {
        // The printed label is PayResultNotify rather than the class name, so search log output
        // for that prefix.
        return "PayResultNotify{" +
                "orderResult=" + orderResult +
                ", orderId='" + orderId + '\'' +
                ", uid=" + uid +
                ", toUid=" + toUid +
                ", deliverType=" + deliverType +
                ", micocoinDeliverNum=" + micocoinDeliverNum +
                ", micocoinCurrentNum=" + micocoinCurrentNum +
                '}';
    }
}
