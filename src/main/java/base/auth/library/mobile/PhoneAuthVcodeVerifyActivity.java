/*
 * Drives the SMS verification-code step of several phone auth flows, chosen by a PhoneAuthTag
 * passed in the launching intent along with the number and country code. On creation it either
 * requests a code at once or resumes the resend countdown from the last stored request time, then
 * mirrors typed digits into display boxes. Submitting sends the code to a sign-in, redeem-check or
 * generic check API. Each answer comes back as a bus event filtered by this page's tag, and the
 * handlers navigate onward, bind the phone or set a result. The countdown timer and loading dialog
 * are shared by the request, submit and handler paths.
 */
package base.auth.library.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.library.mobile.model.PhoneAuthUiHelper;
import app.auth.log.AuthLog;
import base.biz.account.ui.SecurityPswSetupActivity;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.auth.PhoneVcodeSignInApi;
import base.okhttp.api.secure.auth.SignInPhoneVcode;
import base.okhttp.api.secure.biz.account.AccountBindResult;
import base.okhttp.api.secure.biz.account.ApiBizAccountBindKt;
import base.okhttp.api.secure.biz.handler.PhoneVcodeCheckHandler;
import base.okhttp.api.secure.biz.handler.PhoneVcodeGetHandler;
import base.okhttp.api.secure.biz.service.BaseApiAssitService;
import base.sys.app.AppNavigator;
import base.sys.stat.utils.live.PhoneAuthStat;
import base.widget.toolbar.ToolbarUtils;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.md.dialog.LoadingDialog;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.model.pref.basic.DeviceInfoPref;
import com.lanvalix.model.pref.basic.UserPref;

import core.common.log.Logger;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import resource.common.StringRes;

import lib.basement.databinding.ActivityAuthPhoneVerificationLayoutBinding;
import lib.basement.databinding.IncludeAuthPhoneVerificationLayoutBinding;

import widget.ui.view.TextWatcherAdapter;
import widget.ui.view.utils.KeyboardUtils;
import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;

