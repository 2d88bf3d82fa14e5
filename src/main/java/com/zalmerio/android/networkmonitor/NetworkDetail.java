package com.zalmerio.android.networkmonitor;

/** The connection's names as Android gives them (type and subtype, e.g. MOBILE / LTE). */
public class NetworkDetail {
    private final String typeName;
    private final String subtypeName;

    public NetworkDetail(String typeName, String subtypeName) {
        this.typeName = typeName;
        this.subtypeName = subtypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSubtypeName() {
        return subtypeName;
    }
}
