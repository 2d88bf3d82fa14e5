package com.live.common.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.res.IdRes2;
import app.res.LayoutRes2;
import base.sys.web.WebNavigator;
import base.sys.web.WebUrlUtils;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.lanvalix.md.task.model.TaskId;
import com.live.common.old.base.dialog.LivingLifecycleDialogFragment;
import com.live.common.old.task.TaskManager;
import com.live.common.old.task.TaskTipsManager;
import com.live.common.old.task.event.TaskTipsChangedEvent;
import com.live.common.old.task.event.TaskUpdateEvent;
import com.live.common.ui.adapter.DailyTaskAdapter;

import event.bus.annotation.EventSubscribe;
import lib.basement.databinding.FragmentLiveroomDailyTaskBinding;
import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.NiceSwipeRefreshLayout;

/**
 * The daily tasks over the live room (its side bar, the game guide): pulled to refresh through
 * TaskManager; a finished task's award is taken by a tap. Only the presenter sees the live
 * duration task. Opening it clears the tasks' tip.
 */
public class LiveRoomDailyTaskFragment extends LivingLifecycleDialogFragment
        implements View.OnClickListener, NiceSwipeRefreshLayout.NiceRefreshListener {

    private boolean isAnchor;
    /** The list asked for: the request's type (1: the side bar, 3: the game guide). */
    private int category;
    private DailyTaskAdapter adapter;
    private FragmentLiveroomDailyTaskBinding binding;

    /** The room's role (the presenter's uid names the room; the list is the user's own). */
    public void setRoomInfo(boolean isAnchor, long presenterUid) {
        this.isAnchor = isAnchor;
    }

    public void showIn(FragmentManager manager, int category) {
        this.category = category;
        show(manager, "LiveRoomDailyTaskFragment");
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.fragment_liveroom_daily_task;
    }

    @Override
    protected void initViews(View view, LayoutInflater inflater) {
        binding = FragmentLiveroomDailyTaskBinding.bind(view);
        binding.idRefreshLayout.setNiceRefreshListener(this);
        NiceRecyclerView recyclerView = binding.idRefreshLayout.getRecyclerView();
        recyclerView.setLoadEnable(false);
        recyclerView.setLinearVertical();
        recyclerView.setAdapter(adapter = new DailyTaskAdapter(view.getContext(), this, true, true, true));
        binding.ivDailyTaskHelp.setOnClickListener(v -> {
            if (getActivity() != null) WebNavigator.open(getActivity(), WebUrlUtils.buildUrl("/mobile/help/item/433"));
        });
        TaskManager.getInstance().clearNewTask();
        TaskTipsChangedEvent.post();
        binding.idRefreshLayout.startRefresh();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        TaskManager.getInstance().refreshTasks(false, true, category);
    }

    @Override
    public void onLoadMore() {
    }

    @EventSubscribe
    public void onTaskUpdateEvent(TaskUpdateEvent event) {
        if (binding == null || adapter == null) return;
        binding.idRefreshLayout.finishRefresh();
        List<DailyTaskItem> tasks = new ArrayList<>();
        for (DailyTaskItem task : TaskManager.getInstance().getTasks()) {
            if (isAnchor || task.taskId != TaskId.LiveDuration.code) tasks.add(task);
        }
        adapter.updateDatas(tasks, false);
    }

    /** A finished task's award is taken (the adapter tags each action with its task). */
    @Override
    public void onClick(View v) {
        Object task = v.getTag(IdRes2.info_tag);
        Object actionable = v.getTag(IdRes2.tag_type);
        if (task instanceof DailyTaskItem && Boolean.TRUE.equals(actionable)) {
            TaskManager.getInstance().receiveTaskAward(((DailyTaskItem) task).taskId, false, true);
        }
    }
}
