/*
 * Shows the daily task list in a pull-to-refresh recycler view and drives daily sign-in. On
 * binding creation it requests the sign-in status, sets up the list, requests the task view and
 * starts a refresh, and onRefresh asks TaskManager to refresh. Results arrive as event-bus events.
 * TaskViewHandler results store task info and config in TaskManager, and TaskUpdateEvent rebuilds
 * the list from TaskManager.getTasks. The status and sign-up responses update signInDay, and the
 * award-config result opens DailySignInShowDialog. dataLoaded and signInStatusKnown let the status
 * and the task list arrive in either order, with signInDay written into task 20 in both cases.
 */
package com.lanvalix.md.task;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.net.minisock.handler.TaskSignInAwardConfigHandler;
import base.net.minisock.handler.TaskSignInReqHandler;
import base.net.minisock.handler.TaskSignInStatusHandler;
import base.net.minisock.handler.TaskViewHandler;
import base.sys.notify.tip.TaskTipHelper;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.task.TaskManager;
import com.live.common.old.task.event.TaskUpdateEvent;
import com.live.common.ui.adapter.DailyTaskAdapter;
import com.live.service.LiveLinkState;
import com.lanvalix.helper.TaskClickHelper;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.lanvalix.md.task.model.SignInAward;
import com.lanvalix.md.task.model.TaskId;

import app.net.api.task.TaskSignInApi;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes2;
import app.res.StringRes;

import java.util.ArrayList;
import java.util.List;

