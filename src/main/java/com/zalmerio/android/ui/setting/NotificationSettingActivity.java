/*
 * Runs the live-reminder settings screen: a main reminder switch, a do-not-disturb switch, and a
 * paged list of followed users, each with its own reminder switch. Dagger injects the presenter,
 * which is attached in injectDependencies and detached in onDestroy. loadData asks the presenter
 * for both switch states, and the presenter answers through the NotificationSettingView callbacks.
 * Turning the main switch on shows the second row and the list, and fetches page 0 when the
 * adapter is empty; later pages come from the endless scroll listener. A per-user toggle goes from
 * the adapter's listener to presenter subscribe or unsubscribe, and revertSubscribeState undoes a
 * toggle that failed.
 */
package com.zalmerio.android.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;
import butterknife.OnClick;

import com.zalmerio.android.R;
import com.zalmerio.android.base.util.NetworkUtils;
import com.zalmerio.android.base.view.MultiStateView;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.data.network.response.user.UserSubscribeListResponse;
import com.zalmerio.android.ui.base.BaseActivity;
import com.zalmerio.android.ui.setting.view.NotificationSettingView;
import com.zalmerio.android.ui.setting.adapter.UserListAdapter;
import com.zalmerio.android.ui.setting.presenter.NotificationSettingPresenter;
import com.zalmerio.android.ui.widget.EmptyView;
import com.zalmerio.android.ui.widget.EndlessScrollListener;
import com.zalmerio.android.ui.widget.NoNetworkView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 直播提醒功能设置
 */
