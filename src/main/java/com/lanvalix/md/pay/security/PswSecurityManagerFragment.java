/*
 * Fragment with no UI of its own that gates a pending action behind pay-password verification.
 * launch stores a business type and payload, then either attaches the fragment, whose onCreateView
 * calls startPasswordVerify, or calls startPasswordVerify directly when already attached. With
 * security enabled and not yet verified, PasswordVerifyDialog collects a password, the server
 * check is sent under this page's tag, and the event-bus handler resumes the action on success.
 * With security off, a phone-verify hint is shown instead. onDialogAction handles presses from
 * other dialogs by code, and each dispatch path clears the payload before using it.
 */
package com.lanvalix.md.pay.security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.biz.account.ApiBizAccountPayPwd;
import base.okhttp.api.secure.biz.handler.PayPwdVerifyHandler;
import base.syncbox.model.live.goods.LiveGoodsInfo;
import base.widget.activity.BaseActivity;
import base.widget.fragment.BaseViewBindingFragment;

import com.lanvalix.router.GoodsRouter;
import com.lanvalix.router.MedalRouter;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.PhoneBindDialogs;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;
import com.lanvalix.md.pay.security.handler.SecurityActionHandler;
import com.lanvalix.md.pay.security.dialog.PasswordVerifyDialog;

import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

/**
 * 密码安全管理Fragment
 */
public class PswSecurityManagerFragment extends BaseViewBindingFragment<ViewBinding> {

    /**
     * Set after a successful server check and cleared in onPause, so a repeat launch while the
     * fragment stays resumed skips the dialog, but returning from another screen asks again.
     */
    private boolean verified;
    /**
     * Selects the branch in handleSecurityResult: 1 opens a goods page, 2 and 3 go to
     * SecurityActionHandler, anything else (including 0 after detach) does nothing.
     */
    private int bizType;
    /**
     * Payload for the gated action; it is nulled before each handoff so that one payload cannot be
     * dispatched twice.
     */
    private Object pendingData;

    private LoadingDialog loadingDialog;

    /**
     * Creates the non-cancelable loading dialog on first show and reuses it on later calls.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            if (ObjectUtils.isNull(loadingDialog)) {
                loadingDialog = LoadingDialog.create(getContext());
                loadingDialog.setCancelable(false);
            }

            LoadingDialog.show(loadingDialog);
        } else {
            LoadingDialog.dismiss(loadingDialog);
        }
    }

    private void startPasswordVerify() {
        // With security off, the payload is kept rather than dispatched; only the phone-verify
        // hint appears.
        if (SecurityStatus.isSecurityEnabled()) {
            if (verified) {
                resumePendingAction();
            } else {
                PasswordVerifyDialog.show(this, new PasswordVerifyDialog.PasswordVerifyCallback() {
                    @Override
                    public void onForgetPassword() {
                        // Phone auth starts only when a mobile is bound and both its account and
                        // area code are non-empty; otherwise the tap just leaves the password
                        // dialog closed.
                        if (AccountBindManager.isBound(LoginType.MOBILE)) {
                            String account = AccountBindManager.getBindAccount(LoginType.MOBILE);
                            String countryCode = AccountBindManager.getMobileAreaCode();
                            if (ObjectUtils.isNotEmpty(account) && ObjectUtils.isNotEmpty(countryCode)) {
                                AppConfig.openPhoneAuth(getActivity(), countryCode, account, PhoneAuthTag.PHONE_AUTH_SECURITY_PASSWORD);
                            }
                        }
                    }

                    @Override
                    public void onPasswordConfirm(String text) {
                        if (ObjectUtils.isEmpty(text)) {
                            Logger.d("PasswordVerifyDialog#onPasswordConfirm error! text is empty!");
                            return;
                        }
                        // The result arrives asynchronously in onPayPwdVerifyHandlerResult, which
                        // hides this loading dialog; the page tag lets that handler ignore checks
                        // sent by other pages.
                        showLoading(true);
                        ApiBizAccountPayPwd.verifyPayPwd(getPageTag(), text);
                    }
                });
            }
        } else {
            // 验证手机绑定提示
            PhoneBindDialogs.showPhoneVerifyHint((BaseActivity) getActivity());
        }
    }

    /**
     * Takes the payload as a parameter because callers clear the field first. Example: bizType 1
     * with a LiveGoodsInfo opens its goods page using goodsId and goodsValue, while a payload of
     * any other type is dropped.
     */
    private void handleSecurityResult(Object pendingData) {
        switch (bizType) {
            case 1:
                if (pendingData instanceof LiveGoodsInfo) {
                    LiveGoodsInfo goodsInfo = (LiveGoodsInfo) pendingData;
                    GoodsRouter.openGoodsPage(getActivity(), 0, goodsInfo.goodsId, goodsInfo.goodsValue);
                }
                break;
            case 2:
            case 3:
                SecurityActionHandler.handleAction(bizType, pendingData);
                break;
            default:
                break;
        }
    }

