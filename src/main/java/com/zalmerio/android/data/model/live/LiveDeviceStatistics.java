package com.zalmerio.android.data.model.live;

/** The device statistics of the stream status reply (LiveStreamStatusResponse); nothing reads its fields. */
public class LiveDeviceStatistics {
}
