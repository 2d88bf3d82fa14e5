/*
 * Describes one VIP purchase option, with a fixed product id and pay type plus editable title,
 * price, discount and text colour. It is Serializable, so it can be passed or stored as a whole.
 */
package com.lanvalix.library.pay.mico.utils;

import android.graphics.Color;

import base.common.utils.ObjectUtils;

import java.io.Serializable;

public class VipPayModel implements Serializable {
    private final String pid;
    private final VipPayType payType;
    private String title;
    private String price;
    private String discount;
    private int txtColor;

    private VipPayModel(String pid, VipPayType payType) {
        this.pid = pid;
        this.payType = payType;
    }

    /**
     * This is the only way to create an instance. It returns null when pid is empty or when the
     * int does not map to a known VipPayType, so callers must null-check the result.
     */
    public static VipPayModel newModel(String pid, int payType) {
        if (ObjectUtils.isNotEmpty(pid)) {
            VipPayType vipPayType = VipPayType.valueOf(payType);
            if (VipPayType.Unknown != vipPayType) {
                return new VipPayModel(pid, vipPayType);
            }
        }
        return null;
    }

    public String getDiscount() {
        return discount;
    }

    public VipPayType getPayType() {
        return payType;
    }

    public String getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getTxtColor() {
        return txtColor;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtColorStr(String colorStr) {
        // This fallback colour is kept when colorStr cannot be parsed. Any Throwable from
        // Color.parseColor, such as for a null or malformed string, is swallowed and this value is
        // used.
        int color = 0xff3e93fd;
        try {
            color = Color.parseColor(colorStr);
        } catch (Throwable e) {
        }
        this.txtColor = color;
    }

    @Override
    public String toString() {
        return "VipPayModel{" +
                "pid='" + pid + '\'' +
                ", payType=" + payType +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                ", discount='" + discount + '\'' +
                ", txtColor=" + txtColor +
                '}';
    }
}
