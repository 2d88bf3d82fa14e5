/*
 * Adds no fields, so a bind-phone reply is read only through BaseResponse's fields.
 */
package com.zalmerio.android.data.network.response.user;

import com.zalmerio.android.data.network.response.BaseResponse;

public class UserBindPhoneResponse extends BaseResponse {
}
