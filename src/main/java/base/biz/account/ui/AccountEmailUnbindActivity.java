/*
 * Collects the account password and submits an unbind request for the bound email. On every edit
 * the trimmed input is stored in password and decides whether the confirm button is enabled.
 * Submitting shows a non-cancelable loading dialog; the matching AccountUnBindResult hides it,
 * then finishes the page on success, shows the string_unbind_social_before toast for the
 * UNBIND_PHONE_BEFORE error, or passes any other failure to ApiErrorHandler.
 */
package base.biz.account.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.account.AccountUnBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountBindKt;
import base.okhttp.api.secure.ApiErrorHandler;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import resource.base.StringRes;

import lib.basement.databinding.ActivityAccountEmailUnbindBinding;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

/**
 * 邮箱解绑界面
 */
public class AccountEmailUnbindActivity extends BaseMixToolbarVBActivity<ActivityAccountEmailUnbindBinding> {
    private View confirmButton;
    private LoadingDialog loadingDialog;
    /**
     * Starts empty so the confirm button stays disabled until something other than whitespace is
     * typed.
     */
    private String password = "";

    /**
     * The dialog is created on the first show request and reused for later ones.
     */
    private void showLoading(boolean needLoading) {
        if (needLoading) {
            if (ObjectUtils.isNull(this.loadingDialog)) {
                this.loadingDialog = LoadingDialog.create(this);
                this.loadingDialog.setCancelable(false);
            }
            LoadingDialog.show(this.loadingDialog);
            return;
        }
        LoadingDialog.dismiss(this.loadingDialog);
    }

    private void submitUnbind() {
        // Input of only spaces trims to empty; the button is disabled instead of sending a
        // request.
        if (ObjectUtils.isEmpty(this.password)) {
            ViewUtil.setEnabled(this.confirmButton, false);
            return;
        }
        String emailBindAccount = AccountBindManager.getBindAccount(LoginType.EMAIL);
        // With no bound email neither a request nor the loading dialog happens, so the click has
        // no visible effect.
        if (!ObjectUtils.isEmpty(emailBindAccount)) {
            showLoading(true);
            ApiBizAccountBindKt.unbindEmail(getPageTag(), emailBindAccount, this.password);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountEmailUnbindBinding binding, @Nullable Bundle savedInstanceState) {
        this.confirmButton = binding.idConfirmBtn;
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountEmailUnbindActivity.this.submitUnbind();
            }
        }, this.confirmButton);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountEmailUnbindActivity.this.togglePasswordVisible(binding, view);
            }
        }, binding.idPswStatusMsiv);
        binding.idInputEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Trimmed so whitespace-only input counts as empty and surrounding spaces are not
                // sent with the request.
                AccountEmailUnbindActivity.this.password = editable.toString().trim();
                ViewUtil.setEnabled(AccountEmailUnbindActivity.this.confirmButton, !ObjectUtils.isEmpty(AccountEmailUnbindActivity.this.password));
            }
        });
        // Disabled at start because password is still empty and no text change has fired yet.
        ViewUtil.setEnabled(this.confirmButton, false);
    }

    private void togglePasswordVisible(ActivityAccountEmailUnbindBinding activityAccountEmailUnbindBinding, View v) {
        activityAccountEmailUnbindBinding.idPswStatusMsiv.toggleImageStatus();
        boolean isPositiveStatus = activityAccountEmailUnbindBinding.idPswStatusMsiv.isPositiveStatus();
        // Positive status shows the plain text, otherwise it is masked; the cursor is then placed
        // at the length of the stored, trimmed password.
        activityAccountEmailUnbindBinding.idInputEditText.setTransformationMethod(isPositiveStatus ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        activityAccountEmailUnbindBinding.idInputEditText.setSelection(ObjectUtils.isNotNull(this.password) ? this.password.length() : 0);
    }

    @EventSubscribe
    public void onAccountUnBindHandlerResult(AccountUnBindResult unBindResult) {
        // Results sent for other pages are ignored, leaving the dialog as it is.
        if (!unBindResult.isSenderEqualTo(getPageTag())) {
            return;
        }
        showLoading(false);
        if (unBindResult.getFlag()) {
            ToastUtils.showRes(StringRes.string_unbind_social_success);
            finish();
        } else if (unBindResult.getErrorCode() == RestApiError.UNBIND_PHONE_BEFORE.getErrorCode()) {
            ToastUtils.showRes(StringRes.string_unbind_social_before);
        } else {
            ApiErrorHandler.handleError(unBindResult, false);
        }
    }
}
