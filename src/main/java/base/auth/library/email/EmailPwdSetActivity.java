/*
 * Changes or sets the password of the email login in one of two modes, chosen by whether the email
 * account already has a password. In reset mode the email row is hidden and the old-password row
 * is shown. Otherwise the email row shows the bound email, read-only, and the old-password row is
 * hidden. Watchers on the three password fields keep the submit button's clickability and check
 * icon in step with the input. Submit validates the new and confirm fields, then sends the bound
 * email and the new password through updateEmail. Both the account-info fetch and the update reply
 * arrive as events filtered by page tag.
 */
package base.auth.library.email;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneBaseAuthActivity;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.account.AccountEmailUpdateResult;
import base.okhttp.api.secure.biz.account.AccountInfoGetResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.widget.toolbar.ToolbarUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import event.bus.annotation.EventSubscribe;

import lib.image.loader.ImageLoader2;

import app.res.DrawableRes2;
import app.res.StringRes;

import lib.basement.databinding.ActivityAuthEmailPasswordUpdateBinding;

import widget.ui.utils.TextInputLayoutViewUtils;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewVisibleUtils;

public class EmailPwdSetActivity extends PhoneBaseAuthActivity<ActivityAuthEmailPasswordUpdateBinding> {

    protected TextInputLayout emailLayout;
    protected EditText emailEdit;
    protected TextInputLayout oldPwdLayout;
    protected EditText oldPwdEdit;
    protected TextInputLayout newPwdLayout;
    protected EditText newPwdEdit;
    protected TextInputLayout confirmPwdLayout;
    protected EditText confirmPwdEdit;
    protected ImageView updateIcon;
    protected View updateButton;

    private LoadingDialog loadingDialog3;
    /**
     * Set once in onViewBindingCreated from AccountBindManager.hasPassword; it decides which rows
     * are visible and whether the old password must be non-empty.
     */
    private boolean isResetMode;

    private void submitPasswordUpdate() {
        // Closes the keyboard before any validation, so it closes even when submission is
        // rejected.
        KeyboardUtils.closeSoftKeyboard(this, this.oldPwdEdit);

        // Returns without feedback if any bound view is missing.
        if (!ObjectUtils.isAllNotNull(this.emailLayout, this.emailEdit,
                this.oldPwdLayout, this.oldPwdEdit,
                this.newPwdLayout, this.newPwdEdit,
                this.confirmPwdLayout, this.confirmPwdEdit)) {
            return;
        }

        if (!ObjectUtils.isAllNotNull(this.oldPwdEdit.getText(),
                this.newPwdEdit.getText(),
                this.confirmPwdEdit.getText())) {
            return;
        }

        String updatePwd = this.newPwdEdit.getText().toString();
        // Enforces a minimum of 6 characters with no upper bound. For example, "12345" puts the
        // length error on the new-password layout and stops.
        if (ObjectUtils.isEmpty(updatePwd) || updatePwd.length() < 6) {
            TextInputLayoutViewUtils.setTextInputError(this.newPwdLayout, ResourceUtils.getString(StringRes.password_length));
            return;
        }

        String confirmUpdatePwd = this.confirmPwdEdit.getText().toString();
        // Requires an exact, case-sensitive match: "abcdef" against "abcdeF" puts the mismatch
        // error on the confirm layout.
        if (ObjectUtils.isEmpty(confirmUpdatePwd) || !confirmUpdatePwd.equals(updatePwd)) {
            TextInputLayoutViewUtils.setTextInputError(this.confirmPwdLayout, ResourceUtils.getString(StringRes.password_differ));
            return;
        }

        String email = AccountBindManager.getBindAccount(LoginType.EMAIL);
        ApiBizAccountInfoKt.updateEmail(this.getPageTag(), email, updatePwd);
    }

