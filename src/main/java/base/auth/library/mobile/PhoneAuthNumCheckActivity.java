/*
 * Collects a country calling code and a phone number, asks the server to check the number, then
 * opens the next phone-auth screen chosen by the check result and by the auth tag read from the
 * launching intent. The country code starts from AuthCountryCode's default and can be replaced by
 * the result of the area-select screen. Submitting shows the loading dialog and calls
 * BaseApiAssitService.checkPhone with this page's tag. The answer comes back on the event bus in
 * onPhoneCheckResult, which closes the dialog only for results whose sender is this page. The
 * screen also finishes itself when a PhoneAuthEvent for login, register, bind or update-bind-set
 * is posted.
 */
package base.auth.library.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.library.mobile.model.AuthCountryCode;
import base.auth.library.mobile.model.PhoneAuthUiHelper;
import app.auth.log.AuthLog;
import base.common.utils.ObjectUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.biz.handler.PhoneCheckHandler;
import base.okhttp.api.secure.biz.service.BaseApiAssitService;
import base.sys.stat.utils.live.AuthLiveStat;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;

import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import res.strings.StringRes;

import lib.basement.databinding.ActivityAuthPhoneNumberLayoutBinding;
import lib.basement.databinding.IncludeAuthPhoneLayoutBinding;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_BIND;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_LOGIN;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_REGISTER;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET;

public class PhoneAuthNumCheckActivity extends PhoneBaseAuthActivity<ActivityAuthPhoneNumberLayoutBinding> {

    protected TextView areaCodeTv;
    protected EditText phoneNumberEt;
    protected View nextButton;

