/*
 * Interprets a follow reply as successful exactly when the inherited code equals 1; any other
 * code, such as 0, gives false.
 */
package com.zalmerio.android.data.network.response.user;

import com.zalmerio.android.data.network.response.BaseResponse;

public class UserFollowResponse extends BaseResponse {

    public boolean isFollowSuccess() {
        return getCode() == 1;
    }
}
