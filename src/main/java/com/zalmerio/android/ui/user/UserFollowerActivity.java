/*
 * Reuses UserListActivity's list screen and selects its list by returning 2 from getListType.
 * Loading and showing that list are left to UserListActivity. This class supplies a launch intent,
 * closes on the toolbar home button and shows presenter messages in a dialog. It also reports
 * lifecycle events to the NBS tracing library by class name.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zalmerio.android.util.DialogUtils;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class UserFollowerActivity extends UserListActivity implements TraceFieldInterface {

    public static Intent newIntent(Context context) {
        return new Intent(context, UserFollowerActivity.class);
    }

    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                // Returning true marks the home press as handled, so super never sees it. Any
                // other item goes to the parent class.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String content) {
        // Messages are shown in a dialog through DialogUtils instead of being dropped.
        DialogUtils.showMessage(this, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing begins once super.onCreate has finished.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Post-create, post-resume, start and stop each report their event before calling super.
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