    /**
     * Kept without the leading plus sign, which showCountryCode adds. The initial value is
     * replaced in onViewBindingCreated before any use.
     */
    protected String countryCode = "86";
    /**
     * Parsed from the int extra and never null. A missing extra gives 0, which maps to Unknown,
     * and Unknown falls into the login/register branch of onPhoneCheckResult.
     */
    protected PhoneAuthTag authTag;

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthPhoneNumberLayoutBinding binding, @Nullable Bundle savedInstanceState) {
        countryCode = AuthCountryCode.INSTANCE.defaultPhoneCode();
        IncludeAuthPhoneLayoutBinding includeAuthPhoneLayoutBinding = binding.include;
        areaCodeTv = includeAuthPhoneLayoutBinding.idPhoneAreaCodeTv;
        LinearLayout areaCodeLl = includeAuthPhoneLayoutBinding.idPhoneAreaCodeLl;
        phoneNumberEt = includeAuthPhoneLayoutBinding.idPhonePhoneNumEt;
        nextButton = includeAuthPhoneLayoutBinding.idPhoneNext;

        authTag = PhoneAuthTag.valueOf(getIntent().getIntExtra("PHONE_AUTH_TAG", 0));
        ToolbarUtils.setTitle(toolbar, PhoneAuthUiHelper.numCheckTitle(authTag));

        // Disabled until the text watcher below sees non-empty input, so an empty number cannot be
        // submitted by tapping.
        ViewUtil.setEnabled(nextButton, false);
        bindListeners(areaCodeLl);
        // For example, a code of "86" is shown as "+86".
        showCountryCode();

        AuthLog.INSTANCE.d("PhoneAuthNumCheck:" + authTag);
        AuthLiveStat.onNumCheckShow(authTag);
    }

    private void showCountryCode() {
        TextViewUtils.setText(areaCodeTv, "+" + countryCode);
    }

    private void bindListeners(ViewGroup areaCodeLl) {

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This request code must match the check in onActivityResult, otherwise the
                // selected code is ignored.
                ActivityLauncher.startForResult(PhoneAuthNumCheckActivity.this, PhoneAuthAreaSelectActivity.class, 0x1c6);
            }
        }, areaCodeLl);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPhoneNumber();
            }
        }, nextButton);

        phoneNumberEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Enablement follows emptiness only: a single space enables the button, and no
                // format check happens here.
                ViewUtil.setEnabled(nextButton, !TextUtils.isEmpty(s));
            }
        });
    }

    /**
     * Sends only when both the code and the number are non-empty. It adds no other validation, and
     * the outcome arrives later through onPhoneCheckResult.
     */
    private void submitPhoneNumber() {
        String phoneNumber = phoneNumberEt.getText().toString();
        if (ObjectUtils.isNotEmptyString(countryCode) && ObjectUtils.isNotEmptyString(phoneNumber)) {
            KeyboardUtils.closeSoftKeyboard(this, phoneNumberEt);
            // The dialog stays up until a result carrying this page's tag arrives.
            LoadingDialog.showDialog(loadingDialog);
            BaseApiAssitService.checkPhone(getPageTag(), countryCode, phoneNumber);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current code unchanged.
        if (0x1c6 == requestCode && RESULT_OK == resultCode && ObjectUtils.isNotNull(data)) {
            String countryName = data.getStringExtra("countryCode");
            String phoneCode = data.getStringExtra("phoneCode");
            Logger.d("PhoneBaseAuthNumCheckActivity onActivityResult:" + "countryCode = " + countryName + ",phoneCode = " + phoneCode);
            // Only phoneCode becomes the new country code. countryName is used just to gate the
            // update and for the log.
            if (ObjectUtils.isNotEmptyString(countryName) && ObjectUtils.isNotEmptyString(phoneCode)) {
                countryCode = phoneCode;
                showCountryCode();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.openSoftKeyboardDelay(phoneNumberEt);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.closeSoftKeyboard(this, phoneNumberEt);
    }

    @EventSubscribe
    public void onPhoneAuthEvent(PhoneAuthEvent event) {
        PhoneAuthTag tag = event.getPhoneAuthTag();
        Logger.d("PhoneBaseAuthNumCheckActivity onPhoneAuthEvent:" + tag);
        // Given the grouping, the non-null check guards only the login comparison. A null or
        // Unknown tag equals none of the constants, so it never finishes the screen, and only
        // these four tags close it.
        if ((PhoneAuthTag.isNotNull(tag) && (PHONE_AUTH_LOGIN == tag) || (PHONE_AUTH_REGISTER == tag)) ||
                PHONE_AUTH_BIND == tag || (PHONE_AUTH_UPDATE_BIND_SET == tag)) {
            finish();
        }
    }

    @EventSubscribe
    public void onPhoneCheckResult(PhoneCheckHandler.Result result) {
        // Skips results that arrive before the views are bound.
        if (ObjectUtils.isNull(phoneNumberEt)) {
            return;
        }
        // Results sent for other pages are ignored and leave this page's loading dialog alone.
        if (result.isSenderEqualTo(getPageTag())) {
            AuthLog.INSTANCE.d("PhoneAuthNumCheck resultStatus:" + result.getResultStatus());
            LoadingDialog.dismissDialog(loadingDialog);
            if (result.getFlag()) {
                if (PhoneAuthTag.isNotNull(authTag) && PHONE_AUTH_BIND == authTag) {
                    // In the bind flow, a number that is already registered (status 1 or 2) cannot
                    // be bound, so the user stays on this screen after the toast.
                    if (result.getResultStatus() == 1 || result.getResultStatus() == 2) {
                        ToastUtils.showToast(StringRes.profile_tel_verified_tel_bind_error);
                        return;
                    }
                    if (result.getResultStatus() == 3) {
                        //绑定手机，如果是新账号，直接输入验证码
                        AppConfig.startVerifyCode(this, result.getPrefix(), result.getNumber(), PHONE_AUTH_BIND);
                    } else {
                        AuthLog.INSTANCE.d("PhoneAuthNumCheck, phone bind the resultStatus is 0");
                        ApiErrorHandler.handleError(result, PhoneAuthTag.isNotPhoneBindApi(authTag));
                    }
                } else if (PhoneAuthTag.isNotNull(authTag) && PHONE_AUTH_UPDATE_BIND_SET == authTag) {
                    if (result.getResultStatus() == 1 || result.getResultStatus() == 2) {
                        ToastUtils.showToast(StringRes.profile_tel_verified_tel_bind_error);
                        return;
                    }
                    if (result.getResultStatus() == 3) {
                        AppConfig.startVerifyCode(this, result.getPrefix(), result.getNumber(), PHONE_AUTH_UPDATE_BIND_SET);
                    } else {
                        AuthLog.INSTANCE.d("PhoneAuthNumCheck, phone bind update the resultStatus is 0");
                        ApiErrorHandler.handleError(result, PhoneAuthTag.isNotPhoneBindApi(authTag));
                    }
                } else if (PhoneAuthTag.isNotNull(authTag) && PHONE_AUTH_REDEEM_CHECK == authTag) {
                    // Redeem check goes to code entry whatever the status is.
                    AppConfig.startVerifyCode(this, result.getPrefix(), result.getNumber(), authTag);
                } else {
                    // Covers login, register, Unknown and every other tag. The stat codes are
                    // remapped: status 1 reports 2, status 2 reports 3, status 3 reports 1, and
                    // anything else reports 4.
                    if (result.getResultStatus() == 1) {
                        //已注册并且设置了密码，直接输入密码
                        AuthLiveStat.onPhoneCheckStatus(2);
                        AppConfig.startPassword(this, result.getPrefix(), result.getNumber(), "", PHONE_AUTH_LOGIN);
                    } else if (result.getResultStatus() == 2) {
                        //已注册未设置密码，直接输入验证码
                        AuthLiveStat.onPhoneCheckStatus(3);
                        AppConfig.startVerifyCode(this, result.getPrefix(), result.getNumber(), PHONE_AUTH_LOGIN);
                    } else if (result.getResultStatus() == 3) {
                        //未注册，直接输入验证码
                        AuthLiveStat.onPhoneCheckStatus(1);
                        AppConfig.startVerifyCode(this, result.getPrefix(), result.getNumber(), PHONE_AUTH_REGISTER);
                    } else {
                        AuthLog.INSTANCE.d("PhoneAuthNumCheck, the resultStatus is 0");
                        AuthLiveStat.onPhoneCheckStatus(4);
                        ApiErrorHandler.handleError(result, PhoneAuthTag.isNotPhoneBindApi(authTag));
                    }
                }

            } else {
                AuthLog.INSTANCE.d("PhoneAuthNumCheck errorCode:" + result.getErrorCode());
                ApiErrorHandler.handleError(result, PhoneAuthTag.isNotPhoneBindApi(authTag));
                // On failure, the stat is reported only when no real flow tag was passed.
                if (ObjectUtils.isNull(authTag) || PhoneAuthTag.Unknown == authTag) {
                    AuthLiveStat.onPhoneCheckStatus(4);
                }
            }
        }
    }

}
