/*
 * Binds each daily task to one row: it sums the task's gold-coin awards, shows progress capped at
 * the target, and picks the button's label and whether a tap acts from the task's status and
 * whether it is the sign-in task. Every button shares the one click listener given to the
 * constructor, so that listener tells rows apart only by the task and actionable flag stored as
 * the button's tags.
 */
package com.live.common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvalix.md.task.model.AwardItem;
import com.lanvalix.md.task.model.AwardType;
import com.lanvalix.md.task.model.DailyTaskItem;
import com.lanvalix.md.task.model.TaskId;
import com.zalmerio.android.R;

import core.widget.adapter.BaseRecyclerAdapter;
import lib.basement.databinding.ItemLiveDailytaskSimpleBinding;

/**
 * The daily tasks, a row each: name, coin award, progress and its button. The button carries the
 * task (tag info_tag) and whether a tap acts (tag tag_type): the sign-in task before today's
 * sign-in, a finished task whose award waits.
 */
public class DailyTaskAdapter extends BaseRecyclerAdapter<DailyTaskAdapter.TaskHolder, DailyTaskItem> {

    public DailyTaskAdapter(Context context, View.OnClickListener listener, boolean showProgress, boolean inLiveRoom, boolean showAward) {
        super(context, listener);
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskHolder(ItemLiveDailytaskSimpleBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        DailyTaskItem task = getItem(position);
        ItemLiveDailytaskSimpleBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();
        binding.idTaskTitleTv.setText(task.name);
        // Only gold-coin awards count. For awards of 50 gold and 3 of another type, the row shows
        // 50; with no gold award the coin block is hidden.
        int coins = 0;
        for (AwardItem award : task.awards) {
            coins += award.type == AwardType.K_GoldCoin.code ? award.count : 0;
        }
        binding.idTaskCoinLl.setVisibility(coins > 0 ? View.VISIBLE : View.GONE);
        binding.idTaskCoinTv.setText(context.getString(R.string.string_task_award, coins));
        // Progress past the target shows as the target: progress 7 of target 5 reads "5/5".
        binding.idCurProgressTv.setText(String.valueOf(Math.min(task.progress, task.target)));
        binding.idTotalProgressTv.setText("/" + task.target);
        // A target of 0 would give a bar with max 0, so the max is kept at least 1.
        binding.idDailyTaskPb.setMax(Math.max(task.target, 1));
        binding.idDailyTaskPb.setProgress(task.progress);

        boolean signIn = task.taskId == TaskId.DailySignUp.code;
        // Only two cases act: any task whose award waits, or the sign-in task still in progress,
        // which is not yet signed in today.
        boolean actionable = task.status == DailyTaskItem.STATUS_AWARD_WAITING
                || signIn && task.status == DailyTaskItem.STATUS_DOING;
        // The label checks run in order, received first, so a claimed sign-in reads done; a
        // sign-in task whose award waits still reads sign in, not claim.
        int action = task.status == DailyTaskItem.STATUS_AWARD_RECEIVED ? R.string.string_task_done
                : signIn ? R.string.string_task_sign_in
                : task.status == DailyTaskItem.STATUS_AWARD_WAITING ? R.string.string_task_claim : R.string.string_task_go;
        binding.idTaskActionTv.setText(action);
        binding.idTaskActionFl.setEnabled(actionable);
        binding.idTaskActionFl.setTag(R.id.info_tag, task);
        // The listener reads this flag to decide whether a tap acts; a disabled button may not
        // send the tap at all.
        binding.idTaskActionFl.setTag(R.id.tag_type, actionable);
        binding.idTaskActionFl.setOnClickListener(onClickListener);
    }

    public static class TaskHolder extends RecyclerView.ViewHolder {
        final ItemLiveDailytaskSimpleBinding binding;

        TaskHolder(ItemLiveDailytaskSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