public class PhoneAuthVcodeVerifyActivity extends
        PhoneBaseAuthActivity<ActivityAuthPhoneVerificationLayoutBinding> {

    //region member

    protected TextView phoneNumberText;
    /**
     * Holds one TextView child per code digit; its child count decides how many typed characters
     * enable the next button.
     */
    protected ViewGroup codeContainer;
    protected EditText codeInput;
    protected TextView sendCodeText;
    protected TextView nextButton;
    protected String phoneNumber;
    protected String countryCode;
    /**
     * At most one live timer; startCountDown and onDestroy cancel the previous one.
     */
    protected CountDownTimer countDownTimer;
    /**
     * Decoded from the PHONE_AUTH_TAG extra; it selects which API is called and where a success
     * leads.
     */
    protected PhoneAuthTag authTag;

    //endregion member


    //region method

    private void showCodeDigits(String text) {
        // Shows each typed character in its own box and enables next only once the input is at
        // least as long as the box count. With four boxes and input "12", the boxes read 1, 2,
        // blank, blank and next stays disabled.
        int num = ObjectUtils.isEmpty(text) ? 0 : text.length();
        int childCount = codeContainer.getChildCount();
        ViewUtil.setEnabled(nextButton, num >= childCount);
        for (int index = 0; index < childCount; index++) {
            TextViewUtils.setText((TextView) codeContainer.getChildAt(index), num > index ? String.valueOf(text.charAt(index)) : "");
        }
    }

    private void listenCodeInput() {
        // Starts disabled because nothing is typed yet; the watcher re-evaluates the button on
        // every edit.
        ViewUtil.setEnabled(nextButton, false);
        codeInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                showCodeDigits(s.toString());
            }
        });
    }

    /**
     * True only for a logged-in user in one of the four bind, rebind or social-unbind flows; the
     * flag is passed to the code get and check calls.
     */
    private boolean isBindFlow() {
        if (PhoneAuthTag.isNotNull(authTag) && UserPref.isLogined()) {
            return PhoneAuthTag.PHONE_AUTH_BIND == authTag || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_CHECK == authTag
                    || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET == authTag || PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND == authTag;
        }

        return false;


    }

    private void startCountDown(long millis) {
        // Cancels any running timer first, so two countdowns never write the resend label at once.
        if (ObjectUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Appends the whole seconds left to the resend label; the integer division
                // truncates, so 39 500 ms shows as 39s.
                TextViewUtils.setText(sendCodeText, ResourceUtils.getString(StringRes.string_mobile_verification_sent_new_code) + "(" + (int) (millisUntilFinished / 1000L) + "s)");
            }

            @Override
            public void onFinish() {
                TextViewUtils.setText(sendCodeText, ResourceUtils.getString(StringRes.string_mobile_verification_sent_new_code));
                ViewUtil.setEnabled(sendCodeText, true);
            }
        };
        // Resend stays disabled until onFinish re-enables it.
        ViewUtil.setEnabled(sendCodeText, false);
        countDownTimer.start();
    }

    private void submitVcode() {
        // Does nothing unless the input exists and ObjectUtils.isValidCode accepts the code.
        if(ObjectUtils.isNotNull(codeInput)){
            String code = codeInput.getText().toString();
            if(ObjectUtils.isValidCode(code)){
                // Passes startTime, which is set when the page is built, to the submit statistic.
                PhoneAuthStat.recordVcodeSubmit(authTag, startTime);
                LoadingDialog.show(loadingDialog);
                KeyboardUtils.closeSoftKeyboard(this,codeInput);
                // Login goes straight to the sign-in API, answered in onVcodeLogin. Redeem and
                // every other tag use check APIs, whose results come back as bus events tagged
                // with getPageTag().
                if(PhoneAuthTag.PHONE_AUTH_LOGIN == authTag){
                    AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity toVerificationCode signInVcode");
                    PhoneVcodeSignInApi.signInWithVcode(getPageTag(), countryCode, phoneNumber, code);
                } else if(PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK == authTag){
                    BaseApiAssitService.phoneVcodeRedeemCheck(getPageTag(), countryCode, phoneNumber, code);
                } else {
                    AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity toVerificationCode phoneVcodeCheck");
                    BaseApiAssitService.phoneVcodeCheck(getPageTag(),countryCode, phoneNumber, code, isBindFlow());
                }
            }
        }
    }

    // endregion method

    //region override

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAuthPhoneVerificationLayoutBinding viewbinding, @Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("num");
        countryCode = intent.getStringExtra("code");
        // A missing tag extra falls back to 0 before PhoneAuthTag.valueOf maps it.
        int tag = intent.getIntExtra("PHONE_AUTH_TAG", 0);
        authTag = PhoneAuthTag.valueOf(tag);
        startTime = System.currentTimeMillis();
        AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity:" + countryCode + "," + phoneNumber + "," + authTag);

        // Without a number, country code or usable tag, the page closes before any view is bound.
        // That is why the later event handlers check sendCodeText for null first.
        if (ObjectUtils.isEmpty(phoneNumber) || ObjectUtils.isEmpty(countryCode) || !PhoneAuthTag.isNotNull(authTag)) {
            finish();
            return;
        }

        ToolbarUtils.setTitle(toolbar, PhoneAuthUiHelper.getTitle(authTag));

        IncludeAuthPhoneVerificationLayoutBinding phoneVerificationBinding = viewbinding.include;
        phoneNumberText = phoneVerificationBinding.idPhonePhoneNumTv;
        codeContainer = phoneVerificationBinding.idPhoneVerificationRootView;
        codeInput = phoneVerificationBinding.idPhoneVerificationEt;
        nextButton = phoneVerificationBinding.idPhoneNext;
        sendCodeText = phoneVerificationBinding.idPhoneVerificationSendCodeTv;


        // Resend uses the redeem-specific request in the redeem flow and otherwise the generic one
        // with the bind flag; the loading dialog is dismissed in onPhoneVcodeGet.
        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ObjectUtils.isNotNull(sendCodeText)){
                    LoadingDialog.show(loadingDialog);
                    PhoneAuthStat.recordVcodeResend(authTag);
                    if (authTag == PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK) {
                        BaseApiAssitService.phoneVcodeRedeemGet(getPageTag(), countryCode, phoneNumber);
                    } else {
                        BaseApiAssitService.phoneVcodeGet(getPageTag(),countryCode, phoneNumber, isBindFlow());
                    }
                }
            }
        }, sendCodeText);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitVcode();
            }
        }, nextButton);

        ViewUtil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the number closes the page only in these six flows; in the others, such
                // as update-bind check or redeem, the tap does nothing.
                if (PhoneAuthTag.PHONE_AUTH_REGISTER == authTag
                        || PhoneAuthTag.PHONE_AUTH_LOGIN == authTag
                        || PhoneAuthTag.PHONE_AUTH_FORGOT_PASSWORD == authTag
                        || PhoneAuthTag.PHONE_AUTH_BIND == authTag
                        || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET == authTag
                        || PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND == authTag
                ) {
                    finish();
                }
            }
        }, phoneNumberText);

        String phoneNumberHint = "+" + countryCode + " " + phoneNumber;
        TextViewUtils.setText(phoneNumberText, phoneNumberHint);

        listenCodeInput();

        // 处理倒计时
        long lastCheckTime = DeviceInfoPref.getMobileLoginLastRequestCodeTime(countryCode, phoneNumber);
        // The redeem flow ignores the stored request time, so the elapsed time always exceeds a
        // minute and a fresh code is always requested.
        if (authTag == PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK) {
            lastCheckTime = 0;
        }
        long minusTime = System.currentTimeMillis() - lastCheckTime;
        long ONE_MINUTE = 60000L;
        // If a minute or more has passed since the last request, a new code is requested at once.
        // Otherwise the countdown resumes with the time left: a request 20 000 ms ago gives a
        // countdown of 40 000 ms and a label starting near 40s.
        if (minusTime >= ONE_MINUTE) {
            TextViewUtils.setText(sendCodeText, ResourceUtils.getString(StringRes.string_mobile_verification_sent_new_code));
            ViewUtil.setEnabled(sendCodeText, true);
            LoadingDialog.show(loadingDialog);
            if (authTag == PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK) {
                BaseApiAssitService.phoneVcodeRedeemGet(getPageTag(), countryCode, phoneNumber);
            } else {
                BaseApiAssitService.phoneVcodeGet(getPageTag(), countryCode, phoneNumber, isBindFlow());
            }
        } else {
            long countDownTime = ONE_MINUTE - minusTime;
            startCountDown(countDownTime > 0 ? countDownTime : ONE_MINUTE);
        }

        PhoneAuthUiHelper.setNextText(nextButton, authTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps it from writing to the label after the page is gone.
        if (ObjectUtils.isNotNull(countDownTimer)) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard closes on pause and reopens in onResume.
        KeyboardUtils.closeSoftKeyboard(this,codeInput);
    }

    @EventSubscribe
    public void onPhoneAuthEvent(PhoneAuthEvent event) {
        PhoneAuthTag tag = event.getPhoneAuthTag();
        Logger.d("PhoneBaseAuthVcodeVerifyActivity onPhoneAuthEvent:" + tag);
        // This page posts PhoneAuthEvent after its own successful outcomes, so receiving one for
        // these tags closes it. The login flow is not listed because it finishes itself in
        // onVcodeLogin.
        if (PhoneAuthTag.isNotNull(authTag)
                && PhoneAuthTag.PHONE_AUTH_RESET_PASSWORD == tag
                || PhoneAuthTag.PHONE_AUTH_FORGOT_PASSWORD == tag
                || PhoneAuthTag.PHONE_AUTH_REGISTER == tag
                || PhoneAuthTag.PHONE_AUTH_BIND == tag
                || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_CHECK == tag
                || PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET == tag
                || PhoneAuthTag.PHONE_AUTH_SOCIAL_UNBIND == tag
                || PhoneAuthTag.PHONE_AUTH_SECURITY_PASSWORD == tag
                || PhoneAuthTag.PHONE_AUTH_LOGIN_AND_REGISTER == tag
                || PhoneAuthTag.PHONE_AUTH_REDEEM_CHECK == tag
        ) {
            finish();
        }
    }

    @EventSubscribe
    public void onPhoneBindWithPassword(AccountBindResult result) {
        // Only answers to this page's own bindPhoneWithPassword call are handled. A success posts
        // the event for the update-bind-set tag, which in turn closes the page through
        // onPhoneAuthEvent.
        if (result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);
            Logger.d("PhoneBaseAuthVcodeVerifyActivity onPhoneBindWithPassword:" + result.getFlag());
            if (result.getFlag()) {
                ToastUtils.show(StringRes.string_success);
                PhoneAuthEvent.postPhoneAuthEvent(authTag);
            } else {
                Logger.d("PhoneBaseAuthVcodeVerifyActivity onPhoneBindWithPassword:" + result.getErrorCode());
                ApiErrorHandler.handleError(result, false);
            }
        }
    }

    @EventSubscribe
    public void onPhoneVcodeGet(PhoneVcodeGetHandler.Result result) {
        // sendCodeText is null when the page closed early, and the sender check drops answers
        // meant for other pages.
        if (ObjectUtils.isNotNull(sendCodeText) && result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);
            if (result.getFlag()) {
                if (ObjectUtils.isNotNull(codeInput)) {
                    codeInput.setFocusable(true);
                    codeInput.requestFocus();
                    KeyboardUtils.openSoftKeyboardDelay(codeInput);
                }

                // A successful send always restarts the full one-minute resend wait, replacing any
                // running timer.
                startCountDown(60000L);
            } else {
                AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity onPhoneVcodeGet:" + result.getErrorCode());
                // The second argument tells the error handler whether the current tag counts as a
                // phone auth API call.
                ApiErrorHandler.handleError(result, PhoneAuthTag.isPhoneAuthApi(authTag));
            }
        }
    }

    /**
     * Set in onViewBindingCreated and read when the code is submitted.
     */
    private long startTime;

    @Override
    protected void onResume() {
        super.onResume();
        PhoneAuthStat.recordAuthResume(authTag);
        // Null when the page finished early in onViewBindingCreated.
        if (ObjectUtils.isNotNull(codeInput)) {
            codeInput.setFocusable(true);
            codeInput.requestFocus();
            KeyboardUtils.openSoftKeyboard(codeInput);
        }
    }

    @EventSubscribe
    public void onVcodeCheck(PhoneVcodeCheckHandler.Result result) {
        if (ObjectUtils.isNotNull(sendCodeText) && result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);
            AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity onVcodeCheck:" + result.getFlag());
            if (result.getFlag()) {
                // A successful check branches by flow. Update-bind check moves on to the set step.
                // Social unbind only reports success. Update-bind set binds the checked number
                // with an empty password. Security password opens password setup. Redeem returns
                // RESULT_OK with a Success extra. Every other flow navigates on with the verified
                // prefix, number and code.
                switch (authTag){
                    case PHONE_AUTH_UPDATE_BIND_CHECK:
                        PhoneAuthEvent.postPhoneAuthEvent(authTag);
                        AppConfig.navigatePhoneAuth(this, PhoneAuthTag.PHONE_AUTH_UPDATE_BIND_SET);
                        break;
                    case PHONE_AUTH_SOCIAL_UNBIND:
                        PhoneAuthEvent.postPhoneAuthEvent(authTag);
                        break;
                    case PHONE_AUTH_UPDATE_BIND_SET:
                        LoadingDialog.show(loadingDialog);
                        // The loading dialog stays up until onPhoneBindWithPassword answers.
                        ApiBizAccountBindKt.bindPhoneWithPassword(getPageTag(), result.getPrefix(), result.getNumber(), "",result.getVerificationCode());
                        break;
                    case PHONE_AUTH_SECURITY_PASSWORD:
                        ActivityLauncher.start(this, SecurityPswSetupActivity.class);
                        PhoneAuthEvent.postPhoneAuthEvent(authTag);
                        break;
                    case PHONE_AUTH_REDEEM_CHECK:
                        Intent intent = new Intent();
                        intent.putExtra("Success", result.getFlag());
                        // The result is set before the posted event makes onPhoneAuthEvent finish
                        // the page, so the caller receives it.
                        setResult(Activity.RESULT_OK, intent);
                        PhoneAuthEvent.postPhoneAuthEvent(authTag);
                        break;
                    default:
                        AppConfig.navigatePhoneAuthWithCode(this, result.getPrefix(), result.getNumber(), result.getVerificationCode(), authTag);
                        break;
                }

            } else {
                AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity onVcodeCheck:" + result.getErrorCode());
                ApiErrorHandler.handleError(result, PhoneAuthTag.isPhoneAuthApi(authTag));
            }
        }
    }

    @EventSubscribe
    public void onVcodeLogin(SignInPhoneVcode result) {
        if (ObjectUtils.isNotNull(sendCodeText) && result.isSenderEqualTo(getPageTag())) {
            LoadingDialog.dismiss(loadingDialog);
            AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity onVcodeLogin:" + result.getFlag());
            if (result.getFlag()) {
                // After posting the event, the page records the signed-in user through
                // AppNavigator, opens the main screen and closes itself.
                PhoneAuthEvent.postPhoneAuthEvent(authTag);
                AppNavigator.onLoginSuccess(this, true, result.getUser());
                AppNavigator.startMain(this);
                finish();
            } else {
                AuthLog.INSTANCE.d("PhoneBaseAuthVcodeVerifyActivity onVcodeLogin:" + result.getErrorCode());
                ApiErrorHandler.handleError(result, PhoneAuthTag.isPhoneAuthApi(authTag));
            }
        }
    }

    // endregion override
}
