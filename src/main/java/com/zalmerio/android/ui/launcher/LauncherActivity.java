/*
 * Entry screen that hands its launch intent to an injected presenter after first bringing the
 * stored account version code up to 55. attachPresenter must run before initData, because the
 * injection there fills the presenter and dataManager fields that initData and onDestroy use
 * without a null check. The remaining lifecycle overrides report each stage by class name to the
 * NBS tracing and state monitoring calls around the superclass call.
 */
package com.zalmerio.android.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.injection.BaseActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import javax.inject.Inject;

@NBSInstrumented
public class LauncherActivity extends BaseActivity implements LauncherView, TraceFieldInterface {
  @Inject
  LauncherPresenter presenter;
  @Inject
  DataManager dataManager;

  public static Intent createIntent(Context context) {
    return new Intent(context, LauncherActivity.class);
  }

  /**
   * Same target as createIntent plus the int id under "widget_to_launcher"; the presenter receives
   * it inside the intent passed in initData.
   */
  public static Intent createWidgetIntent(Context context,int id) {
    Intent intent = new Intent(context, LauncherActivity.class);
    intent.putExtra("widget_to_launcher",id);
    return intent;
  }

  @Override
  protected void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return -1;
  }

  @Override public void attachPresenter() {
    // Injection comes first: before it, presenter is null and attachView would throw a
    // NullPointerException.
    getActivityComponent().inject(this);
    presenter.attachView(this);
  }

  @Override protected void initViews() {

  }

  @Override protected void setupListeners() {

  }

  @Override
  protected void initData() {
    // Runs before the presenter sees the intent, so the stored version code is already at least 55
    // by then.
    migrateDataIfNeeded();

    presenter.handleIntent(this,getIntent());

//Intent로 전달된 값은 presenter가 처리하게 한다.

  }

  @Override public Context getViewContext() {
    return this;
  }

  @Override public void showMessage(String message) {

  }


  //앱을 이전대비해서 업데이트 진행
  private void migrateDataIfNeeded() {
    AccountDataManager accountDataManager = dataManager.getAccountDataManager();
    int currentVersion = accountDataManager.getVersionCode();
    // Stored 0 becomes 55 with no event, stored 40 becomes 55 and logs an upgrade, and stored 55
    // or more is left alone.
    if (currentVersion < 55) {
      // 새로 업데이트 된 후 처음 실행됨
      accountDataManager.setVersionCode(55);

      if (currentVersion != 0) {
        // newly installed, not trigger event
        AnalyticsTracker.trackUpgrade(this, 55);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NBSTraceEngine.startTracing(getClass().getName());
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
    super.onPostCreate(savedInstanceState);
  }

  @Override
  public void onPostResume() {
    NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
    super.onPostResume();
  }

  @Override
  public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
  }

  @Override
  public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
