package com.zalmerio.android.data.model.live;

/** The platform part of the stream status reply (LiveStreamStatusResponse); nothing reads its fields. */
public class LiveStatusPlatform {
}
