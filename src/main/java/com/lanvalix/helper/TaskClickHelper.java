package com.lanvalix.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.md.task.model.DailyTaskItem;

/** After a tap on a daily task, its row is drawn again (its sign-in under way shows). */
public class TaskClickHelper {

    public static void handleClick(RecyclerView.Adapter<?> adapter, DailyTaskItem task) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
