/*
 * Turns authentication callbacks into server requests and navigation for login screens. Successful
 * third-party results start either a token sign-in (Facebook only) or a session save, and show
 * loading through setLoading. The Facebook and direct social sign-in results hide loading and
 * route to the main, home or register screen, or to error handling. Every handler ignores results
 * whose sender differs from this page's tag.
 */
package base.auth.activity;

import android.content.Intent;

import base.auth.model.AuthResult;
import base.auth.model.AuthTokenResult;
import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.auth.utils.AuthUserFactory;
import base.okhttp.api.secure.ApiErrorHandler;
import base.okhttp.api.secure.RestApiError;
import base.okhttp.api.secure.auth.AuthSessionApi;
import base.okhttp.api.secure.auth.SignFacebookResult;
import base.okhttp.api.secure.auth.SignSocialDirectResult;
import base.okhttp.api.secure.auth.TokenApi;
import base.sys.app.AppNavigator;
import base.widget.activity.BaseMixToolbarActivity;

import core.app.config.AppConfig;
import core.common.log.AppLog;

public abstract class BaseAuthLoginActivity extends BaseMixToolbarActivity {
    protected void onTimeDeviation(long deviation) {
    }

    protected abstract void setLoading(boolean loading);

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls read the newest intent; BaseLoginActivity relies on this when it
        // rereads isFromOut after calling super.
        setIntent(intent);
    }

    protected void onAuthTokenResult(AuthTokenResult result) {
        // auto sign in with token

        if (result.isSenderEqualTo(getPageTag())) {
            // Only successful Facebook tokens trigger a sign-in; other login types and failures
            // leave loading unchanged.
            if (result.flag) {
                LoginType loginType = result.getLoginType();
                if (LoginType.Facebook == loginType) {
                    TokenApi.signInWithToken(getPageTag(), result.getAuthToken());
                    setLoading(true);
                }
            }
        }
    }

    protected void onAuthResult(AuthResult result) {

        AuthLog.INSTANCE.debug("login onAuthResult:authResult:" + result.sender);
        //授权成功，则请求服务器sign in
        if (result.isSenderEqualTo(getPageTag())) {
            if (result.flag) {
                AuthLog.INSTANCE.debug("login onAuthSuccess:authResult:" + result.sender + "," + result.authUser.getLoginType());
                // Loading set here is turned off only in onAuthFacebookResult or
                // onAuthSignInSocialHandler.
                AuthSessionApi.saveSession(getPageTag(), result.authUser);
                setLoading(true);
            }
        }
    }

    protected void onAuthFacebookResult(SignFacebookResult result) {

        if (result.isSenderEqualTo(getPageTag())) {
            // Loading is hidden as soon as a matching result arrives, before any branching.
            setLoading(false);

            if (result.getFlag()) {
                // A complete result logs in, with isReg telling a new registration (home) from an
                // existing user (main); an incomplete one opens registration with an AuthUser
                // built from the social id and user.
                if (result.isComplete()) {
                    if(result.isReg() && result.getLoginType() == LoginType.Facebook) {
                        AppLog.debug("onConnectSocial isReg:" + result.getLoginType());
                    }

                    AppNavigator.onLoginSuccess(this, !result.isReg(), result.getUser());

                    if (result.isReg()) {
                        AppConfig.navigateToHome(this, result.getLoginType());
                    }else {
                        AppNavigator.startMain(this);
                    }
                } else {
                    AppConfig.navigateToRegister(this, AuthUserFactory.create(result.getSocialId(), result.getUser()));
                }
            } else {
                ApiErrorHandler.handleError(result, true);
            }
        }
    }

    protected void onAuthSignInSocialHandler(SignSocialDirectResult result) {
        if (result.isSenderEqualTo(getPageTag())) {
            setLoading(false);

            if (result.getFlag()) {
                // isLogin true means an existing account and goes to main; false goes home using
                // the auth user's login type.
                AppNavigator.onLoginSuccess(this, result.isLogin(),result.getUser());

                if(result.isLogin()){
                    AppNavigator.startMain(this);
                }else{
                    AppConfig.navigateToHome(this, result.getAuthUser().getLoginType());
                }
            } else {
                AuthLog.INSTANCE.debug("onAuthSignInSocialHandler errorCode:" + result.getErrorCode());
                // A failure code that marks an unregistered social account opens registration
                // instead of the generic error handler.
                if (RestApiError.isNeedRegisterSocialAccount(result.getErrorCode())) {
                    AppConfig.navigateToRegister(this, result.getAuthUser());
                } else {
                    ApiErrorHandler.handleError(result, true);
                }
            }
        }
    }
}
