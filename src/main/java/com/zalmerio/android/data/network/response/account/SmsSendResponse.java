/*
 * Carries the "sms_token" string from an SMS-send reply; it stays null when the reply lacks that
 * key.
 */
package com.zalmerio.android.data.network.response.account;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class SmsSendResponse extends BaseResponse {

  @SerializedName(value = "sms_token")
  String smsToken;

  public String getSmsToken() {
    return smsToken;
  }

  public void setSmsToken(String smsToken) {
    this.smsToken = smsToken;
  }
}
