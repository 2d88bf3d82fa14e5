package com.zalmerio.android.networkmonitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import base.sys.app.AppInfoUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {

    @Test
    public void anObserverHearsTheConnectionNowThenEachChangeTheSystemBroadcastsUntilItLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        AppInfoUtils.init(app);
        final List<ConnectivityEvent> heard = new ArrayList<>();
        ConnectivityObserver observer = new ConnectivityObserver() {
            @Override
            public void onNetworkStateChanged(ConnectivityEvent event) {
                heard.add(event);
            }
        };
        NetworkUtils.getInstance().addObserver(observer);
        assertEquals(1, heard.size());

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.size());

        NetworkUtils.getInstance().removeObserver(observer);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.size());
    }
}
