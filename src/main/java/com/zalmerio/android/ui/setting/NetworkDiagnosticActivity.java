/*
 * Runs a network diagnosis against a fixed list of domains, shows its log as it grows, and lets
 * the user send the log as a report. initData gathers the version code, device id, app id and uid,
 * and afterInit passes them to a new diagnosis service with this activity as its listener.
 * Progress chunks are appended to reportBuffer and the whole buffer is shown again each time, and
 * the finished log replaces it on screen. onDestroy stops a diagnosis that is still running.
 */
package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.ScreenUtils;
import com.zalmerio.android.util.FeedbackLauncher;
import com.zalmerio.android.ui.base.BaseActivity;
import com.netease.LDNetDiagnoService.LDNetDiagnoListener;
import com.netease.LDNetDiagnoService.LDNetDiagnoService;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class NetworkDiagnosticActivity extends BaseActivity implements LDNetDiagnoListener,
    TraceFieldInterface {

  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.tv_check_network) TextView mCheckNetwork;

  private LDNetDiagnoService diagnoService;
  private String versionCode;
  private String deviceId;
  private String appId;
  private String uid;
  private String domains;
  /**
   * Starts empty so the first update is appended to an empty string and not to null, which would
   * print as "null".
   */
  private String reportBuffer = "";

  public static Intent createIntent(Context context) {
    return new Intent(context, NetworkDiagnosticActivity.class);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // diagnoService is created only in afterInit, so it is still null if the activity is destroyed
    // before that step.
    if (diagnoService != null) {
      diagnoService.stopNetDialogsis();
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_check_network;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  protected void initData() {
    Context applicationContext = getApplicationContext();
    versionCode = String.valueOf(ScreenUtils.getVersionCode(applicationContext));
    deviceId = ScreenUtils.getDeviceId(applicationContext);
    appId = ScreenUtils.getAppId(applicationContext, this.getPackageName());
    uid = ScreenUtils.getUid(applicationContext, null);
    // A comma-separated list, passed as one argument to the diagnosis service.
    domains = "push.app.example,api.app.example,im.app.example,pull.app.example";
  }

  @Override
  protected void initView() {
    setupToolbar(mToolbar);
    // Made selectable so the user can copy the log text.
    mCheckNetwork.setTextIsSelectable(true);
  }

  @Override
  protected void afterInit() {
    // Null is passed for the values this screen does not supply; the last argument registers this
    // activity for the callbacks.
    diagnoService = new LDNetDiagnoService(getApplicationContext(),
        versionCode, appId, deviceId, null, null, domains, null, uid,
        "MobileCountryCode", "MobileNetCode", this);
    diagnoService.setIfUseJNICTrace(true);
    // execute starts the run, and results come back through the OnNetDiagno callbacks below.
    diagnoService.execute();
  }

  @Override
  public void OnNetDiagnoFinished(String log) {
    // The final log replaces what is shown, but reportBuffer keeps its accumulated text.
    mCheckNetwork.setText(log);
  }

  @Override
  public void OnNetDiagnoDomainDone(String domain) {
  }

  @Override
  public void OnNetDiagnoUpdated(String log) {
    // Each update is appended and the whole buffer shown again: updates "A" and then "B" show "A"
    // and then "AB".
    reportBuffer += log;
    mCheckNetwork.setText(reportBuffer);
  }

  @OnClick(R.id.btn_upload_network_info)
  public void commitNetworkStatus(View view) {
    // Sends whatever text is on screen at tap time, so a report sent during a run holds only the
    // partial log.
    FeedbackLauncher.sendReport(this, mCheckNetwork.getText().toString());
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
