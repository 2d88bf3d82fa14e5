/*
 * Concrete relation-list screen that reuses the shared list activity with list type 1, adds a
 * toolbar menu, and reports lifecycle events to a tracing agent. The menu's add action opens the
 * search screen, and the home arrow closes this screen. Each lifecycle hook calls both the agent
 * and the superclass: onCreate starts tracing only after super, while the other hooks report
 * before calling super.
 */
package com.zalmerio.android.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zalmerio.android.R;
import com.zalmerio.android.util.UiHelper;
import com.zalmerio.android.ui.search.SearchActivity;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 我的关注页面
 */
@NBSInstrumented
public class UserFollowingActivity extends UserListActivity implements TraceFieldInterface {


    /**
     * Builds the explicit intent that launches this screen; it sets no user_id extra, so initData
     * in the base class reads its default of 0.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UserFollowingActivity.class);
    }


    @Override
    public int getListType() {
        // Selects the list kind for the shared base; in initViews only type 2 gets empty style 3,
        // so this type gets empty style 2.
        return 1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_follow, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the two handled ids; any other item returns whatever the superclass
        // answers.
        boolean ifConsume = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_add_follow:
                startActivity(SearchActivity.newIntent(this));
                break;
            default:
                ifConsume = super.onOptionsItemSelected(item);
                break;
        }
        return ifConsume;
    }


    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showToast(String text) {
        UiHelper.showToast(this, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
