/*
 * Holds the options for opening the recharge flow as a fluent builder. One of two factories
 * creates it: one with a stat source, the other with silver-coin-first set. The chained setters
 * change fields and return the same instance, and start passes that instance to PayNavigator.
 * Unset fields stay at zero, false or null. Because it is Serializable, its fields can be written
 * with Java serialization.
 */
package com.lanvalix.md.pay.utils;

import android.app.Activity;

import base.sys.stat.utils.live.PayStatUtils;

import com.lanvalix.library.pay.mico.utils.PayLogger;

import java.io.Serializable;

public final class JustPay implements Serializable {

    /* 是否优先银币充值 */
    boolean silverCoinFirst = false;
    /* 是否从卡片相关页面进入 */
    boolean fromCard = false;
    /* 请求码 */
    int requestCode = 0;
    /* 统计来源 */
    int source = 0;
    /* 动画 */
    boolean anim;
    /* 标题 */
    String title;
    /* 仅充值 */
    boolean rechargeOnly;
    /* 支付模式 */
    int payType;

    /**
     * With a private constructor, every instance comes from from or fromSilverCoin and starts with
     * all other fields at their defaults.
     */
    private JustPay() {
    }

    /**
     * 从某个地方进入充值页面
     *
     * @param source 来源
     */
    public static JustPay from(int source) {
        // A source of 0 is treated by start as "no source", so no entrance stat is recorded for
        // it.
        JustPay pay = new JustPay();
        pay.source = source;
        return pay;
    }

    /**
     * 充值银币
     *
     */
    public static JustPay fromSilverCoin() {
        // Source stays 0 here, so start never records an entrance stat for this instance, even if
        // setSilverCoinFirst(false) is called later.
        JustPay pay = new JustPay();
        pay.silverCoinFirst = true;
        return pay;
    }

    public JustPay setPayType(int type) {
        this.payType = type;
        return this;
    }

    /**
     * 设置是否从卡片相关页面进入
     *
     */
    public JustPay setFromCard(boolean fromCard) {
        this.fromCard = fromCard;
        return this;
    }

    /**
     * @param requestCode 请求码
     */
    public JustPay setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * 设置进入动画
     */
    public JustPay setAnim() {
        this.anim = true;
        return this;
    }

    public JustPay setAnim(boolean anim) {
        this.anim = anim;
        return this;
    }

    public JustPay setTitle(String title) {
        this.title = title;
        return this;
    }

    public JustPay setRechargeOnly() {
        this.rechargeOnly = true;
        return this;
    }

    public JustPay setRechargeOnly(boolean rechargeOnly) {
        this.rechargeOnly = rechargeOnly;
        return this;
    }

    /**
     * 设置是否优先银币充值
     *
     * @param needSilver 是否优先银币
     */
    public JustPay setSilverCoinFirst(boolean needSilver) {
        this.silverCoinFirst = needSilver;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getSource() {
        return source;
    }

    public boolean isFromCard() {
        return fromCard;
    }

    public boolean isAnim() {
        return anim;
    }

    public boolean isSilverCoinFirst() {
        return silverCoinFirst;
    }

    public boolean isRechargeOnly() {
        return rechargeOnly;
    }

    public String getTitle() {
        return title;
    }

    public int getPayType() {
        return payType;
    }

    public void start(Activity mActivity) {
        // The stat is recorded only when both conditions hold. For example, from(5).start(a) logs
        // "stat:5" and records source 5, while from(5).setSilverCoinFirst(true).start(a) skips
        // both.
        if (!silverCoinFirst && 0 != source) {
            PayLogger.d("stat:" + source);
            PayStatUtils.statPayEntrance(source);
        }
        // Navigation runs in every case, after the optional stat, and receives this instance with
        // all its options.
        PayNavigator.getInstance().startPay(mActivity, this);
    }

    @Override
    public String toString() {
        // Lists all eight fields in a JSON-shaped string, in declaration order.
        return "{"
                + "\"silverCoinFirst\":" + silverCoinFirst
                + ",\"fromCard\":" + fromCard
                + ",\"requestCode\":" + requestCode
                + ",\"source\":" + source
                + ",\"anim\":" + anim
                + ",\"title\":" + title
                + ",\"rechargeOnly\":" + rechargeOnly
                + ",\"payType\":" + payType
                + '}';
    }
}
