/*
 * Shows the reward won from a treasure chest in a dialog with a close button and a go button.
 * showRewardDialog creates the dialog, assigns the callback and reward directly to fields, and
 * shows it. initViews then fills in the first reward item's image and count. The go button hands
 * the reward's target to the callback before dismissing.
 */
package com.live.treasurechest;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import base.common.utils.ObjectUtils;
import base.image.widget.MicoImageView;
import base.syncbox.model.live.treasure.TreasureChestReward;
import base.widget.dialog.BaseFeaturedDialogFragment;

import com.live.util.LiveLogger;

import lib.image.loader.ImageLoader3;

import app.res.IdRes2;
import app.res.LayoutRes2;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class TreasureChestRewardDialog extends BaseFeaturedDialogFragment implements View.OnClickListener {

    private TreasureChestListener callback;
    private MicoImageView rewardImage;
    private TextView rewardText;
    private TreasureChestReward reward;

    /**
     * The fields are set before show(), so they are in place when initViews runs.
     */
    public static TreasureChestRewardDialog showRewardDialog(FragmentActivity activity, TreasureChestListener callback, TreasureChestReward reward) {
        TreasureChestRewardDialog dlg = new TreasureChestRewardDialog();
        dlg.callback = callback;
        dlg.reward = reward;
        dlg.show(activity.getSupportFragmentManager(), "TreasureChestRewardDialog");
        LiveLogger.instance.d("TreasureChestRewardDialog:show");
        return dlg;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes2.dialog_treasure_chest_reward;
    }

    @Override
    protected void initViews(View view, @NonNull LayoutInflater layoutInflater) {
        rewardImage = view.findViewById(IdRes2.miv_treasure_chest_reward);
        rewardText = view.findViewById(IdRes2.tv_treasure_chest_reward);
        ViewUtil.setOnClickListener(
                this,
                view.findViewById(IdRes2.iv_close),
                view.findViewById(IdRes2.ll_go_button)
        );

        // With no reward, the close and go buttons still work but nothing is filled in; with an
        // empty rewardItems list, the image and text keep their layout defaults.
        if (ObjectUtils.isNull(reward)) {
            return;
        } else if (ObjectUtils.isNotEmpty(reward.rewardItems)) {
            // Only the first item is displayed; a count of 3 shows as "x 3".
            ImageLoader3.loadImage(reward.rewardItems.get(0).image, rewardImage);
            TextViewUtils.setText(rewardText, "x " + reward.rewardItems.get(0).count);
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == IdRes2.iv_close) {
            LiveLogger.instance.d("TreasureChestRewardDialog:close");
            dismiss();
        } else if (id == IdRes2.ll_go_button) {
            LiveLogger.instance.d("TreasureChestRewardDialog:go");
            // The target is forwarded only when both callback and reward are present, but the
            // dialog is dismissed either way.
            if (callback != null && reward != null) {
                callback.onRewardGo(reward.target);
            }
            dismiss();
        }
    }
}
