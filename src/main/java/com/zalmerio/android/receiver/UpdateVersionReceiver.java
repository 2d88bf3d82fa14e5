/*
 * Starts an app update when the "com.zalmerio.android.version_update" action arrives, passing the
 * "extra_update_url" extra unchanged to AppUpdater.startUpdate; any other action is ignored.
 */
package com.zalmerio.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmerio.android.base.util.AppUpdater;

public class UpdateVersionReceiver extends BroadcastReceiver {

    private static final String TAG = UpdateVersionReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.zalmerio.android.version_update".equals(intent.getAction())) {
            String url = intent.getStringExtra("extra_update_url");
            AppUpdater.startUpdate(context, url);
        }
    }
}
