/*
 * Hosts a screen with a toolbar whose home button closes it. It is backed by a RecordsPresenter
 * that is attached right after injection and detached in onDestroy. The lifecycle overrides report
 * create, post-create, post-resume, start and stop to the NBS tracing library by class name.
 * newIntent builds the launch intent and adds no extras.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.zalmerio.android.R;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.user.view.RecordsView;
import com.zalmerio.android.ui.user.presenter.RecordsPresenter;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import javax.inject.Inject;

@NBSInstrumented
public class RecordsActivity extends BaseActivity implements RecordsView,
        TraceFieldInterface {

    @Inject
    RecordsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Takes no extras, because the screen reads no arguments.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, RecordsActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity but still falls through to super, whose result is
                // returned.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_records;
    }

    @Override
    protected void onCreateHook() {

    }

    @Override
    protected void initToolbar() {
        setupToolbar(mToolbar);
    }

    @Override
    protected void onPostInit() {

    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
        // attachView must follow inject, because presenter is only filled in by inject.
        presenter.attachView(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String content) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts only after super.onCreate returns, while the post-create and post-resume
        // hooks report their event before calling super.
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
        // Start and stop are reported to the application state monitor before the framework
        // handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
