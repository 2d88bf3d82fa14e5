/*
 * Shows a dialog for raising the user's guard of a presenter. Each change of the stepper's level
 * stores that level and asks for a quote, and confirm asks for the upgrade itself. Both requests
 * go through PageStatReporter.upgradeGuard with this dialog as sender, passing true when quoting
 * and false when buying. Answers come over the event bus, which is registered in show and
 * unregistered on dismiss. A purchase that succeeds posts a GuardUpdateEvent and closes the
 * dialog.
 */
package com.live.guardian;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import base.net.minisock.handler.LiveUserGuardUpgradeHandler;

import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.event.bus.EventBus;
import com.lanvalix.md.dialog.ToastUtils;
import com.live.guardian.model.GuardianMember;
import com.zalmerio.android.R;

import core.live.api.ApiErrorHandler;
import core.live.api.guard.PageStatReporter;

import java.util.List;

import lib.basement.databinding.DialogGuardLevelSelectBinding;

/**
 * Upgrading the user's guard of the presenter (uin) from its level: the stepper picks a level above
 * it, the server quotes what reaching it costs, and the confirm buys it (the room hears the new
 * level: GuardUpdateEvent). The callback hears when the dialog closes.
 */
public class GuardianUpgradeDialog {

    public interface DismissCallback {
        void onDismiss();
    }

    private final AlertDialog dialog;
    private final DialogGuardLevelSelectBinding binding;
    private final long uin;
    private int selectedLevel;

    private GuardianUpgradeDialog(Activity activity, int level, long uin, DismissCallback callback) {
        this.uin = uin;
        binding = DialogGuardLevelSelectBinding.inflate(activity.getLayoutInflater());
        dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        dialog.setOnDismissListener(d -> {
            // This unregister pairs with the register in show, so a closed dialog hears no late
            // answers.
            EventBus.unregister(this);
            if (callback != null) {
                callback.onDismiss();
            }
        });
        binding.tvBtnCancel.setOnClickListener(v -> dialog.dismiss());
        binding.tvBtnConfirm.setOnClickListener(v -> {
            // Confirm stays disabled until the purchase answers, so one tap sends one request; a
            // failed purchase enables it again.
            binding.tvBtnConfirm.setEnabled(false);
            PageStatReporter.upgradeGuard(this, uin, selectedLevel, false);
        });
        // If setCurrentLevel below reaches this listener, the dialog is not yet showing, so quote
        // only stores the level and show asks for its quote later.
        binding.gvLevelSelect.setOnAmountChangeListener((view, amount) -> quote(amount));
        binding.gvLevelSelect.setCurrentLevel(level);
    }

    public static GuardianUpgradeDialog create(Activity activity, List<GuardianMember> guardians, int level, long uin,
                                               DismissCallback callback) {
        return new GuardianUpgradeDialog(activity, level, uin, callback);
    }

    public void show() {
        EventBus.register(this);
        dialog.show();
        if (selectedLevel > 0) {
            PageStatReporter.upgradeGuard(this, uin, selectedLevel, true);
        }
    }

    private void quote(int level) {
        selectedLevel = level;
        binding.tvLevelName.setText(binding.getRoot().getContext().getString(R.string.string_guardian_upgrade_to, level));
        // The old cost and the confirm button are cleared until this level's quote comes back.
        binding.tvLevelUpCost.setText("");
        binding.tvBtnConfirm.setEnabled(false);
        if (dialog.isShowing()) {
            PageStatReporter.upgradeGuard(this, uin, level, true);
        }
    }

    @com.squareup.otto.Subscribe
    public void onGuardUpgradeResult(LiveUserGuardUpgradeHandler.Result result) {
        if (!result.isSenderEqualTo(this)) {
            return;
        }
        if (result.quote) {
            // Only the quote of the level picked now counts.
            if (result.level == selectedLevel) {
                binding.tvLevelUpCost.setText(result.getFlag() ? String.valueOf(result.cost) : "-");
                binding.tvBtnConfirm.setEnabled(result.getFlag());
            }
            return;
        }
        if (result.getFlag()) {
            ToastUtils.showToast(R.string.string_noble_purchase_success);
            // The uid sent is the current user's, as the guardian, together with the level just
            // bought.
            EventBus.post(new GuardUpdateEvent(ProfileSourceHelper.currentUid(), result.level));
            dialog.dismiss();
        } else {
            binding.tvBtnConfirm.setEnabled(true);
            ApiErrorHandler.handleError(result);
        }
    }
}