import lib.basement.databinding.ActivityDailyTaskBinding;
import lib.widget.divider.RecyclerDivider;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class DailyTaskActivity extends BaseMixToolbarVBActivity<ActivityDailyTaskBinding>
        implements NiceSwipeRefreshLayout.NiceRefreshListener, View.OnClickListener {

    /**
     * Created in setupRefresh. Handlers that run before that, or after it is unset, skip adapter
     * work through the validity checks.
     */
    private DailyTaskAdapter adapter;
    /**
     * Set by both the status and the sign-up responses. It is sent with requestAwardConfig and
     * copied into task id 20.
     */
    private int signInDay;
    /**
     * Set on the first TaskUpdateEvent that finds a binding. It tells onSC2SignUpStatusRsp whether
     * there is a list to redraw.
     */
    private boolean dataLoaded;
    /**
     * Until a status response arrives, task 20 keeps its own signInDay instead of being
     * overwritten with this field's default 0.
     */
    private boolean signInStatusKnown;

    /**
     * When the load failed, an empty adapter shows the Failed view and a non-empty one stays
     * Normal. The error toast appears in both cases. When the load succeeded, an empty adapter
     * shows the Empty view.
     */
    private void updateEmptyState(boolean loadFailed) {
        if (ObjectUtils.isValid(getViewBinding())) {
            boolean isEmpty = ObjectUtils.isNull(adapter) || adapter.isEmpty();
            if (loadFailed) {
                getViewBinding().idPullRefreshLayout.setStatus(isEmpty
                        ? MultiSwipeRefreshLayout.ViewStatus.Failed : MultiSwipeRefreshLayout.ViewStatus.Normal);
                ToastUtils.showToast(StringRes.common_error);
            } else {
                getViewBinding().idPullRefreshLayout.setStatus(isEmpty
                        ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
            }
        }
    }

    private void setupRefresh(ActivityDailyTaskBinding binding) {
        binding.idPullRefreshLayout.setNiceRefreshListener(this);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry is ignored while the layout is busy. The status is reset to Normal first
                // so the failed or empty view is cleared before refreshing.
                if (!binding.idPullRefreshLayout.isBusy()) {
                    binding.idPullRefreshLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                    binding.idPullRefreshLayout.startRefresh();
                }
            }
        }, findViewById(IdRes2.id_load_refresh));
        // setup recycler view
        NiceRecyclerView recyclerView = binding.idPullRefreshLayout.getRecyclerView();
        recyclerView.setLoadEnable(false);
        // The divider is 0.5 dp high with 12 dp padding.
        RecyclerDivider.Builder builder = RecyclerDivider.create(0xFFF1F2F6);
        builder.setPadding(ResourceUtils.dpToPx(12.0F));
        builder.setHeight(ResourceUtils.dpToPx(0.5F));
        builder.attachTo(recyclerView);
        recyclerView.setLinearVertical();
        recyclerView.setAdapter(adapter = new DailyTaskAdapter(this, this, true, false, true));

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebNavigator.open(DailyTaskActivity.this, WebUrlUtils.buildUrl("/mobile/help/item/433"));
            }
        }, binding.idTbActionHelp);
        TaskTipHelper.clearTip();
    }

    // Filter out live duration task
    private List<DailyTaskItem> filterOutLiveDuration(List<DailyTaskItem> list) {
        // Returns a new list in the same order and leaves the input untouched. An empty input
        // gives an empty list, and a null input would throw.
        List<DailyTaskItem> qualifiedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DailyTaskItem entity = list.get(i);
            if (entity.taskId != TaskId.LiveDuration.code) {
                qualifiedList.add(entity);
            }
        }
        return qualifiedList;
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityDailyTaskBinding binding, @Nullable Bundle savedInstanceState) {
        // Requested before the list exists, so its result may arrive before or after the first
        // TaskUpdateEvent. The two flags cover both orders.
        TaskSignInApi.requestSignInStatus(getPageTag(), false);
        // Setup refresh layout
        setupRefresh(binding);
        // Reload data
        TaskSignInApi.requestTaskView(getPageTag(), 0);
        binding.idPullRefreshLayout.startRefresh();
    }

    @EventSubscribe
    public void handleFreeGiftData(TaskViewHandler.Result update) {
        // Results requested by other pages carry another sender and are ignored here.
        if (!update.isSenderEqualTo(getPageTag()))
            return;
        if (update.flag) {
            TaskManager.getInstance().setTaskInfo(update.viewTaskRsp.taskInfo);
            TaskManager.getInstance().setTaskConfig(update.viewTaskRsp.taskConfig);
            // Only type 0 results notify LiveLinkState. This page requests type 0 in
            // onViewBindingCreated.
            if (update.type == 0) {
                LiveLinkState.INSTANCE.onTaskDataUpdated();
            }
            if (ObjectUtils.isValid(adapter))
                adapter.notifyDataSetChanged();
        }
    }

    @EventSubscribe
    public void handleTaskUpdateEvent(TaskUpdateEvent event) {
        if (ObjectUtils.isValid(getViewBinding())) {
            dataLoaded = true;
            List<DailyTaskItem> list = new ArrayList<>();
            List<DailyTaskItem> dlist = TaskManager.getInstance().getTasks();
            // signInDay is written onto the objects getTasks returned, not onto copies made here.
            for (DailyTaskItem entity : dlist) {
                if (signInStatusKnown && entity.taskId == 20)
                    entity.signInDay = signInDay;
                list.add(entity);
            }
            final List<DailyTaskItem> qualify = filterOutLiveDuration(list);

            // A null event, such as the replay from onSC2SignUpStatusRsp, or an event without a
            // result never counts as failed.
            boolean loadFailed = ObjectUtils.isValid(event) && ObjectUtils.isValid(event.result) && !event.result.flag;
            // During a pull refresh, the list is applied through postResult, which also finishes
            // the refresh. A null event always takes the direct path below.
            if (ObjectUtils.isValid(event) && getViewBinding().idPullRefreshLayout.isRefreshing()) {
                getViewBinding().idPullRefreshLayout.postResult(
                        new NiceSwipeRefreshLayout.ResultCallback<List<DailyTaskItem>>(qualify) {
                    @Override
                    protected void onResult(List<DailyTaskItem> list) {
                        if (ObjectUtils.isValid(getViewBinding()))
                            getViewBinding().idPullRefreshLayout.finishRefresh();
                        if (ObjectUtils.isValid(adapter))
                            adapter.updateDatas(list, false);
                        updateEmptyState(loadFailed);
                    }
                });
            } else {
                if (ObjectUtils.isValid(adapter)) {
                    adapter.updateDatas(qualify, false);
                    updateEmptyState(loadFailed);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Requires the clicked view to carry a DailyTaskItem under info_tag and a Boolean under
        // tag_type. A null tag_type would throw while unboxing.
        DailyTaskItem task = (DailyTaskItem) v.getTag(IdRes2.info_tag);
        boolean emptyFilter = (boolean) v.getTag(IdRes2.tag_type);
        if (ObjectUtils.isNotNull(task) && emptyFilter) {
            if (task.taskId == TaskId.DailySignUp.code) {
                // The signing-in flag set below is cleared in onS2CAwardCfgRsp once the award
                // config for this page arrives.
                if (!TaskManager.getInstance().isSigningIn(task)) {
                    TaskSignInApi.requestAwardConfig(getPageTag(), signInDay, 2);
                    TaskManager.getInstance().setSigningIn(true);
                }
            } else {
                TaskManager.getInstance().receiveTaskAward(task.taskId, false, false);
            }
            // Runs for every qualifying click, after the sign-in or award request has been sent.
            TaskClickHelper.handleClick(adapter, task);
        }
    }

    @Override
    public void onRefresh() {
        TaskManager.getInstance().refreshTasks(false, false, 2);
    }

    @EventSubscribe
    public void onS2CAwardCfgRsp(TaskSignInAwardConfigHandler.Result result) {
        if (ObjectUtils.isNull(result))
            return;
        if (result.isSenderEqualTo(getPageTag())) {
            if (ObjectUtils.isNotNull(result.s2CAwardCfgRsp)) {
                // Example: with awards present, the dialog opens with source "me", immersive on,
                // the returned day and tag. With null awards, no dialog opens.
                int day = result.signInDays;
                List<SignInAward> awards = result.s2CAwardCfgRsp.awards;
                if (ObjectUtils.isNotNull(awards)) {
                    DailySignInShowDialog.Builder builder = DailySignInShowDialog.newBuilder("me");
                    builder.setImmersive(true);
                    builder.setAwards(awards);
                    builder.setDayNum(day);
                    builder.setTag(result.s2CAwardCfgRsp.tag);
                    builder.build().showDialog(getSupportFragmentManager());
                }
            }
            // Cleared for any result addressed to this page, even one with no response body, so
            // the sign-in task can be tapped again.
            TaskManager.getInstance().setSigningIn(false);
            if (ObjectUtils.isValid(adapter))
                adapter.notifyDataSetChanged();
        }
    }

    @EventSubscribe
    public void onSC2SSignUpRsp(TaskSignInReqHandler.Result result) {
        // There is no sender check, so any sign-up response updates signInDay and forces a task
        // refresh.
        if (ObjectUtils.isNull(result) || ObjectUtils.isNull(result.sc2SSignUpRsp))
            return;
        signInDay = result.sc2SSignUpRsp.day;
        TaskManager.getInstance().refreshTasks(true, false, 0);
    }

    @EventSubscribe
    public void onSC2SignUpStatusRsp(TaskSignInStatusHandler.Result result) {
        if (ObjectUtils.isNull(result) || !result.isSenderEqualTo(getPageTag()))
            return;
        if (ObjectUtils.isNotNull(result.sc2SignUpStatusRsp)) {
            // Example: if the task list loaded first, the replay below writes the new day into
            // task 20 without a toast. If the status comes first, the next TaskUpdateEvent applies
            // it.
            signInStatusKnown = true;
            signInDay = result.sc2SignUpStatusRsp.signInDay;
            // If data is loaded, update the value
            if (dataLoaded)
                handleTaskUpdateEvent(null);
        }
    }
}
