/*
 * Shows a list of recommended broadcasters that the user can pick and follow, acting as the view
 * half of a presenter pair. A boolean extra set by createIntent chooses which presenter load runs,
 * and whether leaving the screen just finishes it or goes to the main screen. The presenter
 * reports back through showUsers and the show* state methods, which switch a MultiStateView
 * between content, empty, error and loading. Once any user is listed, failures keep the content
 * visible. The confirm button sends the adapter's selected user ids to the presenter, and the
 * remaining lifecycle overrides report events to the tracing agent.
 */
package com.zalmerio.android.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.util.DialogUtils;
import com.zalmerio.android.util.Navigator;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.user.UserListResponse;
import com.zalmerio.android.ui.account.view.RecommendBroadcasterView;
import com.zalmerio.android.ui.account.adapter.RecommendBroadcasterAdapter;
import com.zalmerio.android.ui.account.presenter.RecommendBroadcasterPresenter;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.KittyLoadingView;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

import javax.inject.Inject;

@NBSInstrumented
public class RecommendBroadcasterActivity extends BaseActivity
        implements RecommendBroadcasterView, TraceFieldInterface {

    /**
     * Intent extra key, written by createIntent and read back in initExtras.
     */
    private static final String EXTRA_GO_FOLLOW_RECOMMEND = "go_follow_recommend";
    @Inject
    RecommendBroadcasterPresenter presenter;

    @Inject
    DataManager dataManager;

    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    @BindView(R.id.rv_follow_broadcast)
    RecyclerView mRecyclerView;

    @BindView(R.id.kitty_progress_view)
    KittyLoadingView mProgressView;

    private RecommendBroadcasterAdapter adapter;

    /**
     * True for the follow-recommendation flow. It stays false when the extra is absent.
     */
    private boolean goFollowRecommend = false;

    /**
     * Rows shown by the list; showUsers only ever appends to it and nothing here clears it.
     */
    private ArrayList<UserModel> userModels = new ArrayList<>();

    public static Intent createIntent(Context context, boolean goFollowRecommend) {
        Intent intent = new Intent(context, RecommendBroadcasterActivity.class);
        intent.putExtra(EXTRA_GO_FOLLOW_RECOMMEND, goFollowRecommend);
        return intent;
    }

    /**
     * Method to capture when the Android back button is pressed on the {@link RecommendBroadcasterActivity}
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the default back handling never runs; the branch matches
        // goBack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (goFollowRecommend) {
                finish();
            } else {
                Navigator.navigateToMain(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view.
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_broadcaster;
    }

    @Override
    protected void initExtras() {
        // Defaults to false, so an intent built without createIntent gets the navigate-to-main
        // behaviour.
        goFollowRecommend = getIntent().getBooleanExtra(EXTRA_GO_FOLLOW_RECOMMEND, false);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        adapter = new RecommendBroadcasterAdapter(this);
        adapter.setUsers(userModels);
        mRecyclerView.setAdapter(adapter);
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(7);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR))
                .setOnRetryListener(new NoNetworkView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retrying while offline only shows a toast and leaves the error state in
                        // place. When connected, it reruns the same load that loadData chose.
                        if (NetworkUtils.isNetworkConnected(RecommendBroadcasterActivity.this)) {
                            RecommendBroadcasterActivity.this.loadData();
                        } else {
                            Toast.makeText(RecommendBroadcasterActivity.this, R.string.global_network_error,
                                    Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    protected void loadData() {
        // Relies on initExtras having already read the flag; before that it is false and the
        // general recommendations load.
        if (goFollowRecommend) {
            presenter.loadFollowRecommendBroadcasters(this);
        } else {
            presenter.loadRecommendBroadcasters(this);
        }
    }

    @Override
    public void setupComponent() {
        // Injection must come before attachView, since presenter is null until inject fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void showUsers(UserListResponse userListResponse) {
        // Only the new batch is counted. With 3 users already listed and 5 arriving, the list
        // grows to 8 and addCheckedStates receives 5.
        ArrayList<UserModel> userModels = userListResponse.getUserModels();
        if (userModels.size() > 0) {
            this.userModels.addAll(userModels);
            adapter.addCheckedStates(userModels.size());
            adapter.notifyDataSetChanged();
            // The content state shows the list. The empty state's view is the EmptyView that
            // initViews set up.
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showLoadFailed() {
        // If users are already listed, a failure keeps the list visible. The loading state is used
        // only when there is nothing to show.
        if (adapter.getUserCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmptyView() {
        // An empty reply after earlier results keeps the existing list rather than replacing it
        // with the empty view.
        if (adapter.getUserCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showNoNetwork() {
        // With no users listed, the error state shows the NoNetworkView whose retry listener
        // initViews installed.
        if (adapter.getUserCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showProgress() {
        // The progress overlay is toggled on its own, apart from the MultiStateView state.
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showDialog() {
        // A new dialog is built on each call, and nothing here keeps or dismisses it.
        DialogUtils.createDialog(this).show();
    }

    @Override
    public void goBack() {
        // Uses the same branch as the back key, so the flow started from registration ends on the
        // main screen.
        if (goFollowRecommend) {
            finish();
        } else {
            Navigator.navigateToMain(this);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_recommend_ok)
    public void commitFollowers(View view) {
        // Only showLoadFailed sets the loading state, and in it nothing is sent. An empty selection
        // is still passed on to the presenter.
        if (mMultiStateView.getViewState() == MultiStateView.VIEW_STATE_LOADING) return;//if failed, could not commit
        ArrayList<Integer> selectedUserIds = adapter.getSelectedUserIds();
        presenter.followBroadcasters(this, selectedUserIds);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts a trace named after this class once the base onCreate has run.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Post-create and post-resume events are recorded before the base call, as are the start
        // and stop reports to the state monitor below.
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
