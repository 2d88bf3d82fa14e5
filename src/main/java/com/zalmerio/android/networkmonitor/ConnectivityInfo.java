package com.zalmerio.android.networkmonitor;

/** What kind of connection the device has. */
public enum ConnectivityInfo {
    OFFLINE,
    WIFI_CONNECTED,
    WIFI_CONNECTED_HAS_INTERNET,
    WIFI_CONNECTED_HAS_NO_INTERNET,
    MOBILE_CONNECTED,
    MOBILE2G,
    MOBILE3G,
    MOBILE4G,
    UNKNOWN
}
