/*
 * Takes the password for a phone number passed in the intent and acts on it according to the auth
 * tag. Login signs in through PhonePasswordApi. Register hands an AuthUser to the register screen
 * without a network call. Forgot and reset send the password together with the verification code,
 * and bind binds the number with the password. The network results arrive as event-bus events
 * filtered by page tag, and each one dismisses the loading dialog. On success, the handlers post a
 * PhoneAuthEvent so other phone-auth screens can close, and this screen finishes.
 */
package base.auth.library.mobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.library.mobile.model.PhoneAuthUiHelper;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.common.utils.DimenUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.auth.PhonePasswordApi;
import base.okhttp.api.secure.auth.SignInPhonePwResult;
import base.okhttp.api.secure.biz.account.AccountBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountBindKt;
import base.okhttp.api.secure.biz.handler.PhoneResetPwHandler;
import base.okhttp.api.secure.biz.service.BaseApiAssitService;
import base.sys.app.AppNavigator;
import base.sys.stat.utils.live.AuthLiveStat;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.md.dialog.ConfirmDialog;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.SnackBarHelper;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.dialog.utils.DialogWhich;

import core.common.log.Logger;
import core.app.config.AppConfig;
import core.app.stat.live.LiveStatUtil;

import event.bus.annotation.EventSubscribe;

import res.strings.StringRes;

import lib.basement.databinding.ActivityAuthPhonePasswordLoginLayoutBinding;
import lib.basement.databinding.IncludeAuthPasswordLoginLayoutBinding;

import widget.ui.view.MultiStatusImageView;
import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_BIND;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_FORGOT_PASSWORD;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_LOGIN;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_REGISTER;
import static base.auth.library.mobile.PhoneAuthTag.PHONE_AUTH_RESET_PASSWORD;
import static com.lanvalix.md.dialog.utils.DialogWhich.DIALOG_POSITIVE;

public class PhoneAuthPasswordActivity extends PhoneBaseAuthActivity<ActivityAuthPhonePasswordLoginLayoutBinding> {

    protected EditText passwordEt;
    protected TextView nextButton;
    protected MultiStatusImageView showPasswordIv;
    protected View forgotPasswordTv;

    /**
     * Read from the "num", "code" and "verificationCode" extras. The verification code is required
     * only for the forgot and reset flows.
     */
    protected String phoneNumber, countryCode, verificationCode;