    /**
     * Each keystroke in the field recomputes the submit state and clears any error on that field's
     * own layout. An error therefore stays visible until the user edits that same field.
     */
    private void bindTextWatcher(final TextInputLayout layout, final EditText content) {
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
                TextInputLayoutViewUtils.resetTextInputError(layout);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Only checks that fields are non-empty; length and matching are left to submitPasswordUpdate.
     * In reset mode, new "a", confirm "a" and an empty old password leave submit off. Outside
     * reset mode the same input turns it on, because the hidden old-password field is not
     * required.
     */
    private void refreshSubmitState() {
        if (ObjectUtils.isAllNotNull(this.oldPwdEdit, this.newPwdEdit, this.confirmPwdEdit)) {
            if (ObjectUtils.isAllNotNull(this.oldPwdEdit.getText(),
                    this.newPwdEdit.getText(),
                    this.confirmPwdEdit.getText())) {

                Editable oldPwdEd = this.oldPwdEdit.getText();
                Editable result = this.newPwdEdit.getText();
                Editable confirmEd = this.confirmPwdEdit.getText();

                //重置密码模式下旧密码也不能为空
                boolean submitEnable = !ObjectUtils.isEmpty(result.toString()) &&
                        !ObjectUtils.isEmpty(confirmEd.toString()) &&
                        (!this.isResetMode || !ObjectUtils.isEmpty(oldPwdEd.toString()));

                if (ObjectUtils.isAllNotNull(this.updateButton, this.updateIcon)) {
                    // Uses setClickable rather than setEnabled, so an off button stays enabled but
                    // ignores taps, and the icon swaps between the on and off check drawables.
                    this.updateButton.setClickable(submitEnable);

                    ImageLoader2.setImageRes(
                            this.updateIcon, submitEnable ? DrawableRes2.ic_check_on : DrawableRes2.ic_check_off);
                }
            }
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthEmailPasswordUpdateBinding binding, @Nullable Bundle savedInstanceState) {
        this.emailLayout = binding.idPasswordEmailTlv;
        this.emailEdit = binding.idPasswordEmailEt;
        this.oldPwdLayout = binding.idPasswordOldPwdTlv;
        this.oldPwdEdit = binding.idPasswordOldPwdEt;
        this.newPwdLayout = binding.idPasswordUpdatePwdTlv;
        this.newPwdEdit = binding.idPasswordUpdatePwdEt;
        this.confirmPwdLayout = binding.idPasswordUpdatePwdConfirmTlv;
        this.confirmPwdEdit = binding.idPasswordUpdatePwdConfirmEt;
        this.updateIcon = binding.idPasswordUpdateIv;
        this.updateButton = binding.idPasswordUpdateRlv;

        this.loadingDialog3 = LoadingDialog.create(this);

        // If email login is not supported, the screen closes at once without setting anything up.
        if (AccountBindManager.isSupported(LoginType.EMAIL)) {
            // setOnClickListener makes the view clickable, so refreshSubmitState below must run
            // after it to start the button as not clickable while the fields are empty.
            this.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitPasswordUpdate();
                }
            });

            // 重置密码模式下隐藏邮箱，显示旧密码
            this.isResetMode = AccountBindManager.hasPassword(LoginType.EMAIL);
            ViewVisibleUtils.setVisibleGone(this.emailLayout, !this.isResetMode);
            ViewVisibleUtils.setVisibleGone(this.oldPwdLayout, this.isResetMode);

            // 初始化UI
            ToolbarUtils.setTitle(
                    this.toolbar, this.isResetMode ?
                            ResourceUtils.getString(StringRes.password_reset) :
                            ResourceUtils.getString(StringRes.account_new_password_hint));
            TextInputLayoutViewUtils.setHint(this.newPwdLayout, ResourceUtils.getString(this.isResetMode ?
                    StringRes.password_new : StringRes.account_new_password_hint));
            refreshSubmitState();

            // 拉取邮箱信息
            String email = AccountBindManager.getBindAccount(LoginType.EMAIL);
            // Without a known bound email, it fetches account info and shows the loading dialog;
            // onAccountTypeInfo dismisses the dialog and fills the email row.
            if (ObjectUtils.isEmpty(email)) {
                ApiBizAccountInfoKt.fetchAccountInfos(this.getPageTag());
                LoadingDialog.show(this.loadingDialog3);
            }

            // 更新密码模式,设置邮箱并不可编辑
            if (!this.isResetMode && !ObjectUtils.isEmpty(email)) {
                this.emailEdit.setText(email);
                this.emailEdit.setEnabled(false);
            }

            // The email field gets no watcher; only the three password fields affect the submit
            // state.
            bindTextWatcher(this.oldPwdLayout, this.oldPwdEdit);
            bindTextWatcher(this.newPwdLayout, this.newPwdEdit);
            bindTextWatcher(this.confirmPwdLayout, this.confirmPwdEdit);

            KeyboardUtils.openSoftKeyboardDelay(this.oldPwdEdit);
        } else {
            finish();
        }
    }

    @EventSubscribe
    public void onAccountTypeInfo(AccountInfoGetResult result) {
        // Ignores account-info replies that were requested by other pages.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        // Dismissed whether the fetch succeeded or failed.
        LoadingDialog.dismiss(this.loadingDialog3);

        if (result.getFlag()) {
            // Re-reads the bound email after a successful fetch; the field is filled and locked
            // only when the email is non-empty.
            String email = AccountBindManager.getBindAccount(LoginType.EMAIL);
            if (ObjectUtils.isNotNull(this.emailEdit) && !ObjectUtils.isEmpty(email)) {
                TextViewUtils.setText(this.emailEdit, email);
                this.emailEdit.setEnabled(false);
            }
        }
    }

    @EventSubscribe
    public void onAccountUpdateHandler(AccountEmailUpdateResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        if (result.getFlag()) {
            ToastUtils.show(StringRes.password_change_fail_succ);
            // Reports success to the calling activity before closing.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ApiErrorHandler.handleError(result.getErrorCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the page loses the foreground.
        KeyboardUtils.closeSoftKeyboard(this, this.oldPwdEdit);
    }

    @Override
    public void onDestroy() {
        LoadingDialog.dismiss(this.loadingDialog3);
        super.onDestroy();
    }
}
