/*
 * Maps the JSON "payments" object onto one payment-configuration model. The Java name differs from
 * the key, and the field stays null when the reply omits it.
 */
package com.zalmerio.android.data.network.response.pay;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.pay.config.PaymentConfigModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class PaymentConfigResponse extends BaseResponse {
    @SerializedName(value = "payments")
    PaymentConfigModel paymentConfig;

    public PaymentConfigModel getPaymentConfig() {
        return paymentConfig;
    }

    public void setPaymentConfig(PaymentConfigModel paymentConfig) {
        this.paymentConfig = paymentConfig;
    }
}
