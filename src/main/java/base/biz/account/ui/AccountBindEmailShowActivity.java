/*
 * Shows the bound email in masked form and, only while an email is bound, offers setting or
 * resetting its password and unbinding it. refreshEmailBindView reads the binding state from
 * AccountBindManager. On first display with no email found, it shows the loading dialog and
 * requests account info; the matching result refreshes again with reporting off, so a
 * still-missing email does not trigger another fetch. A successful unbind result closes the page.
 */
package base.biz.account.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.library.email.EmailPwdSetActivity;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.account.AccountInfoGetResult;
import base.okhttp.api.secure.biz.account.AccountUnBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.common.mask.AccountMasker;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.launcher.ActivityLauncher;

import lib.image.loader.ImageLoader2;

import event.bus.annotation.EventSubscribe;

import resource.base.DrawableRes2;
import resource.base.StringRes;

import lib.basement.databinding.ActivityAccountEmailbindShowBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 已绑定邮箱界面
 */
public class AccountBindEmailShowActivity extends BaseMixToolbarVBActivity<ActivityAccountEmailbindShowBinding> {
    private LoadingDialog loadingDialog;

    /**
     * Unbinding the email is allowed only when a mobile number and its area code are both stored;
     * otherwise the string_unbind_social_before toast is shown instead of opening the unbind
     * screen.
     */
    private void checkEmailUnbind() {
        if (AccountBindManager.isBound(LoginType.MOBILE) && ObjectUtils.isNotEmpty(AccountBindManager.getBindAccount(LoginType.MOBILE)) && ObjectUtils.isNotEmpty(AccountBindManager.getMobileAreaCode())) {
            ActivityLauncher.start(this, AccountEmailUnbindActivity.class);
        } else {
            ToastUtils.showRes(StringRes.string_unbind_social_before);
        }
    }

    private void refreshEmailBindView(boolean isNeedReport) {
        ActivityAccountEmailbindShowBinding binding = getViewBinding();
        if (!ObjectUtils.isNull(binding)) {
            String emailBindAccount = AccountBindManager.getBindAccount(LoginType.EMAIL);
            // The literal text "null", in any case, is treated like an empty value, so a stored
            // "null" counts as unbound.
            boolean isEmailBound = !ObjectUtils.isEmpty(emailBindAccount) && !emailBindAccount.equalsIgnoreCase("null");
            if (isEmailBound) {
                TextViewUtils.setText(binding.idBindAccountTv, AccountMasker.maskEmail(emailBindAccount));
            } else {
                TextViewUtils.setText(binding.idBindAccountTv, "");
            }
            if (isEmailBound) {
                // Listeners are attached only when bound; when unbound both rows are hidden by the
                // visibility calls below.
                ViewUtil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ActivityLauncher.start(AccountBindEmailShowActivity.this, EmailPwdSetActivity.class);
                    }
                }, binding.idPswResetFl);
                // The label depends on whether the email account already has a password: reset
                // when it does, new-password hint when it does not.
                TextViewUtils.setText(binding.idPswResetTxtTv, AccountBindManager.hasPassword(LoginType.EMAIL) ? StringRes.password_reset : StringRes.account_new_password_hint);
                ViewUtil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        AccountBindEmailShowActivity.this.checkEmailUnbind();
                    }
                }, binding.idAccountUnbindFl);
            }
            ViewVisibleUtils.setVisibleGone(binding.idPswResetFl, isEmailBound);
            ViewVisibleUtils.setVisibleGone(binding.idAccountUnbindFl, isEmailBound);
            // isNeedReport is true only from onViewBindingCreated; the refresh run by the
            // account-info result passes false, which stops a fetch loop.
            if (!isEmailBound && isNeedReport) {
                LoadingDialog.show(this.loadingDialog);
                ApiBizAccountInfoKt.fetchAccountInfos(getPageTag());
            }
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountEmailbindShowBinding binding, @Nullable Bundle savedInstanceState) {
        this.loadingDialog = LoadingDialog.create(this);
        refreshEmailBindView(true);
        ImageLoader2.load(binding.idLogoIv, DrawableRes2.ic_bind_logo_email);
    }

    @EventSubscribe
    public void onAccountInfoGetHandler(AccountInfoGetResult accountInfoGetResult) {
        // Ignores results sent for other pages. The dialog is cancelled even when the fetch fails,
        // but the view is refreshed only on success.
        if (accountInfoGetResult.isSenderEqualTo(getPageTag())) {
            LoadingDialog.cancel(this.loadingDialog);
            if (accountInfoGetResult.getFlag()) {
                refreshEmailBindView(false);
            }
        }
    }

    @EventSubscribe
    public void onAccountUnBindHandlerResult(AccountUnBindResult result) {
        // There is no sender check, so a successful unbind posted under another page's tag also
        // closes this one.
        if (result.getFlag()) {
            onPageBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.cancel(this.loadingDialog);
    }
}