    /**
     * Counts password-error sign-in responses. It drives the error dialog shown on every third
     * one.
     */
    private long pwdErrorCount = 0;
    protected PhoneAuthTag authTag;

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthPhonePasswordLoginLayoutBinding binding, @Nullable Bundle savedInstanceState) {

        pwdErrorCount = 0;
        // Must run before the title and the forgot-link visibility are set, because both read
        // authTag. finish() inside it does not return from this method, so the setup below still
        // runs.
        readIntentArgs("onCreate");

        ToolbarUtils.setTitle(toolbar, PhoneAuthUiHelper.passwordTitle(authTag));

        IncludeAuthPasswordLoginLayoutBinding includeAuthPasswordLoginLayoutBinding = binding.include;
        passwordEt = includeAuthPasswordLoginLayoutBinding.idPhoneVerificationPasswordEt;
        showPasswordIv = includeAuthPasswordLoginLayoutBinding.idPhoneVerificationPasswordShowIv;
        nextButton = includeAuthPasswordLoginLayoutBinding.idPhoneNext;
        forgotPasswordTv = includeAuthPasswordLoginLayoutBinding.idPhoneVerificationForgotPasswordTv;
        // The forgot-password link is offered only in the login flow.
        ViewVisibleUtils.setVisibleGone(forgotPasswordTv, PHONE_AUTH_LOGIN == authTag);

        passwordEt.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                ViewUtil.setEnabled(nextButton, !TextUtils.isEmpty(s));
            }
        });

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPassword();
            }
        }, forgotPasswordTv);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePasswordVisibility();
            }
        }, showPasswordIv);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPassword();
            }
        }, nextButton);

        ViewUtil.setEnabled(nextButton, false);
        // Starts masked, matching the eye icon's initial status.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        PhoneAuthUiHelper.setNextText(nextButton, authTag);
        passwordEt.setHint(StringRes.signin_password);
    }

    private void togglePasswordVisibility() {
        if (ObjectUtils.isNotNull(showPasswordIv)) {
            showPasswordIv.toggleImageStatus();
            boolean show = showPasswordIv.isPositiveStatus();
            // The positive icon status means the password is visible, and
            // HideReturnsTransformationMethod shows the plain text.
            passwordEt.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }
    }

    private void readIntentArgs(String pre) {
        phoneNumber = getIntent().getStringExtra("num");
        countryCode = getIntent().getStringExtra("code");
        verificationCode = getIntent().getStringExtra("verificationCode");
        authTag = PhoneAuthTag.valueOf(getIntent().getIntExtra("PHONE_AUTH_TAG", 0));
        // the verification code itself is kept out of the log
        AuthLog.INSTANCE.d("PhoneBaseAuthPasswordActivity " + pre + ":" + countryCode + "," + phoneNumber + "," + authTag + ",vcode:" + (ObjectUtils.isEmptyString(verificationCode) ? "" : "***"));
        // A missing number, a missing code, or an Unknown tag (which is also what a missing tag
        // extra gives) leaves nothing to act on, so the screen closes.
        if (ObjectUtils.isEmptyString(phoneNumber) || ObjectUtils.isEmptyString(countryCode) || !PhoneAuthTag.isNotNull(authTag)) {
            finish();
            return;
        }
        // Resetting a password needs the code already verified on the previous screen.
        if ((PHONE_AUTH_FORGOT_PASSWORD == authTag || PHONE_AUTH_RESET_PASSWORD == authTag) && ObjectUtils.isEmptyString(verificationCode)) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DimenUtils.releaseEditText(passwordEt);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rereads the arguments through getIntent() and logs them as coming from onNewIntent.
        readIntentArgs("onNewIntent");

    }

    private void forgotPassword() {
        LiveStatUtil.report("k_login_forgot");
        // Starts code verification for the current number. After verification, the flow can come
        // back here with the forgot tag and a code.
        AppConfig.startVerifyCode(this, countryCode, phoneNumber, PHONE_AUTH_FORGOT_PASSWORD);
    }

    private void submitPassword() {
        // The keyboard is closed even when the length check below rejects the input.
        KeyboardUtils.closeSoftKeyboard(this, passwordEt);
        String pwd = passwordEt.getText().toString();
        // Accepts 6 to 20 characters inclusive. For example, 5 or 21 characters show the length
        // toast, while 6 or 20 pass.
        if (ObjectUtils.isEmptyString(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.showToast(StringRes.password_length);
            return;
        }
        Logger.d("PhoneBaseAuthPasswordActivity onVerificationPassword:" + authTag);
        if (PHONE_AUTH_LOGIN == authTag) {
            LoadingDialog.showDialog(loadingDialog);
            PhonePasswordApi.signIn(getPageTag(), phoneNumber, countryCode, pwd);
        } else if (PHONE_AUTH_REGISTER == authTag) {
            // The account id joins the code and the number with a hyphen. For example, "1" and
            // "5550100" give "1-5550100".
            AuthUser authUser = new AuthUser(countryCode + "-" + phoneNumber, LoginType.MOBILE);
            authUser.setAccountPwd(pwd);
            AuthLiveStat.onPasswordAction(authTag, 1);
            // No loading dialog here, because the next screen does the registering. Tags other
            // than the four handled ones do nothing.
            AppConfig.startRegister(this, authUser);
        } else if (PHONE_AUTH_FORGOT_PASSWORD == authTag || PHONE_AUTH_RESET_PASSWORD == authTag) {
            LoadingDialog.showDialog(loadingDialog);
            BaseApiAssitService.resetPassword(getPageTag(), countryCode, phoneNumber, pwd, verificationCode);
        } else if (PHONE_AUTH_BIND == authTag) {
            LoadingDialog.showDialog(loadingDialog);
            // verificationCode may be empty here, since readIntentArgs demands it only for forgot
            // and reset.
            ApiBizAccountBindKt.bindPhoneWithPassword(getPageTag(), countryCode, phoneNumber, pwd, verificationCode);
        }


    }

    @EventSubscribe
    public void onPasswordUpdateResult(PhoneResetPwHandler.Result result) {
        if (ObjectUtils.isNotNull(passwordEt) && result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismissDialog(loadingDialog);
            Logger.d("PhoneBaseAuthPasswordActivity onPasswordUpdateResult:" + result.getFlag());
            if (result.getFlag()) {
                AuthLiveStat.onPasswordAction(authTag, 4);
                // This screen's own onPhoneAuthEvent reacts only to register, so the explicit
                // finish below is what closes it.
                PhoneAuthEvent.postPhoneAuthEvent(authTag);
                if (authTag == PHONE_AUTH_FORGOT_PASSWORD) {
                    if (ToastUtils.useSnackBar()) {
                        // The snackbar is shown for 1000 ms, centred.
                        SnackBarHelper.showSnackBar(ResourceUtils.resourceString(StringRes.string_psw_reset_to_login), 1000, Gravity.CENTER);
                    } else {
                        ToastUtils.showToast(StringRes.string_psw_reset_to_login);
                    }
                }
                finish();
            } else {
                Logger.d("PhoneBaseAuthPasswordActivity onPasswordUpdateResult:" + result.getErrorCode());
                ApiErrorHandler.handleError(result, PhoneAuthTag.isPhoneAuthApi(authTag));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.closeSoftKeyboard(this, passwordEt);
    }

    @EventSubscribe
    public void onPhoneAuthEvent(PhoneAuthEvent event) {
        PhoneAuthTag tag = event.getPhoneAuthTag();
        Logger.d("PhoneBaseAuthPasswordActivity onPhoneAuthEvent:" + tag);
        if (PhoneAuthTag.isNotNull(tag) && (PHONE_AUTH_REGISTER == tag)) {
            finish();
        }

    }

    @EventSubscribe
    public void onPhoneBindWithPassword(AccountBindResult result) {
        if (result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismissDialog(loadingDialog);
            Logger.d("PhoneBaseAuthPasswordActivity onPhoneBindWithPassword:" + result.getFlag());
            if (result.getFlag()) {
                ToastUtils.showToast(StringRes.string_success);
                PhoneAuthEvent.postPhoneAuthEvent(authTag);
                finish();
            } else {
                Logger.d("PhoneBaseAuthPasswordActivity onPhoneBindWithPassword:" + result.getErrorCode());
                // Bind errors are always handled with false, unlike the other handlers, which pass
                // a value derived from the tag.
                ApiErrorHandler.handleError(result, false);
            }
        }
    }

    @EventSubscribe
    public void onPhoneSignInResult(SignInPhonePwResult result) {
        if (ObjectUtils.isNotNull(passwordEt) && result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismissDialog(loadingDialog);
            Logger.d("PhoneBaseAuthPasswordActivity onPhoneSignIn:" + result.getFlag());
            if (result.getFlag()) {
                AuthLiveStat.onPasswordAction(authTag, 2);
                PhoneAuthEvent.postPhoneAuthEvent(authTag);
                AppNavigator.onLoginSuccess(this, true, result.getUser());
                AppNavigator.startMain(this);
                finish();
            } else {
                AuthLiveStat.onPasswordAction(authTag, 3);
                Logger.d("PhoneBaseAuthPasswordActivity onPhoneSignIn:" + result.getErrorMsg());
                ApiErrorHandler.handleError(result, PhoneAuthTag.isPhoneAuthApi(authTag));
                // Only wrong-password errors count, and other errors leave the count as it is. For
                // example, the third wrong-password reply shows the dialog and resets the count to
                // 0, so the next dialog needs three more.
                if (result.getErrorCode() == RestApiError.PHONE_LOGIN_PASSWORD_ERROR.getErrorCode()) {
                    pwdErrorCount++;
                    Logger.d("PhoneBaseAuthPasswordActivity pwdErrorTime:" + pwdErrorCount);
                    if (pwdErrorCount == 3) {
                        pwdErrorCount = 0;
                        ConfirmDialog.showPasswordErrorDialog(this);
                    }
                }
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, not just on the first display.
        AuthLiveStat.onPasswordShow(authTag);
        KeyboardUtils.openSoftKeyboardDelay(passwordEt);
    }

    @Override
    public void onDialogResult(int dlgId, DialogWhich which, String tag) {
        super.onDialogResult(dlgId, which, tag);
        // A positive answer on dialog 739 starts the same forgot-password flow as the link.
        if (dlgId == 739 && DIALOG_POSITIVE == which) {
            forgotPassword();
        }
    }

}
