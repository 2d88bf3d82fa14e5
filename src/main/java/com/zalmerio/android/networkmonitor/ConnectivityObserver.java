package com.zalmerio.android.networkmonitor;

import java.util.Observable;
import java.util.Observer;

/** Hears each change of the device's connection: only a connection that differs from the one it was last told. */
public abstract class ConnectivityObserver implements Observer {
    private ConnectivityInfo told;

    public abstract void onNetworkStateChanged(ConnectivityEvent event);

    @Override
    public void update(Observable observable, Object event) {
        if (event instanceof ConnectivityEvent && ((ConnectivityEvent) event).getType() != told) {
            told = ((ConnectivityEvent) event).getType();
            onNetworkStateChanged((ConnectivityEvent) event);
        }
    }
}
