package com.zalmerio.android.data.network.response.replay;

import com.zalmerio.android.data.network.response.BaseResponse;

/** The answer to deleting several replays at once. */
public class DeleteReplayBatchResponse extends BaseResponse {
}
