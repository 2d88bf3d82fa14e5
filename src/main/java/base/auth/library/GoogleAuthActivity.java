/*
 * Runs Google sign-in. onCreate builds a GoogleApiClient with the sign-in API and email-requesting
 * options, then launches the sign-in intent for a result. onActivityResult passes only RESULT_OK
 * data to handleSignInResult, which turns the returned account into a Google AuthUser via
 * authSucceeded. It calls authFailed when the data, the result or the account id is missing, or
 * when any Throwable is thrown. A non-OK result code fails straight away, with the request and
 * result codes in the message.
 */
package base.auth.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.model.LoginType;
import base.auth.utils.AuthUserFactory;
import base.auth.utils.BaseAuthActivity;
import base.common.utils.ObjectUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import core.common.log.AppLog;

public class GoogleAuthActivity extends BaseAuthActivity {
    /**
     * Built in onCreate; getSignInIntent needs this client to produce the sign-in intent.
     */
    private GoogleApiClient googleApiClient;


    // Handles the result of the sign in
    private void handleSignInResult(Intent data){
        try{
            if(ObjectUtils.isNull(data)){
                authFailed(LoginType.Google, "google get token failed, data is null", "");
                return;
            }
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (ObjectUtils.isNull(result) || !result.isSuccess()) {
                authFailed(LoginType.Google, "google get token failed, login failed", "");
                return;
            }
            // login success
            GoogleSignInAccount acct = result.getSignInAccount();
            String oidGoogle = acct.getId();
            if (ObjectUtils.isEmpty(oidGoogle)) {
                authFailed(LoginType.Google, "google get token failed, oidGoogle is null", "");
                return;
            }

            Uri userIcon = acct.getPhotoUrl();
            String userIconUrl = null;
            if(!ObjectUtils.isNull(userIcon)){
                // The URL is rebuilt from scheme, host and path only, so any port, query string
                // and fragment of the photo URL are dropped.
                userIconUrl = userIcon.getScheme() + "://" + userIcon.getHost() + userIcon.getPath();
                AppLog.d(userIconUrl);
            }
            // Display name and email go to the factory as the SDK returns them; only the id is
            // checked.
            authSucceeded(LoginType.Google, AuthUserFactory.createGoogleUser(oidGoogle, acct.getDisplayName(), userIconUrl, acct.getEmail()));

        } catch (Throwable e) {
            AppLog.e(e);
            authFailed(LoginType.Google, "google get token failed, error", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including the user backing out, is reported as a failure; the request
        // code is not checked.
        if (Activity.RESULT_OK == resultCode) {
            handleSignInResult(data);
        } else {
            authFailed(LoginType.Google, "google get token onActivityResult not RESULT_OK, requestCode:"+requestCode+",resultCode:"+resultCode+",data:"+data, "");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this)
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                            // A failed connection to Play services is reported as a sign-in
                            // failure.
                            authFailed(LoginType.Google, "google connect failed", "");
                        }
                    });
            Api[] apis = new Api[]{Auth.GOOGLE_SIGN_IN_API};

            GoogleSignInOptions.Builder optionBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail();

            GoogleSignInOptions options = optionBuilder.build();

            // Each API in the array is added with the same sign-in options; the array holds only
            // the sign-in API.
            for (Api api : apis) {
                builder = builder.addApi(api, options);
            }

            googleApiClient = builder.build();
            Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(intent, 312);
        } catch (Throwable e) {
            AppLog.e(e);
            // If setup throws, the error is logged and the activity finishes without calling
            // authFailed.
            finish();
        }
    }
}
