/*
 * Detail page for a linked Facebook or Google account, whose one action is unlinking it behind a
 * phone code check. onCreateBinding reads the type from the "type" extra and closes the page for
 * anything else; onViewBindingCreated then sets the title, icon and unbind click. Tapping unbind
 * starts phone verification when both the phone number and area code are known, and otherwise
 * shows the link-phone-first toast. A PhoneAuthEvent tagged PHONE_AUTH_SOCIAL_UNBIND sends the
 * unbind request. The AccountUnBindResult for this page closes it on success.
 */
package base.biz.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.library.mobile.PhoneAuthEvent;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.LoginType;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.biz.account.AccountUnBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountBindKt;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import lib.image.loader.ImageLoader2;
import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import app.res.DrawableRes;
import app.res.StringRes;

import java.io.Serializable;

import lib.basement.databinding.ActivityAccountSocialBindBinding;

import widget.ui.view.utils.ViewUtil;

/**
 * <pre>
 *    取消社交绑定 需要手机验证码验证
 * </pre>
 */
public class AccountSocialBindActivity extends BaseMixToolbarVBActivity<ActivityAccountSocialBindBinding> {

    /**
     * Set once in onCreateBinding and non-null whenever the views exist.
     */
    private LoginType loginType;
    private LoadingDialog loadingDialog;

    @Nullable
    private static LoginType parseLoginType(Intent intent) {
        Serializable socialType = intent.getSerializableExtra("type");
        if (socialType instanceof LoginType) {
            LoginType result = (LoginType) socialType;
            switch (result) {
                case Facebook:
                case Google:
                    return result;
            }
        }
        return null;
    }

    /**
     * 取消绑定社交
     */
    private void unbindSocial() {
        // 1. 如果绑定手机，则需要进入验证码页面，去填写验证码
        // 2. 没绑定手机，需要先绑定手机，才可以解除社交绑定
        if (AccountBindManager.isBound(LoginType.MOBILE)) {
            String phoneNumber = AccountBindManager.getBindAccount(LoginType.MOBILE);
            String mobileLang = AccountBindManager.getMobileAreaCode();
            // Verification needs both the number and the area code. If either is empty, the user
            // gets the same toast as when no phone is linked.
            if (ObjectUtils.isNotEmpty(phoneNumber) && ObjectUtils.isNotEmpty(mobileLang)) {
                AppConfig.startPhoneAuth(this, mobileLang, phoneNumber, PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND);
            } else {
                ToastUtils.showToast(StringRes.string_unbind_social_before);
            }
        } else {
            ToastUtils.showToast(StringRes.string_unbind_social_before);
        }
    }

    /**
     * Only Facebook and Google have cases here; parseLoginType guarantees one of them applies.
     */
    private void setUpSocialViews(@NonNull LoginType loginType, ActivityAccountSocialBindBinding binding) {
        ViewUtil.setOnClickListener(view -> unbindSocial(), binding.idAccountUnbindFl);
        switch (loginType) {
            case Facebook:
                base.widget.toolbar.ToolbarUtils.setTitle(toolbar, "FaceBook");
                ImageLoader2.setDrawable(binding.idSummaryIconIv, DrawableRes.ic_bind_logo_facebook);
                break;
            case Google:
                base.widget.toolbar.ToolbarUtils.setTitle(toolbar, "Google");
                ImageLoader2.setDrawable(binding.idSummaryIconIv, DrawableRes.ic_bind_logo_google);
                break;
        }
    }


    @Override
    @Nullable
    protected ActivityAccountSocialBindBinding onCreateBinding(@NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // The type is parsed before the binding exists, so initView never runs with a null
        // loginType. Returning null after closePage skips view setup.
        loginType = parseLoginType(getIntent());
        // A null type closes the page and returns no binding, so onViewBindingCreated and the
        // unbind flow never run without a valid type.
        if (ObjectUtils.isNull(loginType)) {
            // 解绑的是未知类型，则无此功能
            closePage();
            return null;
        }
        return super.onCreateBinding(inflater, savedInstanceState);
    }


    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountSocialBindBinding binding, @Nullable Bundle savedInstanceState) {
        setUpSocialViews(loginType,binding);

        // The loading dialog is shown when verification passes and dismissed when the unbind
        // result arrives.
        loadingDialog = LoadingDialog.create(this);
    }

    @EventSubscribe
    public void onAccountUnBindHandler(AccountUnBindResult result) {
        if (result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);
            // On success the page closes after a toast. On failure, UNBIND_PHONE_BEFORE shows the
            // same link-phone-first toast as the local check, and any other error goes to the
            // shared handler.
            if (result.getFlag()) { // 解绑成功，提示成功，并关闭当前页
                ToastUtils.showToast(StringRes.string_unbind_social_success);
                finish();
            } else {
                // 绑定手机号后才可以解绑社交
                if (result.getErrorCode() == RestApiError.UNBIND_PHONE_BEFORE.getErrorCode()) {
                    ToastUtils.showToast(StringRes.string_unbind_social_before);
                } else {
                    ApiErrorHandler.handleError(result);
                }
            }
        }
    }

    @EventSubscribe
    public void onPhoneAuthEvent(PhoneAuthEvent phoneAuthEvent) {
        PhoneAuthTag phoneAuthTag = phoneAuthEvent.getPhoneAuthTag();
        Logger.d("PhoneBaseAuthVcodeVerifyActivity onPhoneAuthEvent:" + phoneAuthTag);
        // There is no sender check here: any PHONE_AUTH_SOCIAL_UNBIND event unbinds this page's
        // loginType, using the account id from getBindAccount.
        if (PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND == phoneAuthTag) {
            LoadingDialog.show(loadingDialog);
            ApiBizAccountBindKt.unbindSocial(getPageTag(), AccountBindManager.getBindAccount(loginType),loginType);
        }
    }

}
