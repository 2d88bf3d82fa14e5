/*
 * Shows the user's basic and daily task lists in two vertical lists inside a scrolling page with a
 * collapsing app bar, and lets the user start a task or claim its reward. The injected presenter
 * is attached in initInjector, asked for tasks on every onStart, and answers through the view
 * callbacks here: showTasks fills both adapters, onRewardReceived and onBasicTaskRewarded update
 * the screen after a claim, and the error callbacks bring up the no-network overlay. A task's
 * status drives the screen: tapping a status 1 task opens another screen, tapping a status 2 task
 * claims its reward, and once every basic task reaches status 3 the bonus reward button appears.
 */
package com.zalmerio.android.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.data.model.task.MyTaskModel;
import com.zalmerio.android.data.network.response.task.MyTaskResponse;
import com.zalmerio.android.function.analytics.AnalyticsTracker;
import com.zalmerio.android.ui.account.SignUpActivity;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.main.MainActivity;
import com.zalmerio.android.ui.task.adapter.TaskAdapter;
import com.zalmerio.android.ui.user.EditInfoActivity;
import com.zalmerio.android.ui.user.MyProfileActivity;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class MyTaskActivity extends BaseActivity implements TaskAdapter.TaskItemClickListener, TaskView, TraceFieldInterface {

    @BindView(R.id.cv_basic_task)
    CardView mBasicTaskCV;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_basic_task)
    RecyclerView mBasicTaskRv;

    @BindView(R.id.rv_daily_task)
    RecyclerView mDailyTaskRv;

    @BindView(R.id.tv_reward_acquire)
    TextView mTaskRewardTv;

    @BindView(R.id.tv_reward_txt)
    TextView mTaskRewardTxt;

    @BindView(R.id.appbar)
    AppBarLayout mAppBar;

    @BindView(R.id.collapsing)
    CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.nsv_scrollview)
    NestedScrollView mNestedScrollView;

    @Inject
    MyTaskPresenter presenter;

    @BindView(R.id.kitty_loading_view)
    KittyLoadingView mLoadingView;

    @BindView(R.id.error_network_view)
    NoNetworkView mNetworkView;

    @BindView(R.id.fl_network_view)
    FrameLayout mNetworkErrorFlyt;

    TaskAdapter basicTaskAdapter;

    TaskAdapter dailyTaskAdapter;

    private MyTaskModel currentTask;

    /**
     * Builds a plain launch intent with no extras; nothing needs passing in because the activity
     * loads its own tasks in onStart.
     */
    public static Intent newIntent(final Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);

        return intent;
    }

    @Override
    protected void onStart() {
        // Reports the start to the NBS state monitor before the framework's onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // Reloading on every start, not just the first, means a task finished on a screen opened
        // from onItemClick shows its new status once the user comes back here.
        presenter.loadTasks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the attachView made in initInjector.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no selection is handed on to super; only the home button
        // does anything, and it closes the screen.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initInjector() {
        // Injection must come first: presenter stays null until inject fills it, so swapping these
        // two lines would make attachView fail.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void trackPage() {
        AnalyticsTracker.trackMyTaskShown(this);
    }

    @Override
    public void initViews() {
        setupToolbar(mToolbar);
        // The loading view stays up until showTasks or onLoadError hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        basicTaskAdapter = new TaskAdapter(true);
        // Both adapters report clicks to the same onItemClick, which tells the lists apart by
        // viewType: 1 reads from the basic adapter and 2 from the daily one.
        basicTaskAdapter.setOnItemClickListener(this);
        dailyTaskAdapter = new TaskAdapter(true);
        dailyTaskAdapter.setOnItemClickListener(this);
        LinearLayoutManager basicTaskLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager dailyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mBasicTaskRv.setAdapter(basicTaskAdapter);
        // Nested scrolling is off so each list moves with the enclosing NestedScrollView instead
        // of scrolling on its own.
        mBasicTaskRv.setNestedScrollingEnabled(false);
        mBasicTaskRv.setLayoutManager(basicTaskLayoutManager);
        mBasicTaskRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.my_task_list_divider))
                .sizeResId(R.dimen.my_task_list_divider)
                .build());
        mDailyTaskRv.setAdapter(dailyTaskAdapter);
        mDailyTaskRv.setNestedScrollingEnabled(false);
        mDailyTaskRv.setLayoutManager(dailyLayoutManager);
        mDailyTaskRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.my_task_list_divider))
                .sizeResId(R.dimen.my_task_list_divider)
                .build());
        mNetworkView.setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Reloads only when the device reports a connection; otherwise it shows the global
                // network error toast and leaves the overlay in place.
                if (NetworkUtils.isNetworkAvailable(MyTaskActivity.this)) {
                    presenter.loadTasks();
                } else {
                    Toast.makeText(MyTaskActivity.this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
        //Add listener to show and hide the title of collapsing toolbar
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // offset is 0 when fully expanded and falls to minus the scroll range when fully
                // collapsed; with a range of 300, an offset of -300 shows the title, while -150
                // clears it.
                if (Math.abs(offset) == scrollRange) { //fully collapsed
                    mCollapsingToolbar.setTitle(getString(R.string.my_task));
                } else { //expanded
                    mCollapsingToolbar.setTitle("");
                }
            }
        });
    }

    @Override
    protected void onRetryRequested() {

    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onMessage(String message) {

    }

    @OnClick(R.id.tv_reward_acquire)
    public void getRubyRewards() {
        // The claim reaches the presenter only once every basic task is at status 3; a tap before
        // that does nothing.
        if (hasAllRewardsReceived()) {
            presenter.receiveBasicRubyReward();
            AnalyticsTracker.trackBasicRubyReward(this);
        }
    }

    /**
     * Returns true only when every basic task has status 3, stopping at the first one that does
     * not. With no basic tasks the loop never runs and the result is true.
     */
    private boolean hasAllRewardsReceived() {

        boolean isEnabledButtonVisible = true;

        for (int i = 0; i < basicTaskAdapter.getTasks().size(); i++) {
            if (basicTaskAdapter.getTasks().valueAt(i).getStatus() != 3) {
                isEnabledButtonVisible = false;
                break;
            }
        }
        return isEnabledButtonVisible;
    }

    @Override
    public void showTasks(MyTaskResponse myTaskResponse) {
        mLoadingView.setVisibility(View.INVISIBLE);
        mNetworkErrorFlyt.setVisibility(View.INVISIBLE);
        mNestedScrollView.setVisibility(View.VISIBLE);
        // When isGainRuby is set, the whole basic card is hidden and the basic adapter keeps
        // whatever tasks it held before. Otherwise the basic list is refilled, and the reward
        // button is shown if all of its tasks are at status 3.
        if (myTaskResponse.isGainRuby()) {
            mBasicTaskCV.setVisibility(View.GONE);
        } else {
            mBasicTaskCV.setVisibility(View.VISIBLE);
            basicTaskAdapter.setTasks(myTaskResponse.getBasicTaskList());
            if (hasAllRewardsReceived()) {
                mTaskRewardTv.setVisibility(View.VISIBLE);
                mTaskRewardTxt.setText(getString(R.string.my_task_receive_ruby));
            }
        }
        // The daily list is refilled in both branches.
        dailyTaskAdapter.setTasks(myTaskResponse.getDailyTaskList());
    }

    @Override
    public void onLoadError() {
        // The overlay appears only when the device is offline; for any other failure the loading
        // view is just hidden and the page keeps its current content.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetworkErrorFlyt.setVisibility(View.VISIBLE);
        }
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks the claimed task as received (status 3) in the list that viewtype names, 1 for basic
     * and 2 for daily, and asks that adapter to redraw the row at taskId + 1. Any other viewtype
     * changes nothing, but the success toast still shows.
     */
    @Override
    public void onRewardReceived(int position, int viewtype, int taskId) {
        switch (viewtype) {
            case 1:
                basicTaskAdapter.getTasks().get(position).setStatus(3);
                basicTaskAdapter.notifyItemChanged(taskId + 1);
                break;
            case 2:
                dailyTaskAdapter.getTasks().get(position).setStatus(3);
                dailyTaskAdapter.notifyItemChanged(taskId + 1);
        }
        android.widget.Toast.makeText(MyTaskActivity.this, getString(R.string.receive_ruby_success), android.widget.Toast.LENGTH_SHORT).show();

        // A claim can complete the basic set, so the bonus reward button is rechecked after each
        // one.
        if (hasAllRewardsReceived()) {
            mTaskRewardTv.setVisibility(View.VISIBLE);
            mTaskRewardTxt.setText(getString(R.string.my_task_receive_ruby));
        }
    }

    /**
     * Shows the overlay only if the device really is offline, and leaves the loading view as it
     * is.
     */
    @Override
    public void onNetworkUnavailable() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetworkErrorFlyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBasicTaskRewarded() {
        // Hides the whole basic card once the bonus is granted, the same state that showTasks
        // gives when isGainRuby is set.
        mBasicTaskCV.setVisibility(View.GONE);
        android.widget.Toast.makeText(MyTaskActivity.this, getString(R.string.receive_ruby_success), android.widget.Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardNetworkError() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            mNetworkErrorFlyt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkErrorView() {
        // Unlike the other error callbacks, this shows the overlay without checking connectivity.
        mNetworkErrorFlyt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(View currentView, int id, int position, int viewType) {
        // Returns early when isDoubleClick flags the tap as a repeat, so the nested switch below
        // does not run.
        if (isDoubleClick()) {
            return;
        }

        // The list is chosen by viewType, then the action by the task's status, then the analytics
        // event and target by position. For example, a basic task at position 2 with status 1
        // opens EditInfoActivity for the email field and logs the email task event; at status 2
        // the same task logs its reward event and sends a claim. Tasks at any other status do
        // nothing.
        switch (viewType) {
            case 1:
                // currentTask holds the last tapped task; here it supplies only the status and
                // task id used below.
                currentTask = basicTaskAdapter.getTasks().get(position);
                switch (currentTask.getStatus()) {
                    case 1:
                        // Only positions 1 to 3 open a screen; a status 1 basic task at any other
                        // position does nothing.
                        switch (position) {
                            case 1:
                                startActivity(MyProfileActivity.createIntent(this, 1));
                                AnalyticsTracker.trackProfileTaskGo(this);
                                break;
                            case 2:
                                startActivity(EditInfoActivity.createIntent(this, getString(R.string.user_email), 2, 1));
                                AnalyticsTracker.trackEmailTaskGo(this);
                                break;
                            case 3:
                                startActivity(SignUpActivity.createIntentWithOrigin(this, 68));
                                AnalyticsTracker.trackSignUpTaskGo(this);
                                break;
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 1:
                                AnalyticsTracker.trackProfileTaskReward(this);
                                break;
                            case 2:
                                AnalyticsTracker.trackEmailTaskReward(this);
                                break;
                            case 3:
                                AnalyticsTracker.trackSignUpTaskReward(this);
                                break;
                            case 4:
                                AnalyticsTracker.trackBasicTaskFourReward(this);
                                break;
                        }
                        // The claim is sent for every status 2 basic task, including positions
                        // that have no analytics case above.
                        presenter.receiveTaskReward(position, currentTask.getTaskId(), viewType, id);
                        break;
                }
                break;
            case 2:
                currentTask = dailyTaskAdapter.getTasks().get(position);
                switch (currentTask.getStatus()) {
                    case 1:
                        switch (position) {
                            case 6:
                                AnalyticsTracker.trackDailyTaskSixGo(this);
                                break;
                            case 7:
                                AnalyticsTracker.trackDailyTaskSevenGo(this);
                                break;
                            case 8:
                                AnalyticsTracker.trackDailyTaskEightGo(this);
                                break;
                        }
                        // Every status 1 daily task opens MainActivity; positions 6 to 8 only log
                        // an analytics event first.
                        startActivity(MainActivity.createIntent(this));
                        break;
                    case 2:
                        switch (position) {
                            case 5:
                                AnalyticsTracker.trackDailyTaskFiveReward(this);
                                break;
                            case 6:
                                AnalyticsTracker.trackDailyTaskSixReward(this);
                                break;
                            case 7:
                                AnalyticsTracker.trackDailyTaskSevenReward(this);
                                break;
                            case 8:
                                AnalyticsTracker.trackDailyTaskEightReward(this);
                                break;
                        }
                        presenter.receiveTaskReward(position, currentTask.getTaskId(), viewType, id);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Tracing starts after the framework's onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // As in onPostResume, the NBS agent is told of the event before the framework callback.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStop() {
        // Pairs with activityStarted in onStart so the monitor sees this activity stop.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
