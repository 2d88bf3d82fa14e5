package com.live.common.old.bean;

/**
 * One bill: what it was for, the coins it added (negative when spent) and when, in milliseconds.
 */
public class PaymentRecordBean {
    public String title;
    public long coins;
    public long time;

    public PaymentRecordBean(String title, long coins, long time) {
        this.title = title;
        this.coins = coins;
        this.time = time;
    }
}
