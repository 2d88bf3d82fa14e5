/*
 * Handles a pushed-message broadcast and opens what it points to. The receiver first injects its
 * DataManager through a component built for this receive, then records analytics and marks the
 * session as notified. It then picks a target from the integer "action" extra and the "url" extra.
 * Actions 1 and 3 go through startTarget, and 2 opens the url in the com.android.vending store
 * activity. Any other value, including a missing extra that reads as -1, sends a generic
 * ACTION_VIEW intent. Nothing is opened when the url is empty or missing.
 */
package com.zalmerio.android.receiver;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.base.app.AppManager;
import com.zalmerio.android.util.IntentUtil;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.injection.component.ComponentBuilder;
import com.zalmerio.android.injection.module.ReceiverModule;
import com.zalmerio.android.ui.browser.BrowserActivity;
import com.zalmerio.android.ui.main.MainActivity;

import javax.inject.Inject;

public class FirebaseMessageReceiver extends BroadcastReceiver {

    @Inject
    DataManager dataManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must finish before handleIntent runs, because handleIntent uses dataManager
        // straight away.
        ComponentBuilder.builder()
                .receiverModule(new ReceiverModule(this))
                .appComponent(LiveApplication.from(context).appComponent())
                .build()
                .inject(this);
        handleIntent(context, intent);
    }

    private void handleIntent(Context context, Intent intent) {
        if (null != intent) {
            AnalyticsTracker.trackMessageReceived(context);
            int action = intent.getIntExtra("action", -1);
            String url = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            // The session is marked before the url check, so a message without a url is still
            // recorded as notified.
            dataManager.getSession().markNotified(55);
            if (!TextUtils.isEmpty(url)) {
                switch (action) {
                    case 1:
                    case 3:
                        startTarget(context, action, title, url);
                        break;
                    case 2:
                        Intent marketIntent = new Intent();
                        marketIntent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
                        marketIntent.setData(Uri.parse(url));
                        marketIntent.setAction(Intent.ACTION_VIEW);
                        // NEW_TASK is needed because a receiver's context is not an Activity. If
                        // no activity can handle the intent, the exception is dropped and nothing
                        // is shown.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(marketIntent);
                        } catch (ActivityNotFoundException ignore) {
                        }
                        break;
                    default:
                        Intent defaultIntent = new Intent();
                        defaultIntent.setData(Uri.parse(url));
                        defaultIntent.setAction(Intent.ACTION_VIEW);
                        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(defaultIntent);
                        } catch (ActivityNotFoundException ignore) {
                        }
                        break;
                }
            }
        }
    }

    /**
     * Action 1 opens the in-app browser with the given title. Action 3 builds an ACTION_VIEW
     * intent that IntentUtil.setupIntent completes. Any other action starts nothing.
     */
    private void startTarget(final Context context, int action, String title, String url) {
        final Intent mainIntent = MainActivity.createIntent(context);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (action == 1) {
            final Intent browserIntent = BrowserActivity.createBrowserIntent(context, title, url);
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // In the foreground the main screen starts first, and the browser follows 100 ms later
            // through a Handler on the current thread's looper, so the browser ends up above it.
            // In the background only the browser is started.
            if (AppManager.getInstance().isAppInForeground()) {
                context.startActivity(mainIntent);
                // Open the browser shortly after the main screen has been brought up
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(browserIntent);
                    }
                }, 100);
            } else {
                context.startActivity(browserIntent);
            }
        } else if (action == 3) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception during setup or launch is caught and ignored, not only a missing
                // activity.
                IntentUtil.setupIntent(intent, url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            } catch (Exception ignore) {
            }
        }
    }
}
