/*
 * Shows a dialog with the newbie silver-coin reward from a task result. showIfRewarded adds up the
 * counts of every silver-coin award and skips the dialog when the total is not positive. It passes
 * the total in the "reward_amount" argument, which initViews reads back into the number text; the
 * button only closes the dialog.
 */
package com.lanvalix.md.dialog.extend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.res.IdRes2;
import app.res.LayoutRes2;

import base.widget.dialog.BaseFeaturedDialogFragment;

import com.lanvalix.md.task.model.AwardType;
import com.lanvalix.md.task.model.TaskAward;
import com.lanvalix.md.task.model.TaskAwardResult;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class LiveGameNewbieRewardDialog extends BaseFeaturedDialogFragment {

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_live_game_newbie_reward;
    }

    @Override
    protected void initViews(View rootView, @NonNull LayoutInflater inflater) {
        super.initViews(rootView, inflater);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, rootView.findViewById(IdRes2.id_btn));

        Bundle arg = getArguments();
        if (arg != null) {
            // getInt returns 0 if the key is absent, so a dialog created without showIfRewarded
            // would show 0.
            int rewardAmount = arg.getInt("reward_amount");
            TextView amount = rootView.findViewById(IdRes2.tv_number);
            TextViewUtils.setText(amount, Integer.toString(rewardAmount));
        }
    }

    public static void showIfRewarded(FragmentActivity activity, TaskAwardResult taskResponse) {
        int rewardAmount = 0;
        if (taskResponse != null && taskResponse.awards != null) {
            // Only silver-coin awards count. For example, silver 5, another type 10 and silver 3
            // give 8.
            for (int i = 0; i < taskResponse.awards.size(); i++) {
                TaskAward p = taskResponse.awards.get(i);
                if (p.type == AwardType.K_SilverCoin.code) {
                    rewardAmount += p.count;
                }
            }
        }

        // Covers a null result, a null award list, and lists with no silver coins or with counts
        // adding up to zero or less.
        if (rewardAmount <= 0) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("reward_amount", rewardAmount);
        LiveGameNewbieRewardDialog dialog = new LiveGameNewbieRewardDialog();
        dialog.setArguments(bundle);
        dialog.show(activity, "LiveGameNewbieRewardDialog");
    }
}
