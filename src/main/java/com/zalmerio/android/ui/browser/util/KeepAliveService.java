/*
 * A bound service whose onBind returns one static Binder shared by every client.
 */
package com.zalmerio.android.ui.browser.util;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {

    private final static Binder mBinder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
