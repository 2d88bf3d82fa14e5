/*
 * Runs Facebook sign-in in its own activity. onCreate creates the CallbackManager and starts login
 * with read permissions. onActivityResult feeds the SDK's result back through that manager to the
 * registered callback. On success the current access token's string is reported through
 * authTokenSucceeded; a cancel, an error, or a missing or empty token is reported through
 * authFailed.
 */
package base.auth.library;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.auth.utils.BaseAuthActivity;
import base.common.utils.ObjectUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import core.common.log.AppLog;

import java.util.Arrays;

public class FacebookAuthActivity extends BaseAuthActivity {

    public CallbackManager callbackManager;

    public void startFacebookLogin() {
        // Logging out an existing session first makes each run ask for a fresh login.
        if (!ObjectUtils.isNull(AccessToken.getCurrentAccessToken())) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(FacebookAuthActivity.this,
                Arrays.asList("public_profile", "email", "user_birthday", "user_gender"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AuthLog.INSTANCE.d("facebook get token: " + loginResult.toString());
                // The token is read from AccessToken's current token rather than from loginResult,
                // and a null token and an empty token both count as failure.
                if (ObjectUtils.isNull(AccessToken.getCurrentAccessToken())) {
                    authFailed(LoginType.Facebook, "facebook get token: null", "");
                } else {
                    String facebookToken = AccessToken.getCurrentAccessToken().getToken();
                    AuthLog.INSTANCE.d("login facebook login facebookToken received");
                    if (!ObjectUtils.isEmpty(facebookToken)) {
                        authTokenSucceeded(LoginType.Facebook, facebookToken);
                    } else {
                        authFailed(LoginType.Facebook, "facebook get token: null", "");
                    }
                }
            }

            @Override
            public void onCancel() {
                authFailed(LoginType.Facebook, "facebook get token: onCancel", "");
            }

            @Override
            public void onError(FacebookException exception) {
                AppLog.e(exception);
                authFailed(LoginType.Facebook, "facebook get token: onError", "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An exception from the SDK is only logged, so super.onActivityResult still runs.
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            AppLog.e(e);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager is created before startFacebookLogin, which registers its callback on it.
        callbackManager = CallbackManager.Factory.create();
        startFacebookLogin();
    }
}
