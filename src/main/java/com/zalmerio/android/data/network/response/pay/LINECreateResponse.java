/*
 * Holds the result of creating a payment order: a numeric order id and two payment URLs, one for
 * web and one for app use, each read and set through its own accessor pair.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class LINECreateResponse extends BaseResponse {

    /**
     * These fields are package-private, so classes in this package can reach them without the
     * accessors; order_id reads 0 when absent.
     */
    @SerializedName(value = "order_id")
    int order_id;
    @SerializedName(value = "paymenturl_web")
    String paymenturl_web;
    @SerializedName(value = "paymenturl_app")
    String paymenturl_app;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getPaymenturl_web() {
        return paymenturl_web;
    }

    public void setPaymenturl_web(String paymenturl_web) {
        this.paymenturl_web = paymenturl_web;
    }

    public String getPaymenturl_app() {
        return paymenturl_app;
    }

    public void setPaymenturl_app(String paymenturl_app) {
        this.paymenturl_app = paymenturl_app;
    }
}
