/*
 * Checks the server for app update information every six hours while the service runs. Each result
 * stores the latest version code, notify window, force flag and URL in account preferences. When
 * the version code is above 55 and the current time, formatted by TimeUtils and read as a number,
 * lies inside the notify window, it posts a notification whose tap broadcasts the update URL.
 * start() launches the service with the update action, onStartCommand begins the check, and
 * onDestroy cancels the timer.
 */
package com.zalmerio.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.util.TimeUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.network.response.notifiaction.UpdateGetResponse;
import com.zalmerio.android.injection.component.AppComponent;
import com.zalmerio.android.injection.module.ServiceModule;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class UpdateVersionService extends Service {

  private static final String TAG = UpdateVersionService.class.getSimpleName();

  @Inject
  DataManager dataManager;

  /**
   * The running six-hourly chain, which onDestroy cancels.
   */
  private Subscription updateSubscription;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AppComponent.builder()
        .serviceModule(new ServiceModule(this))
        .applicationComponent(LiveApplication.get(this).getApplicationComponent())
        .build()
        .inject(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      String action = intent.getAction();
      // Only the update action starts a check. Other actions, and the null intent of a sticky
      // restart, do nothing.
      if ("action_update_version".equals(action)) {
        checkUpdate();
      }
    }
    return Service.START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (updateSubscription != null) updateSubscription.unsubscribe();
    super.onDestroy();
  }

  /**
   * Starts the service with the one action that onStartCommand acts on.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, UpdateVersionService.class);
    intent.setAction("action_update_version");
    context.startService(intent);
  }

  private void checkUpdate() {
    // With no network at this moment, no chain is created, and the check waits for the next start
    // call.
    if (NetworkUtils.isNetworkAvailable(this)) {
      // interval(0, 6, HOURS) checks at once and then every six hours.
      updateSubscription = Observable.interval(0L, 6L, TimeUnit.HOURS)
          .flatMap(new Func1<Long, Observable<UpdateGetResponse>>() {
            @Override
            public Observable<UpdateGetResponse> call(Long aLong) {
              return fetchUpdate(aLong);
            }

            private Observable<UpdateGetResponse> fetchUpdate(Long aLong) {
              // A failed check is skipped, so the chain lives on to the next one.
              return dataManager.getUpdateInfo().onErrorResumeNext(Observable.<UpdateGetResponse>empty());
            }
          })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<UpdateGetResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(UpdateGetResponse response) {
              // A response with a non-numeric field is skipped; throwing here would end the chain.
              try {
                handleUpdate(response);
              } catch (NumberFormatException e) {
              }
            }

            private void handleUpdate(UpdateGetResponse response) {
              // The formatted time with colons removed must parse as an int. If it formats as
              // 14:30, it becomes 1430 and is compared with the window bounds as a plain number.
              // Every parse happens before any preference write, so a bad field throws
              // NumberFormatException, which onNext swallows, and nothing from that response is
              // stored.
              int currentTime = Integer.valueOf(TimeUtils.formatTime(System.currentTimeMillis()).replace(":", ""));
              int notifyStartTime = Integer.valueOf(response.getNotifyStart());
              int notifyEndTime = Integer.valueOf(response.getNotifyEnd());
              int versionCode = Integer.valueOf(response.getVersionCode());
              AccountDataManager preference = dataManager.getAccountDataManager();
              // Preferences are written on every fully parsed response, whether or not a
              // notification is shown.
              preference.setLatestVersionCode(versionCode);
              preference.setUpdateNotifyStart(notifyStartTime);
              preference.setUpdateNotifyEnd(notifyEndTime);
              preference.setForceUpdate(response.isForce());
              preference.setUpdateUrl(response.getUrl());
              // Both window bounds are inclusive. With a start of 900 and an end of 2100, a
              // current value of 2100 still notifies but 2101 does not.
              if (versionCode > 55 && currentTime >= notifyStartTime && currentTime <= notifyEndTime) {
                showUpdateNotification(response.getUrl());
              }
            }
          });
    }
  }

  /**
   * Builds a notification whose tap and full-screen intent both send the version_update broadcast
   * carrying the URL, and which is dismissed when tapped.
   */
  private void showUpdateNotification(String url) {
    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    Intent updateVersion = new Intent("com.zalmerio.android.version_update");
    updateVersion.putExtra("extra_update_url", url);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its URL extra,
    // so the newest URL is the one delivered.
    PendingIntent updateVersionPending = PendingIntent.getBroadcast(this, 0, updateVersion, PendingIntent.FLAG_UPDATE_CURRENT);
    NotificationCompat.Builder notification = new NotificationCompat.Builder(this);
    notification.setContentIntent(updateVersionPending);
    notification.setFullScreenIntent(updateVersionPending, true);
    notification.setSmallIcon(R.drawable.upgrade);
    notification.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.ic_launcher));
    notification.setColor(getResources().getColor(R.color.primary));
    notification.setAutoCancel(true);
    notification.setContentTitle(getString(R.string.notify_update_title));
    notification.setContentText(getString(R.string.notify_update_content));
    // The fixed id 48 makes a later update notification replace the earlier one instead of adding
    // a second.
    manager.notify(48, notification.build());
  }
}
