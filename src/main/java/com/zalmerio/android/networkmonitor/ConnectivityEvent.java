/*
 * Pairs a connection category with the system's type and subtype names; ConnectivityObserver
 * compares only the category when deciding whether to report.
 */
package com.zalmerio.android.networkmonitor;

/** A change of the device's connection. */
public class ConnectivityEvent {
    private final ConnectivityInfo type;
    private final NetworkDetail detail;

    public ConnectivityEvent(ConnectivityInfo type, NetworkDetail detail) {
        this.type = type;
        this.detail = detail;
    }

    public ConnectivityInfo getType() {
        return type;
    }

    public NetworkDetail getDetail() {
        return detail;
    }
}
