/*
 * Runs an avatar change as a chain of callbacks. onStartCommand picks either a download or a
 * direct upload, and the download listener hands a finished file to uploadAvatar. A returned
 * avatar then triggers updateUserAvatar, and a returned user model is saved together with an
 * update time and state 2. The upload and user-update failures all go through onUploadFailed,
 * which records state 3 and stops the service. The Rx calls are collected in one
 * CompositeSubscription that onDestroy unsubscribes, while the download task is not added to it.
 */
package com.zalmerio.android.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalmerio.android.LiveApplication;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.request.user.UserUpdateRequest;
import com.zalmerio.android.data.network.response.user.UserAvatarResponse;
import com.zalmerio.android.data.network.response.user.UserUpdateResponse;
import com.zalmerio.android.injection.component.AppComponent;
import com.zalmerio.android.injection.module.ServiceModule;
import com.zalmerio.android.util.CachePaths;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.io.File;

/**
 * Downloads an avatar from a URL (a file's is read where it is), uploads that file for the given
 * user, then saves the returned avatar on the user record. The service stops itself when it succeeds or records a failure.
 */
public class UploadAvatarService extends Service {

  @Inject
  DataManager dataManager;

  /**
   * Holds the upload and user-update calls. Once onDestroy unsubscribes it, anything added later
   * is unsubscribed at once.
   */
  protected final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * Set to true once the upload returns a non-null avatar. onCompleted reads it to tell an upload
   * that produced an avatar from one that finished with none.
   */
  private boolean uploading = false;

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
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      String url = intent.getStringExtra("url");
      String userId = intent.getStringExtra("user_id");
      // Both extras are required. If either is missing or empty, the method returns
      // START_NOT_STICKY without starting any work.
      if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(userId)) {
        // a picture on this device (one's own profile's cropped pick) needs no download
        if (url.startsWith("file:")) {
          uploadAvatar(Uri.parse(url).getPath(), userId);
        } else {
          downloadAvatar(url, userId);
        }
        return START_STICKY;
      } else {
        return Service.START_NOT_STICKY;
      }
    } else {
      return Service.START_NOT_STICKY;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    subscriptions.unsubscribe();
  }

  private void downloadAvatar(String url, String userId) {
    // Every download writes to the same cache path, and uploadAvatar then reads that path.
    final String path = CachePaths.getAvatarDownloadPath();
    FileDownloader.getImpl().create(url)
        .setPath(path)
        .setListener(new FileDownloadListener() {
          @Override
          protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

          }

          @Override
          protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

          }

          @Override
          protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

          }

          @Override
          protected void blockComplete(BaseDownloadTask task) {

          }

          @Override
          protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

          }

          @Override
          protected void completed(BaseDownloadTask task) {
            // The upload starts only once the download has completed.
            uploadAvatar(path, userId);
          }

          @Override
          protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

          }

          @Override
          protected void error(BaseDownloadTask task, Throwable e) {
            // A download error stops the service without setting upload state 3, which the upload
            // and update failures do set.
            stopSelf();
          }

          @Override
          protected void warn(BaseDownloadTask task) {

          }
        })
        .start();
  }

  private void uploadAvatar(String path, String userId) {
    // Reset for each upload, so a value left over from an earlier upload cannot hide a new upload
    // that returns no avatar.
    uploading = false;
    File avatarDir = new File(CachePaths.getAvatarCacheDir());
    // The work runs on the io scheduler, and the callbacks run on the main thread, where uploading
    // is read and written.
    Subscription subscription = dataManager.uploadAvatar(path, avatarDir, userId, "/avatar")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<UserAvatarResponse>() {
          @Override
          public void onCompleted() {
            // Completing without a non-null avatar counts as failure. After an avatar has arrived,
            // the outcome is left to updateUserAvatar.
            if (!uploading) onUploadFailed();
          }

          @Override
          public void onError(Throwable throwable) {
            onUploadFailed();
          }

          @Override
          public void onNext(UserAvatarResponse avatar) {
            onUploaded(avatar);
          }

          private void onUploaded(UserAvatarResponse avatar) {
            if (avatar != null) {
              uploading = true;
              updateUserAvatar(avatar, 2);
            }
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * Sends the new avatar URL and thumbnail as a user update with the given action code. Only a
   * response that carries a user model counts as success.
   */
  private void updateUserAvatar(UserAvatarResponse avatar, int action) {
    UserUpdateRequest.Builder builder = new UserUpdateRequest.Builder();
    builder.setAvatarUrl(avatar.getUrl());
    builder.setThumbnailModel(avatar.getThumbnailModel());
    builder.setAction(action);
    UserUpdateRequest request = builder.build();
    Subscription subscription = dataManager.updateUser(request)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<UserUpdateResponse>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            onUploadFailed();
          }

          @Override
          public void onNext(UserUpdateResponse updateResponse) {
            onUserUpdated(updateResponse);
          }

          private void onUserUpdated(UserUpdateResponse updateResponse) {
            if (updateResponse == null || updateResponse.getUserModel() == null) {
              onUploadFailed();
            } else {
              // The update time is stored as a string of the current epoch milliseconds.
              String avatarTime = String.valueOf(System.currentTimeMillis());
              dataManager.getAccountDataManager().setAvatarUpdateTime(avatarTime);
              // State 2 marks success, while onUploadFailed sets state 3. The user model is saved
              // before the service stops.
              dataManager.getAccountDataManager().setAvatarUploadState(2);
              dataManager.getAccountDataManager().saveUser(updateResponse.getUserModel());
              stopSelf();
            }
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * Used by every upload and user-update failure: it records upload state 3 and stops the service,
   * and onDestroy then unsubscribes any remaining calls.
   */
  private void onUploadFailed() {
    dataManager.getAccountDataManager().setAvatarUploadState(3);
    stopSelf();
  }
}
