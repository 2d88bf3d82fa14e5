/*
 * Edits a name and a Gpay account in the same load, edit and save flow as the bank details page.
 * Loading uses ApiExchangeService.getGpayInfo and saving uses updateGpayInfo, both tagged with the
 * page tag. The load result arrives as a DiamondGetGpayInfoHandler result and the save result as a
 * DiamondUpdateBankInfoHandler result, and each is ignored unless its sender matches. Whether save
 * is enabled doubles as the unsaved-changes flag checked on back press.
 */
package com.lanvalix.md.income;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.DiamondGetGpayInfoHandler;
import base.okhttp.api.secure.biz.handler.DiamondUpdateBankInfoHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.bean.BankInfoEntity;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;
import lib.basement.databinding.ActivityBankTrAccountBinding;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * 银行帐号页面
 */
public class BankTrAccountActivity extends BaseMixToolbarVBActivity<ActivityBankTrAccountBinding> implements View.OnClickListener {

    /**
     * The last loaded entity, read here only for name and gpayAccount. While it is null, saving
     * needs only both fields to be filled.
     */
    private BankInfoEntity bankInfo;

    private LoadingDialog loadingDialog;

    private void bindTextWatchers() {
        ActivityBankTrAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }

        TextWatcherAdapter watcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
            }
        };
        binding.editName.addTextChangedListener(watcher);
        binding.editGpayAccount.addTextChangedListener(watcher);
    }

    private void updateSaveButtonState() {
        ActivityBankTrAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }
        String newName = binding.editName.getText().toString();
        String newGpayAccount = binding.editGpayAccount.getText().toString();

        // Both fields are required. With loaded data at least one must also differ, so restoring
        // the original values disables save again.
        boolean enabled = newName.length() > 0 && newGpayAccount.length() > 0;

        if (enabled && ObjectUtils.isNotNull(bankInfo)) {
            enabled = !ObjectUtils.isEqual(newName, bankInfo.name)
                    || !ObjectUtils.isEqual(newGpayAccount, bankInfo.gpayAccount);
        }

        ViewUtil.setEnabled(binding.idTbActionSave, enabled);
    }

    /**
     * Created on the first submit and reused afterwards; back cancels it, while outside touches do
     * not.
     */
    private void toggleLoading(boolean showIt) {
        if (showIt) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(this);
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            LoadingDialog.show(loadingDialog);
        } else {
            LoadingDialog.hide(loadingDialog);
        }
    }

    private void initViews(ActivityBankTrAccountBinding binding) {
        ViewUtil.setOnClickListener(this, binding.idTbActionSave);
        binding.idLoadStatusLayout.setPlaceViewId(R.id.id_loading_fl, -1);
        bindTextWatchers();
        // Starts disabled until both fields hold text.
        ViewUtil.setEnabled(binding.idTbActionSave, false);
    }

    private void submitGpayInfo() {
        ActivityBankTrAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }

        // Shown before the request and hidden only by the matching update result.
        toggleLoading(true);

        String name = binding.editName.getText().toString();
        String gpayAccount = binding.editGpayAccount.getText().toString();

        ApiExchangeService.updateGpayInfo(getPageTag(), name, gpayAccount);
    }

    private void loadGpayInfo() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idLoadStatusLayout.showLoading();
            ApiExchangeService.getGpayInfo(getPageTag());
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityBankTrAccountBinding binding, @Nullable Bundle savedInstanceState) {
        initViews(binding);
        loadGpayInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_tb_action_save) {
            submitGpayInfo();
        }
    }

    @EventSubscribe
    public void onDiamondGetBankInfoHandlerResult(DiamondGetGpayInfoHandler.Result result) {
        // Ignores results sent for another page or arriving once the binding is gone.
        if (!result.isSenderEqualTo(getPageTag()) || getViewBinding() == null) {
            return;
        }
        getViewBinding().idLoadStatusLayout.hideLoading();
        boolean loaded = true;
        if (result.getFlag()) {
            // Assigned before the fields are filled, so checks run while filling compare against
            // these values.
            bankInfo = result.getBankInfoEntity();
            if (ObjectUtils.isNull(bankInfo)) {
                loaded = false;
            } else {
                TextViewUtils.setText(getViewBinding().editName, bankInfo.name);
                TextViewUtils.setText(getViewBinding().editGpayAccount, bankInfo.gpayAccount);
            }
        } else {
            loaded = false;
        }

        // On a failed or empty result, focus and the keyboard go to the name field.
        if (!loaded && ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().editName.requestFocus();
            KeyboardUtils.openSoftKeyboard(getViewBinding().editName);
        }
    }

    @EventSubscribe
    public void onDiamondUpdateBankInfoHandlerResult(DiamondUpdateBankInfoHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        toggleLoading(false);

        // Success shows the shared bank-account success text and closes the page. Failure goes to
        // the error handler and keeps the form open.
        if (result.getFlag()) {
            ToastUtils.show(R.string.string_bank_account_bind_success_tips);
            finish();
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    public void onDialogResult(int id, DialogWhich which, String tag) {
        // A positive answer on dialog 456 closes the page.
        if (id == 456
                && which == DialogWhich.DIALOG_POSITIVE) {
            finish();
        }
    }

    @Override
    public void onPageBack() {
        // Back while save is enabled asks to discard the edits first.
        if (ObjectUtils.isNotNull(getViewBinding()) && getViewBinding().idTbActionSave.isEnabled()) {
            DialogHelper.showDiscardConfirm(this);
        } else {
            super.onPageBack();
        }
    }
}
