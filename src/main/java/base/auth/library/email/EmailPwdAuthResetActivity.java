/*
 * Lets the user choose a new password for the account's bound email login. Typing enables the
 * confirm button only for lengths of 6 to 20 characters, and the eye icon switches the field
 * between masked and plain text. Submitting shows a loading dialog and sends the bound email and
 * new password through updateEmail, tagged with this page's tag. The reply comes back as an
 * AccountEmailUpdateResult event. On success the page marks the reset as done in
 * AccountBindManager and closes; otherwise the error code goes to ApiErrorHandler.
 */
package base.auth.library.email;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneBaseAuthActivity;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.account.AccountEmailUpdateResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import app.res.StringRes;

import lib.basement.databinding.ActivityAuthEmailAuthSetPwdBinding;
import lib.basement.databinding.FragmentEmailToSetpaswBinding;

import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.ViewUtil;

public class EmailPwdAuthResetActivity extends PhoneBaseAuthActivity<ActivityAuthEmailAuthSetPwdBinding> {
    private EditText newPasswordField;
    private MultiStatusImageView pswStatusView;
    private View confirmButton;
    private LoadingDialog loadingDialog2;

    /**
     * Checks only the lower bound of 6 here; the upper bound of 20 comes from the watcher
     * disabling the button. For example, "abc" shows the length toast and sends nothing.
     */
    private void submitNewPassword() {
        Editable pswEditable = this.newPasswordField.getText();
        // A null or empty Editable becomes "", so the length check below rejects it instead of
        // throwing.
        String newPassword = ObjectUtils.isEmpty(pswEditable) ? "" : pswEditable.toString();
        if (ObjectUtils.isEmpty(newPassword) || newPassword.length() < 6) {
            ToastUtils.show(StringRes.password_length);
            return;
        }
        // Stays open until onAccountUpdateHandler or onDestroy dismisses it.
        LoadingDialog.show(this.loadingDialog2);
        String email = AccountBindManager.getBindAccount(LoginType.EMAIL);
        // The page tag rides along as the sender so the result event can be matched to this page.
        ApiBizAccountInfoKt.updateEmail(this.getPageTag(), email, newPassword);
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthEmailAuthSetPwdBinding binding, @Nullable Bundle savedInstanceState) {
        ToolbarUtils.setTitle(this.toolbar, ResourceUtils.getString(StringRes.account_new_password_hint));
        FragmentEmailToSetpaswBinding pswViews = binding.include;
        this.newPasswordField = pswViews.idNewPswEt;
        this.pswStatusView = pswViews.idPswStatusMsiv;
        this.confirmButton = pswViews.idConfirmBtn;
        this.loadingDialog2 = LoadingDialog.create(this);

        // Enables confirm only for 6 to 20 characters inclusive: 5 or 21 characters disable it,
        // and 6 or 20 enable it.
        TextWatcherAdapter pswWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable content) {
                super.afterTextChanged(content);
                int pswLength = (content == null) ? 0 : content.length();
                ViewUtil.setEnabled(confirmButton, pswLength >= 6 && pswLength <= 20);
            }
        };
        this.newPasswordField.addTextChangedListener(pswWatcher);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first and then reads the new status: positive shows plain text, anything
                // else masks the input.
                pswStatusView.toggleImageStatus();
                boolean positiveStatus = pswStatusView.isPositiveStatus();
                newPasswordField.setTransformationMethod(positiveStatus ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
            }
        }, this.pswStatusView);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNewPassword();
            }
        }, this.confirmButton);

        // 默认密码修改按钮不可点击
        ViewUtil.setEnabled(this.confirmButton, false);
    }

    @EventSubscribe
    public void onAccountUpdateHandler(AccountEmailUpdateResult result) {
        // Update results are broadcast to every subscriber; ones sent for another page are
        // ignored.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        LoadingDialog.dismiss(this.loadingDialog2);
        if (result.getFlag()) {
            ToastUtils.show(StringRes.password_change_fail_succ);
            // Records the completed reset in AccountBindManager before the page closes.
            AccountBindManager.setPasswordResetDone(true);
            finish();
        } else {
            ApiErrorHandler.handleError(result.getErrorCode());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity window.
        LoadingDialog.dismiss(this.loadingDialog2);
        super.onDestroy();
    }

    /**
     * No data is fetched on entry; the bound email is read from AccountBindManager only at submit
     * time.
     */
    @Override
    public void loadData() {
    }
}
