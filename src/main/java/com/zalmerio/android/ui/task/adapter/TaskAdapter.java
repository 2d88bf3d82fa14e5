/*
 * Holds the tasks in a SparseArray, which keeps them sorted by key; row r after the optional
 * header shows the r-th key. Binding takes the task's name from a string array by key, and the
 * action's text and enabled state from the task's status. The action's click reports the key and
 * the kind to the listener. setTasks replaces the whole set and redraws.
 */
package com.zalmerio.android.ui.task.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.android.R;
import com.zalmerio.android.data.model.task.MyTaskModel;

import java.util.ArrayList;

/**
 * A list of tasks under a header row. Each task stands at its place in the whole task list (its
 * id plus one: the basic tasks 1 to 4, the daily ones 5 to 8), which is also its row under the
 * header for the basic list; a row's button goes to the listener with that place and the task's
 * kind (1 basic, 2 daily).
 */
public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface TaskItemClickListener {
        void onItemClick(View currentView, int id, int position, int viewType);
    }

    private static final int BASIC_TASKS = 4;

    private final boolean withHeader;
    private final SparseArray<MyTaskModel> tasks = new SparseArray<>();
    private TaskItemClickListener listener;

    public TaskAdapter(boolean withHeader) {
        this.withHeader = withHeader;
    }

    public void setOnItemClickListener(TaskItemClickListener listener) {
        this.listener = listener;
    }

    public void setTasks(ArrayList<MyTaskModel> list) {
        tasks.clear();
        if (list != null) {
            for (MyTaskModel task : list) {
                // The key is taskId + 1, so task 0 sits at key 1. A repeated id keeps only the
                // last task with it, and the incoming list's order gives way to key order.
                tasks.put(task.getTaskId() + 1, task);
            }
        }
        notifyDataSetChanged();
    }

    public SparseArray<MyTaskModel> getTasks() {
        return tasks;
    }

    private int headerRows() {
        return withHeader ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a task.
        return position < headerRows() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.item_my_task_header : R.layout.item_my_task, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row) {
        View view = holder.itemView;
        if (row < headerRows()) {
            // The header's title follows the lowest key: basic when it is at most 4 or there are
            // no tasks, daily otherwise. For example, a first key of 5 gives daily.
            boolean basic = tasks.size() == 0 || tasks.keyAt(0) <= BASIC_TASKS;
            ((TextView) view).setText(basic ? R.string.my_task_basic : R.string.my_task_daily);
            return;
        }
        // With a header, row 1 reads index 0; without one, row 0 does.
        final int position = tasks.keyAt(row - headerRows());
        MyTaskModel task = tasks.valueAt(row - headerRows());
        String[] names = view.getResources().getStringArray(R.array.my_task_names);
        ((TextView) view.findViewById(R.id.tv_task_name)).setText(names[(position - 1) % names.length]);
        TextView action = view.findViewById(R.id.tv_task_action);
        String[] actions = view.getResources().getStringArray(R.array.my_task_actions);
        // Status 1 picks actions[0]. The clamp keeps other statuses in bounds: status 0 also gives
        // actions[0], and a large status gives the last entry.
        action.setText(actions[Math.max(0, Math.min(actions.length - 1, task.getStatus() - 1))]);
        // Status 3 disables the button.
        action.setEnabled(task.getStatus() != 3);
        action.setOnClickListener(v -> {
            if (listener != null) {
                // Kind 1 for keys up to 4, otherwise 2; v.getId() is the action view's own id.
                listener.onItemClick(v, v.getId(), position, position <= BASIC_TASKS ? 1 : 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header adds one row to the task count.
        return tasks.size() + headerRows();
    }
}
