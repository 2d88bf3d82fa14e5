/*
 * Carries the "phone_verify_token" string from a phone-verification reply, read through its getter
 * and null when the key is absent.
 */
package com.zalmerio.android.data.network.response.account;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.network.response.BaseResponse;

public class VerifyPhoneResponse extends BaseResponse {

  @SerializedName(value = "phone_verify_token")
  String phone_verify_token;

  public String getPhone_verify_token() {
    return phone_verify_token;
  }

  public void setPhone_verify_token(String phone_verify_token) {
    this.phone_verify_token = phone_verify_token;
  }
}