@NBSInstrumented
public class NotificationSettingActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener, NotificationSettingView, TraceFieldInterface {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_setting_notification_live)
    RelativeLayout mNotificationRl;
    @BindView(R.id.switch_setting_notification_live)
    SwitchCompat mNotificationSb;
    @BindView(R.id.rl_setting_notification_live_not_disturb)
    RelativeLayout mNotificationDisturbRl;
    @BindView(R.id.switch_setting_notification_live_disturb)
    SwitchCompat mNotificationDisturbSb;
    @BindView(R.id.rv_setting_notification_live)
    RecyclerView mNotificationDisturbRv;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;

    /**
     * Null until initViews creates it, yet the show*State callbacks and updateDisturbVisibility
     * dereference it, so they must not run before initViews.
     */
    UserListAdapter adapter;
    /**
     * Null until injectDependencies runs the activity component's inject, and every call into it
     * depends on that.
     */
    @Inject
    NotificationSettingPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationSettingActivity.class);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes the screen; any other item goes to the superclass, and its result is
        // returned.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Breaks the link that attachView made in injectDependencies.
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_notification;
    }

    @Override
    public void injectDependencies() {
        getActivityComponent().inject(this);
        // Must follow inject, because before that the presenter field is still null.
        presenter.attachView(this);
    }

    @Override
    public void onPostInject() {

    }

    /**
     * The error state holds NoNetworkView and the empty state EmptyView (per the casts below),
     * and the loading state is shown on error.
     */
    @Override
    public void initViews() {
        setupToolbar(mToolbar);

        // One listener serves both switches, and onCheckedChanged tells them apart by view id.
        mNotificationSb.setOnCheckedChangeListener(this);
        mNotificationDisturbSb.setOnCheckedChangeListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        mNotificationDisturbRv.setLayoutManager(linearLayoutManager);
        mNotificationDisturbRv.setHasFixedSize(true);
        adapter = new UserListAdapter(this);
        mNotificationDisturbRv.setAdapter(adapter);
        mNotificationDisturbRv.addOnScrollListener(new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int totalItemsCount, int page) {
                // Each page the scroll listener asks for uses the same second argument, 21, as the
                // page-0 loads below.
                presenter.loadSubscribeList(page, 21, NotificationSettingActivity.this);
            }
        });
        adapter.setOnSubscribeChangeListener(new UserListAdapter.OnSubscribeChangeListener() {
            @Override
            public void onSubscribeChanged(int position, UserModel user, boolean subscribe) {
                // The adapter has already flipped the switch and the model before calling here, so
                // when offline the item is set back to !subscribe and only a toast is shown.
                if (!NetworkUtils.isNetworkAvailable(NotificationSettingActivity.this)) {
                    updateItemSubscribe(position, !subscribe);
                    Toast.makeText(NotificationSettingActivity.this,
                            R.string.global_network_error, Toast.LENGTH_LONG).show();
                    return;
                }
                if (subscribe) {
                    presenter.subscribe(user, position);
                } else {
                    presenter.unsubscribe(user, position);
                }
            }
        });
        ((EmptyView) mMultiStateView.getView(MultiStateView.VIEW_STATE_EMPTY)).setEmptyType(2);
        ((NoNetworkView) mMultiStateView.getView(MultiStateView.VIEW_STATE_ERROR)).setOnRetryListener(new NoNetworkView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads from page 0 only when a network is reachable; otherwise it shows a
                // short toast and the error view stays.
                if (NetworkUtils.isNetworkAvailable(NotificationSettingActivity.this)) {
                    presenter.loadSubscribeList(0, 21, NotificationSettingActivity.this);
                } else {
                    Toast.makeText(NotificationSettingActivity.this,
                            R.string.global_network_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the two switch states are requested here; the user list loads when the main switch
        // is turned on and the list is empty.
        presenter.loadNotificationSetting();
        presenter.loadDisturbSetting();
    }

    @OnClick(R.id.rl_setting_notification_live)
    public void switchNotification(View view) {
        // The listener is removed around setChecked so that onCheckedChanged does not fire too;
        // the presenter update and the visibility change then run once, below.
        boolean checked = !mNotificationSb.isChecked();
        mNotificationSb.setOnCheckedChangeListener(null);
        mNotificationSb.setChecked(checked);
        mNotificationSb.setOnCheckedChangeListener(this);
        presenter.updateNotificationSetting(checked);
        updateDisturbVisibility(checked);
    }

    @OnClick(R.id.rl_setting_notification_live_not_disturb)
    public void switchNotificationDisturb(View view) {
        boolean checked = !mNotificationDisturbSb.isChecked();
        mNotificationDisturbSb.setChecked(checked);
        presenter.updateDisturbSetting(checked);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        // With the listener detached, a state that comes from the presenter is not sent back to
        // the presenter as a user change.
        mNotificationSb.setOnCheckedChangeListener(null);
        mNotificationSb.setChecked(enabled);
        mNotificationSb.setOnCheckedChangeListener(this);
        updateDisturbVisibility(enabled);
    }

    @Override
    public void setNotificationDisturbEnabled(boolean enabled) {
        mNotificationDisturbSb.setChecked(enabled);
    }

    /**
     * A null or empty response leaves the adapter unchanged, so an empty page after earlier pages
     * keeps the list (the content state).
     */
    @Override
    public void showSubscribeList(UserSubscribeListResponse response) {
        adapter.setSubscribeList(response);
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void showNoNetworkState() {
        // If items are already listed (for example, a later page failed), the list stays visible;
        // the error view appears only when nothing has loaded.
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showErrorState() {
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void showEmptyState() {
        if (adapter.getItemCount() > 0) {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void revertSubscribeState(int position, boolean subscribe) {
        // Sets the item to the state the presenter passes in after a failed request, then reports
        // the failure.
        updateItemSubscribe(position, subscribe);
        Toast.makeText(this, R.string.global_loading_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reached when a switch is flipped directly; a tap on the main row skips this path because
        // switchNotification detaches the listener first.
        switch (buttonView.getId()) {
            case R.id.switch_setting_notification_live:
                presenter.updateNotificationSetting(isChecked);
                updateDisturbVisibility(isChecked);
                break;
            case R.id.switch_setting_notification_live_disturb:
                presenter.updateDisturbSetting(isChecked);
                break;
            default:
                break;
        }
    }

    private void updateItemSubscribe(int position, boolean subscribe) {
        // RecyclerView throws IllegalStateException if notifyItemChanged is called while it
        // computes a layout, so in that case the model and the row are left as they are.
        if (!mNotificationDisturbRv.isComputingLayout()) {
            adapter.updateSubscribe(position, subscribe);
        }
    }

    private void updateDisturbVisibility(boolean visible) {
        mNotificationDisturbRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        mNotificationDisturbRv.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Page 0 is fetched only when an empty list is being shown; hiding the list, or showing it
        // with items, fetches nothing, so toggling the main switch repeatedly does not reload.
        if (visible && adapter.getItemCount() <= 0) {
            presenter.loadSubscribeList(0, 21, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the NBS trace for this activity, named by its class, after the base onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // The post-create and post-resume trace events are recorded before the superclass work of
        // that step.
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
        // Start and stop are reported to the application state monitor under the class name, ahead
        // of the base lifecycle calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
