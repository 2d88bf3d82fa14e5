/*
 * Forwards each incoming push payload to the injected MessageHandler and then records a
 * push-message analytics event. Deleted-message notices go only to the handler. inject() must fill
 * messageHandler before either callback runs.
 */
package com.zalmerio.android.service;

import android.content.Context;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.function.notification.firebase.CFirebaseMessagingService;
import com.zalmerio.android.injection.component.AppComponent;
import com.zalmerio.android.injection.module.ServiceModule;
import com.zalmerio.android.service.handler.MessageHandler;

import java.util.Map;

import javax.inject.Inject;

public class CustomFirebaseMessagingService extends CFirebaseMessagingService {

  @Inject
  MessageHandler messageHandler;

  @Override
  public void inject() {
    AppComponent.builder()
        .serviceModule(new ServiceModule(this))
        .applicationComponent(LiveApplication.get(this).getApplicationComponent())
        .build()
        .inject(this);
  }

  @Override
  public void onMessageReceived(Context context, Map<String, String> payload) {
    // Handling comes before tracking, so an exception thrown by the handler also skips the
    // analytics event.
    messageHandler.handleMessage(context, payload);
    AnalyticsTracker.trackPushMessage(context);
  }

  @Override
  public void onDeletedMessages() {
    messageHandler.handleDeletedMessages();
  }
}
