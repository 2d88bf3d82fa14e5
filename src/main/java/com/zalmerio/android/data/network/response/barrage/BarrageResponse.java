package com.zalmerio.android.data.network.response.barrage;

import com.zalmerio.android.data.network.response.BaseResponse;

/** The answer to a sent barrage; code 3002 means the balance is too low. */
public class BarrageResponse extends BaseResponse {
}
