/*
 * Shows an editable form of bank details (bank name, holder name, account, extra info), loads the
 * saved values on creation and submits changes. Requests go through ApiExchangeService tagged with
 * the page tag. Results arrive as event-bus calls and are ignored unless the sender matches that
 * tag. The save button acts as the page's dirty flag: text watchers keep it enabled only while the
 * required fields are filled and differ from the loaded entity, and back press asks to discard
 * while it is enabled. A submit shows a lazily created loading dialog, which the update result
 * hides before finishing or reporting the error.
 */
package com.lanvalix.md.income;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.DiamondGetBankInfoHandler;
import base.okhttp.api.secure.biz.handler.DiamondUpdateBankInfoHandler;
import base.okhttp.api.secure.biz.service.ApiExchangeService;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.live.common.old.bean.BankInfoEntity;
import com.lanvalix.biz.user.profile.ProfileSourceHelper;
import com.lanvalix.md.dialog.DialogHelper;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import event.bus.annotation.EventSubscribe;

import lib.basement.R;
import lib.basement.databinding.ActivityBankAccountBinding;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

/**
 * 银行帐号页面
 */
public class BankAccountActivity extends BaseMixToolbarVBActivity<ActivityBankAccountBinding> implements View.OnClickListener {

    /**
     * The last entity returned by the load request. It is null before that or when none came back,
     * and in that case saving needs only filled fields.
     */
    private BankInfoEntity bankInfo;

    private LoadingDialog loadingDialog;

    private void bindTextWatchers() {
        ActivityBankAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }

        // One watcher is shared by all four fields, since each change recomputes the whole state.
        TextWatcherAdapter watcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSaveButtonState();
            }
        };
        binding.editBankName.addTextChangedListener(watcher);
        binding.editAccountHoderName.addTextChangedListener(watcher);
        binding.editBankAccount.addTextChangedListener(watcher);
        binding.editExtraInfo.addTextChangedListener(watcher);
    }

    private void updateSaveButtonState() {
        ActivityBankAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }
        String newBankName = binding.editBankName.getText().toString();
        String newBankAccount = binding.editBankAccount.getText().toString();
        String newAccountHoderName = binding.editAccountHoderName.getText().toString();
        String newExtraInfo = binding.editExtraInfo.getText().toString();

        // Extra info is optional: it does not have to be non-empty, but a change to it alone still
        // enables saving.
        boolean enabled = newBankName.length() > 0 && newBankAccount.length() > 0 && newAccountHoderName.length() > 0;

        // With loaded data, save stays enabled only if at least one field differs, so retyping the
        // same bank name leaves it disabled.
        if (enabled && ObjectUtils.isNotNull(bankInfo)) {
            enabled = !ObjectUtils.isEqual(newBankName, bankInfo.bankName)
                    || !ObjectUtils.isEqual(newBankAccount, bankInfo.bankAccount)
                    || !ObjectUtils.isEqual(newAccountHoderName, bankInfo.accountHolderName)
                    || !ObjectUtils.isEqual(newExtraInfo, bankInfo.extraInfo);
        }

        ViewUtil.setEnabled(binding.idTbActionSave, enabled);
    }

    /**
     * The dialog is built once and reused. It can be cancelled with back but not by touching
     * outside. The hide branch is reached only after a submit has created it.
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

    private void initViews(ActivityBankAccountBinding binding) {
        ViewUtil.setOnClickListener(this, binding.idTbActionSave);
        binding.idLoadStatusLayout.setPlaceViewId(R.id.id_loading_fl, -1);
        bindTextWatchers();
        // Disabled until the watchers see the required fields filled.
        ViewUtil.setEnabled(binding.idTbActionSave, false);
    }

    private void submitBankInfo() {
        ActivityBankAccountBinding binding = getViewBinding();
        if (binding == null) {
            return;
        }

        // Loading is shown before the fields are read and is hidden only when the matching update
        // result arrives.
        toggleLoading(true);

        String bankName = binding.editBankName.getText().toString();
        String bankAccount = binding.editBankAccount.getText().toString();
        String bankAccountHoder = binding.editAccountHoderName.getText().toString();
        String extraInfo = binding.editExtraInfo.getText().toString();

        // The argument order is holder, account, bank name, extra info, which differs from the
        // order the fields are read above.
        ApiExchangeService.updateBankInfo(getPageTag(), bankAccountHoder, bankAccount, bankName, extraInfo);
    }

    private void loadBankInfo() {
        if (ObjectUtils.isNotNull(getViewBinding())) {
            getViewBinding().idLoadStatusLayout.showLoading();
            ApiExchangeService.getBankInfo(getPageTag(), ProfileSourceHelper.getProfileSource());
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityBankAccountBinding binding, @Nullable Bundle savedInstanceState) {
        initViews(binding);
        loadBankInfo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_tb_action_save) {
            submitBankInfo();
        }
    }

    @EventSubscribe
    public void onDiamondGetBankInfoHandlerResult(DiamondGetBankInfoHandler.Result result) {
        // Results for other pages, or results arriving after the binding is gone, are ignored.
        if (!result.isSenderEqualTo(getPageTag()) || getViewBinding() == null) {
            return;
        }
        getViewBinding().idLoadStatusLayout.hideLoading();
        boolean loaded = true;
        if (result.getFlag()) {
            // bankInfo is set before the fields are filled, so save-state checks triggered while
            // filling compare against the loaded values.
            bankInfo = result.getBankInfoEntity();
            if (ObjectUtils.isNull(bankInfo)) {
                loaded = false;
            } else {
                TextViewUtils.setText(getViewBinding().editAccountHoderName, bankInfo.accountHolderName);
                TextViewUtils.setText(getViewBinding().editBankAccount, bankInfo.bankAccount);
                TextViewUtils.setText(getViewBinding().editBankName, bankInfo.bankName);
                TextViewUtils.setText(getViewBinding().editExtraInfo, bankInfo.extraInfo);
            }
        } else {
            loaded = false;
        }

        // When nothing was loaded, focus and the soft keyboard go to the bank name field so entry
        // can start at once.
        if (!loaded) {
            getViewBinding().editBankName.requestFocus();
            KeyboardUtils.openSoftKeyboard(getViewBinding().editBankName);
        }
    }

    @EventSubscribe
    public void onDiamondUpdateBankInfoHandlerResult(DiamondUpdateBankInfoHandler.Result result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        toggleLoading(false);

        // On success the page closes. On failure the shared error handler reports it and the form
        // stays open for another try.
        if (result.getFlag()) {
            ToastUtils.show(R.string.string_bank_account_bind_success_tips);
            finish();
        } else {
            ApiErrorHandler.handleError(result);
        }
    }

    @Override
    public void onDialogResult(int id, DialogWhich which, String tag) {
        // A positive answer on dialog 456 closes the page without saving.
        if (id == 456
                && which == DialogWhich.DIALOG_POSITIVE) {
            finish();
        }
    }

    @Override
    public void onPageBack() {
        // An enabled save button means unsaved edits, so back asks for confirmation instead of
        // leaving.
        if (ObjectUtils.isNotNull(getViewBinding()) && getViewBinding().idTbActionSave.isEnabled()) {
            DialogHelper.showDiscardConfirm(this);
        } else {
            super.onPageBack();
        }
    }
}
