/*
 * Sends each new, non-empty push token to the server through the injected DataManager. It clears
 * the stored push-token-registered flag when that call errors or the server replies with a code
 * other than 1. inject() builds the component that fills dataManager, so it has to run before
 * onNewToken uses that field.
 */
package com.zalmerio.android.service;

import android.text.TextUtils;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.notification.RegisterRequest;
import com.zalmerio.android.data.network.response.BaseResponse;
import com.zalmerio.android.function.notification.firebase.CFirebaseInstanceIDService;
import com.zalmerio.android.injection.component.AppComponent;
import com.zalmerio.android.injection.module.ServiceModule;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomFirebaseInstanceIDService extends CFirebaseInstanceIDService {

  @Inject
  DataManager dataManager;

  @Override
  public void inject() {
    // Combines a ServiceModule for this service with the application's component, so the injected
    // DataManager is the one shared across the app.
    AppComponent.builder()
        .serviceModule(new ServiceModule(this))
        .applicationComponent(LiveApplication.get(this).getApplicationComponent())
        .build()
        .inject(this);
  }

  @Override
  public void onNewToken(String token) {
    // Null or empty tokens are skipped, so nothing is sent and the registered flag keeps its
    // current value.
    if (!TextUtils.isEmpty(token)) {
      RegisterRequest request = new RegisterRequest();
      request.setToken(token);
      // The request runs on the io scheduler, and its result is handled on the main thread.
      dataManager.registerPushToken(request)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
              dataManager.getAccountDataManager().setPushTokenRegistered(false);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
              handleResponse(baseResponse);
            }

            private void handleResponse(BaseResponse baseResponse) {
              // Only code 1 counts as success. Any other code marks the token as unregistered, the
              // same as a network error. A successful reply leaves the flag untouched.
              if (baseResponse.getCode() != 1) {
                dataManager.getAccountDataManager().setPushTokenRegistered(false);
              }
            }
          });
    }
  }
}
