/*
 * Checks that an observer added to the NetworkUtils singleton gets the current connection state at
 * once, then one event for each real change that a connectivity broadcast delivers, and nothing
 * after it is removed. The Robolectric connectivity shadow sets the active network, and each
 * broadcast is followed by idling the main looper so the receiver runs before the list is read.
 */
package com.zalmerio.android.networkmonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    @Test
    public void anObserverHearsTheConnectionNowThenEachChangeTheSystemBroadcastsUntilItLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is handed to AppInfoUtils before the NetworkUtils singleton is first
        // touched.
        AppInfoUtils.init(app);
        final List<ConnectivityEvent> heard = new ArrayList<>();
        ConnectivityObserver observer = new ConnectivityObserver() {
            @Override
            public void onNetworkStateChanged(ConnectivityEvent event) {
                heard.add(event);
            }
        };
        NetworkUtils.getInstance().addObserver(observer);
        // Adding the observer delivers the current state straight away, so one event is recorded
        // before any broadcast.
        assertEquals(1, heard.size());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so idling it delivers the change; index 1 is
        // the first event after the initial one.
        ShadowLooper.idleMainLooper();
        assertEquals(ConnectivityInfo.WIFI_CONNECTED, heard.get(1).getType());
        // the same Wi-Fi again, broadcast or read, is no change
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        // updateNetworkState reads the state directly instead of waiting for a broadcast; the
        // count staying at 2 shows neither repeat produced an event.
        NetworkUtils.getInstance().updateNetworkState(app);
        assertEquals(2, heard.size());

        NetworkUtils.getInstance().removeObserver(observer);
        // Dropping to no network after removal is a real change, so the unchanged count proves the
        // removed observer no longer hears anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.size());
    }
}