    private void resumePendingAction() {
        // Copies and then clears the field before dispatching, so a handler that calls launch
        // again re-arms the fragment with fresh data instead of having it wiped afterwards.
        Object pendingData = this.pendingData;

        // 清空状态
        this.pendingData = null;
        handleSecurityResult(pendingData);
    }

    /**
     * Fields are set before the commit because attaching moves the fragment to the host's state at
     * once, and the onCreateView that runs then reads them. Later calls on the attached instance
     * start verification directly.
     */
    final void launch(BaseActivity host, int bizType, @Nullable Object pendingData) {
        this.bizType = bizType;
        this.pendingData = pendingData;
        if (!isAdded()) {
            host.getSupportFragmentManager()
                    .beginTransaction()
                    .add(this, "PswSecurityManager")
                    .commitNowAllowingStateLoss();
        } else {
            startPasswordVerify();
        }
    }

    /**
     * The payload is cleared in every case. For code 773, the negative button runs the pending
     * action without checking verified. For any code or button not handled below, the payload is
     * simply discarded.
     */
    final void onDialogAction(int dialogCode, DialogWhich which) {
        Object pendingData = this.pendingData;

        // 清空状态
        this.pendingData = null;
        switch (dialogCode) {
            case 773:
                switch (which) {
                    case DIALOG_NEGATIVE: // 恢复Action
                        handleSecurityResult(pendingData);
                        break;
                    case DIALOG_POSITIVE:  // 跳转到手机验证
                        // Returns once phone auth opens; falls through to the bind hint when no
                        // mobile is bound or its account or area code is empty.
                        if (AccountBindManager.isBound(LoginType.MOBILE)) {
                            String account = AccountBindManager.getBindAccount(LoginType.MOBILE);
                            String countryCode = AccountBindManager.getMobileAreaCode();
                            if (ObjectUtils.isNotEmpty(account) && ObjectUtils.isNotEmpty(countryCode)) {
                                AppConfig.openPhoneAuth(getActivity(), countryCode, account, PhoneAuthTag.PHONE_AUTH_SECURITY_PASSWORD);
                                return;
                            }
                        }
                        PhoneBindDialogs.showPhoneBindHint((BaseActivity) getActivity());
                        break;
                }
                break;
            case 774:
                // Code 774 acts only on the positive button, opening the medal page.
                if (which == DialogWhich.DIALOG_POSITIVE) {
                    MedalRouter.openMedal(getActivity());
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns no view; this fragment only drives the verification flow when it is first
        // attached, not when restored by the fragment manager.
        if (savedInstanceState == null) {
            startPasswordVerify();
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resets to the no-op branch so that a stale payload cannot be dispatched after the
        // fragment leaves its host.
        bizType = 0;
        pendingData = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forces a fresh password check the next time verification starts after this fragment has
        // paused.
        verified = false;
    }

    @EventSubscribe
    public void onPayPwdVerifyHandlerResult(PayPwdVerifyHandler.Result result) {
        // Results from every page share the event bus; only a result whose sender matches this
        // fragment's page tag is handled.
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }

        showLoading(false);
        // On failure, verified stays false and the payload is kept, so the next launch overwrites
        // it.
        if (result.getFlag()) {
            verified = true;
            ToastUtils.show(ui.res.R.string.string_pswsecurity_verify_success);
            resumePendingAction();
        } else {
            ToastUtils.show(ui.res.R.string.string_pswsecurity_verify_failed);
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ViewBinding binding, @Nullable Bundle savedInstanceState, @NonNull LayoutInflater inflater) {

    }
}
