/*
 * Holds an account reply parsed from JSON: the "user" object becomes a UserModel and "is_register"
 * a boolean, alongside whatever BaseResponse carries.
 */
package com.zalmerio.android.data.network.response.account;

import com.google.gson.annotations.SerializedName;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.BaseResponse;

public class AccountResponse extends BaseResponse {

  @SerializedName(value = "user") private UserModel userModel;
  /**
   * Primitive, so a reply without "is_register" leaves it false rather than null.
   */
  @SerializedName(value = "is_register") private boolean isRegister;

  public boolean isRegister() {
    return isRegister;
  }

  public void setRegister(boolean register) {
    isRegister = register;
  }

  public UserModel getUserModel() {
    return userModel;
  }

  public void setUserModel(UserModel userModel) {
    this.userModel = userModel;
  }

  @Override public String toString() {
    return "AccountResponse{" +
        "userModel=" + userModel +
        ", isRegister=" + isRegister +
        '}';
  }
}
