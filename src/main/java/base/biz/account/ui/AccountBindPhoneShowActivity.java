/*
 * Shows the bound mobile number with its area code and offers password reset and phone change.
 * Both actions start the phone auth flow with the stored code and number, differing only in the
 * tag passed. refreshPhoneBindView reads AccountBindManager; it runs on creation and on every
 * AccountBindUpdate event, so the display follows binding changes made elsewhere. A phone-auth
 * event with the password-reset tag shows a toast.
 */
package base.biz.account.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.bind.AccountBindUpdate;
import base.auth.library.mobile.PhoneAuthEvent;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.common.mask.AccountMasker;
import com.lanvalix.md.dialog.ToastUtils;

import lib.image.loader.ImageLoader2;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import resource.base.DrawableRes2;
import resource.base.StringRes;

import lib.basement.databinding.ActivityAccountPhonebindShowBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * 已绑定手机号界面
 */
public class AccountBindPhoneShowActivity extends BaseMixToolbarVBActivity<ActivityAccountPhonebindShowBinding> {
    private void refreshPhoneBindView() {
        if (!ObjectUtils.isNull(getViewBinding())) {
            String phoneBindAccount = AccountBindManager.getBindAccount(LoginType.MOBILE);
            boolean showPasswordReset = false;
            boolean isPhoneBound = !ObjectUtils.isEmpty(phoneBindAccount);
            if (isPhoneBound) {
                // A non-empty area code becomes "+" code plus two spaces, e.g. code 86 gives "+86
                // " followed by the masked number; an empty code adds nothing before it.
                String phoneCode = AccountBindManager.getMobileAreaCode();
                if (ObjectUtils.isNotEmpty(phoneCode)) {
                    phoneCode = "+" + phoneCode + "  ";
                }
                String maskPhone = AccountMasker.maskPhone(phoneBindAccount);
                TextViewUtils.setText(getViewBinding().idBindAccountTv, phoneCode + maskPhone);
            } else {
                TextViewUtils.setText(getViewBinding().idBindAccountTv, "");
            }
            FrameLayout frameLayout = getViewBinding().idPswResetFl;
            // The reset row is shown only when a phone is bound and already has a password;
            // otherwise it is set to gone.
            if (isPhoneBound && AccountBindManager.hasPassword(LoginType.MOBILE)) {
                showPasswordReset = true;
            }
            ViewVisibleUtils.setVisibleGone(frameLayout, showPasswordReset);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountPhonebindShowBinding binding, @Nullable Bundle savedInstanceState) {
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountBindPhoneShowActivity.this.onPasswordResetClick(view);
            }
        }, binding.idPswResetFl);
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AccountBindPhoneShowActivity.this.onPhoneResetClick(view);
            }
        }, binding.idPhoneResetFl);
        ImageLoader2.load(binding.idLogoIv, DrawableRes2.ic_bind_logo_phone);
        // Runs after the listeners are attached, so the reset row is already clickable whenever
        // refresh makes it visible.
        refreshPhoneBindView();
    }

    /**
     * Does nothing when either the number or the area code is missing; otherwise starts phone auth
     * tagged for password reset.
     */
    private void onPasswordResetClick(View v) {
        String phoneBindAccount = AccountBindManager.getBindAccount(LoginType.MOBILE);
        String phoneCode = AccountBindManager.getMobileAreaCode();
        if (ObjectUtils.isNotEmpty(phoneBindAccount) && ObjectUtils.isNotEmpty(phoneCode)) {
            AppConfig.startPhoneAuth(this, phoneCode, phoneBindAccount, PhoneAuthTag.PHONE_AUTH_RESET_PASSWORD);
        }
    }

    /**
     * Same guard as password reset, but starts phone auth tagged for the check before changing the
     * bound number.
     */
    private void onPhoneResetClick(View v) {
        String phoneBindAccount = AccountBindManager.getBindAccount(LoginType.MOBILE);
        String phoneCode = AccountBindManager.getMobileAreaCode();
        if (ObjectUtils.isNotEmpty(phoneBindAccount) && ObjectUtils.isNotEmpty(phoneCode)) {
            AppConfig.startPhoneAuth(this, phoneCode, phoneBindAccount, PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_CHECK);
        }
    }

    @EventSubscribe
    public void onAccountBindUpdateEvent(AccountBindUpdate accountBindUpdate) {
        refreshPhoneBindView();
    }

    @EventSubscribe
    public void onPhoneAuthEvent(PhoneAuthEvent phoneAuthEvent) {
        // Only the reset-password tag gives feedback here; every other tag, including the
        // update-bind check, is ignored by this page.
        if (phoneAuthEvent.getPhoneAuthTag() == PhoneAuthTag.PHONE_AUTH_RESET_PASSWORD) {
            ToastUtils.showRes(StringRes.password_change_fail_succ);
        }
    }
}
