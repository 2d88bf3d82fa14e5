package com.zalmerio.android.data.network.response;

/**
 * The base of the replies that carry a list (users, relations, replays...).
 */
public class BaseListResponse extends BaseResponse {
}
