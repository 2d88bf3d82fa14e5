package com.zalmerio.android.networkmonitor;

import java.util.Observable;
import java.util.Observer;

/** Hears each change of the device's connection. */
public abstract class ConnectivityObserver implements Observer {
    public abstract void onNetworkStateChanged(ConnectivityEvent event);

    @Override
    public void update(Observable observable, Object event) {
        if (event instanceof ConnectivityEvent) {
            onNetworkStateChanged((ConnectivityEvent) event);
        }
    }
}
