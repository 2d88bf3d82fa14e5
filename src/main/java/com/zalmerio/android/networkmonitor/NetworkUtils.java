/*
 * Reads the active network from ConnectivityManager and sorts it into a ConnectivityInfo category,
 * plus its raw names, as a ConnectivityEvent. One shared instance owns a single
 * ConnectivityObservable. The first addObserver registers a broadcast receiver for connectivity
 * changes, built around that observable. updateNetworkState reads the network again and pushes the
 * result to every observer. Each observer passes on only a category that differs from the one it
 * last heard.
 */
package com.zalmerio.android.networkmonitor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import base.sys.app.AppInfoUtils;

/**
 * The device's connection, read from Android, and the app's observers of its changes: the
 * NetworkReceiver tells them each change the system broadcasts, and updateNetworkState the
 * connection now.
 */
public class NetworkUtils {
    /**
     * Eagerly created, so every caller shares the same observable and receiver.
     */
    private static final NetworkUtils INSTANCE = new NetworkUtils();
    private final ConnectivityObservable observable = new ConnectivityObservable();
    /**
     * Null until the first addObserver; after that it is registered with the app context and
     * reused.
     */
    private NetworkReceiver receiver;

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The first observer starts the receiver that hears the system's connection changes; each new
     * observer hears the connection now, as a receiver of the system's sticky broadcast does.
     */
    public synchronized void addObserver(ConnectivityObserver observer) {
        Context context = AppInfoUtils.getAppContext();
        // Only the first call registers, so later observers do not add duplicate receivers.
        if (receiver == null) {
            receiver = new NetworkReceiver(observable);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        receiver.addObserver(observer);
        // Only the new observer is called here, so the others are not told again; it records this
        // category, and a later broadcast with the same category is dropped by
        // ConnectivityObserver.
        observer.update(observable, new ConnectivityEvent(getConnectivityInfo(context), getNetworkDetail(context)));
    }

    public synchronized void removeObserver(ConnectivityObserver observer) {
        observable.deleteObserver(observer);
    }

    public synchronized void updateNetworkState(Context context) {
        // The overridden notifyObservers marks the observable changed first, so every call reaches
        // the observers even when nothing differs.
        observable.notifyObservers(new ConnectivityEvent(getConnectivityInfo(context), getNetworkDetail(context)));
    }

    public static ConnectivityInfo getConnectivityInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No active network and a network that is present but not connected both count as offline.
        if (info == null || !info.isConnected()) {
            return ConnectivityInfo.OFFLINE;
        }
        // Wi-Fi is reported as WIFI_CONNECTED with no check of internet access.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectivityInfo.WIFI_CONNECTED;
        }
        // Any transport other than Wi-Fi or mobile, such as Ethernet, ends here.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return ConnectivityInfo.UNKNOWN;
        }
        // Groups radio subtypes by generation; for example, NETWORK_TYPE_HSPA gives MOBILE3G, and
        // NR is grouped with LTE as MOBILE4G.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return ConnectivityInfo.MOBILE2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return ConnectivityInfo.MOBILE3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_LTE_CA:
            case TelephonyManager.NETWORK_TYPE_NR:
                return ConnectivityInfo.MOBILE4G;
            // Unlisted or unknown subtypes still count as a mobile connection.
            default:
                return ConnectivityInfo.MOBILE_CONNECTED;
        }
    }

    public static NetworkDetail getNetworkDetail(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike getConnectivityInfo, this returns the names even when the network is not
        // connected; with no network, both names are null.
        return info == null ? new NetworkDetail(null, null) : new NetworkDetail(info.getTypeName(), info.getSubtypeName());
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like no active network, which makes the category OFFLINE.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
