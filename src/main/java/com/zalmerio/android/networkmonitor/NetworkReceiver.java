/*
 * Turns connectivity-change broadcasts into ConnectivityEvent notifications on a shared
 * ConnectivityObservable, and lets callers add or remove observers on it. Adding and removing
 * observers lock on the observable itself, so concurrent calls take turns. Each matching broadcast
 * builds one event from the two NetworkUtils lookups and hands it to notifyObservers.
 */
package com.zalmerio.android.networkmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkReceiver extends BroadcastReceiver {

    private ConnectivityObservable observable;

    public NetworkReceiver(ConnectivityObservable observable) {
        this.observable = observable;
    }

    public void addObserver(ConnectivityObserver observer) {
        synchronized (observable) {
            observable.addObserver(observer);
        }
    }

    public void removeObserver(ConnectivityObserver observer) {
        synchronized (observable) {
            observable.deleteObserver(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        notifyConnectivity(context, intent);
    }

    private void notifyConnectivity(Context context, Intent intent) {
        // Other actions and a null intent are ignored. Any exception from the lookups or from an
        // observer is printed and swallowed, so onReceive still returns normally.
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            try {
                ConnectivityInfo info = NetworkUtils.getConnectivityInfo(context);
                NetworkDetail detail = NetworkUtils.getNetworkDetail(context);
                observable.notifyObservers(new ConnectivityEvent(info, detail));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
