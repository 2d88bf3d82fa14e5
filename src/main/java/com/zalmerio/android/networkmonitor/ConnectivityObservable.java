package com.zalmerio.android.networkmonitor;

import java.util.Observable;

/** Tells its observers every connection event it is given. */
public class ConnectivityObservable extends Observable {
    @Override
    public void notifyObservers(Object event) {
        setChanged();
        super.notifyObservers(event);
    }
}
