/*
 * Polls the server for new notifications every five seconds after a sync action, and stops on a
 * stop action or when the service is destroyed. Each tick reads the stored sync time and fetches
 * notifications newer than it. It then saves their messages, moves the sync time to the server's
 * system time, folds the notifications into one summary per sender and stores those summaries
 * through the NotificationStore. syncSubscription holds the running poll, and a new sync action
 * cancels the old one first. The store is taken from dataManager in onCreate, so injection must
 * come before it is read.
 */
package com.zalmerio.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.NotificationStore;
import com.zalmerio.android.data.model.message.BaseMessageModel;
import com.zalmerio.android.data.model.notification.NotificationDBModel;
import com.zalmerio.android.data.model.notification.NotificationModel;
import com.zalmerio.android.data.network.response.notifiaction.NotificationGetResponse;
import com.zalmerio.android.injection.component.AppComponent;
import com.zalmerio.android.injection.module.ServiceModule;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class NotificationSyncService extends Service {

  private static final String TAG = NotificationSyncService.class.getSimpleName();

  @Inject
  DataManager dataManager;

  /**
   * Set from dataManager in onCreate. onStartCommand ignores every intent while it is null.
   */
  NotificationStore notificationStore;

  /**
   * The current polling chain, or null when none has started or it was stopped.
   */
  private Subscription syncSubscription;

  public static Intent newIntent(Context context) {
    return new Intent(context, NotificationSyncService.class);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    AppComponent.builder()
        .serviceModule(new ServiceModule(this))
        .applicationComponent(LiveApplication.get(this).getApplicationComponent())
        .build()
        .inject(this);
    notificationStore = dataManager.getNotificationStore();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && notificationStore != null) {
      switch (intent.getAction()) {
        case "action_sync_request":
          // Unsubscribing first keeps at most one polling chain alive when the sync action arrives
          // again.
          if (syncSubscription != null) syncSubscription.unsubscribe();
          startPolling();
          break;
        case "action_stop_request":
          if (syncSubscription != null) {
            syncSubscription.unsubscribe();
            syncSubscription = null;
          }
          break;
      }
    }
    // START_STICKY asks the system to recreate the service after it is killed. On such a restart
    // the intent can be null, and the null check above ignores it.
    return Service.START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (syncSubscription != null) syncSubscription.unsubscribe();
    super.onDestroy();
  }

  private void startPolling() {
    // Polling starts only if the network is up at this moment. Otherwise no chain is created until
    // the next sync action.
    if (NetworkUtils.isNetworkAvailable(this)) {
      // interval(0, 5, SECONDS) fires at once and then every five seconds, emitting ticks 0, 1, 2
      // and so on. The tick value itself is not used.
      syncSubscription = Observable.interval(0L, 5L, TimeUnit.SECONDS)
          .flatMap(new Func1<Long, Observable<NotificationGetResponse>>() {
            @Override
            public Observable<NotificationGetResponse> call(Long aLong) {
              return fetchNotifications(aLong);
            }

            private Observable<NotificationGetResponse> fetchNotifications(Long aLong) {
              Long syncTime = dataManager.getAccountDataManager().getNotificationSyncTime();
              // A failed fetch becomes an empty stream, so one bad request skips only that tick
              // instead of ending the whole interval.
              return dataManager.getNotifications(syncTime)
                  .onErrorResumeNext(Observable.<NotificationGetResponse>empty());
            }
          })
          .onBackpressureDrop()
          .map(new Func1<NotificationGetResponse, HashMap<Integer, NotificationDBModel>>() {
            @Override
            public HashMap<Integer, NotificationDBModel> call(NotificationGetResponse response) {
              return toDbModels(response);
            }

            private HashMap<Integer, NotificationDBModel> toDbModels(NotificationGetResponse response) {
              ArrayList<NotificationModel> list = response.getNotifications();
              // The sync time moves forward only when at least one notification arrived. An empty
              // reply therefore queries again from the same point on the next tick.
              if (list != null && list.size() > 0) {
                // Messages are handed to the store before the sync time advances. The outcome of
                // that save is not checked before the time is set.
                saveNotifications(list);
                dataManager.getAccountDataManager().setNotificationSyncTime(response.getSystemTime());
              }
              // A null or empty list yields an empty map, which is still passed on to the store.
              return groupByUser(list);
            }
          })
          .flatMap(new Func1<HashMap<Integer, NotificationDBModel>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(HashMap<Integer, NotificationDBModel> dbModels) {
              return storeNotifications(dbModels);
            }

            // The chain subscribes on the io scheduler, and results reach the subscriber on the
            // main thread.
            private Observable<Integer> storeNotifications(HashMap<Integer, NotificationDBModel> dbModels) {
              return notificationStore.saveNotificationModels(dbModels);
            }
          })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
              // An error that reaches here ends the polling chain. syncSubscription stays set
              // until a new sync or stop action.
              throwable.printStackTrace();
            }

            @Override
            public void onNext(Integer integer) {
              onStored(integer);
            }

            private void onStored(Integer integer) {
              if (integer > 0) {
              }
            }
          });
    }
  }

  /**
   * Copies each notification's message, stamps it with the sender's user id and the notification's
   * creation time, and saves the batch through the store. Every item must carry a message and user
   * info with a user, or the loop throws.
   */
  private void saveNotifications(ArrayList<NotificationModel> list) {
    if (list != null && list.size() > 0) {
      ArrayList<BaseMessageModel> messages = new ArrayList<>();
      for (NotificationModel data : list) {
        BaseMessageModel message = data.getMessage();
        message.setUserId(data.getUserInfo().getUser().getUserId());
        message.setCreatedAt(data.getCreatedAt());
        messages.add(message);
      }
      notificationStore.saveMessages(messages)
          .subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Void aVoid) {
              onSaved(aVoid);
            }

            private void onSaved(Void aVoid) {

            }
          });
    }
  }

  /**
   * Builds one NotificationDBModel per sender user id. The first notification for a user seeds the
   * model. Each later one adds 1 to its unread count and overwrites the update time, relation and
   * latest message. With the list order A1, B1, A2, user A ends with the count seeded from A1 plus
   * one, and A2's time and text.
   */
  private HashMap<Integer, NotificationDBModel> groupByUser(ArrayList<NotificationModel> list) {
    HashMap<Integer, NotificationDBModel> dbModels = new HashMap<>();
    if (list != null) {
      for (NotificationModel model : list) {
        int userId = model.getUserInfo().getUser().getUserId();
        NotificationDBModel dbModel = dbModels.get(userId);
        if (dbModel == null) {
          dbModels.put(userId, new NotificationDBModel(model));
        } else {
          dbModel.setUnread(dbModel.getUnread() + 1);
          dbModel.setUpdateTime(model.getCreatedAt());
          dbModel.setRelation(model.getUserInfo().getRelation());
          dbModel.setLatestMessage(model.getMessage().getContent());
          dbModels.put(userId, dbModel);
        }
      }
    }
    return dbModels;
  }
}
