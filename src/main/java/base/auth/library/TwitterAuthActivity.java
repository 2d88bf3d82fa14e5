/*
 * Runs Twitter sign-in with the Twitter SDK's TwitterAuthClient. onCreate checks that TwitterCore
 * is available, then starts authorize with a callback. onActivityResult forwards results to the
 * client so that callback fires. A session with a positive user id becomes a Twitter AuthUser via
 * authSucceeded, and everything else goes to authFailed. The authorizing flag tracks whether
 * authorize is still pending, so onDestroy can cancel it.
 */
package base.auth.library;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.auth.model.LoginType;
import base.auth.utils.AuthUserFactory;
import base.auth.utils.BaseAuthActivity;
import base.common.utils.ObjectUtils;

import app.auth.log.AuthLog;

import base.auth.library.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterAuthActivity extends BaseAuthActivity {

    private TwitterAuthClient twitterAuthClient;
    /**
     * True from the authorize call until either callback runs.
     */
    private boolean authorizing;

    private void handleAuthSession(Result<TwitterSession> result) {
        if (ObjectUtils.isNotNull(result)) {
            TwitterSession session = result.data;
            if (ObjectUtils.isNotNull(session)) {
                long userId = session.getUserId();
                String userName = session.getUserName();
                // A null result, a null session and a user id of zero or less all fall through to
                // the single failure below.
                if (userId > 0) {
                    authSucceeded(LoginType.Twitter, AuthUserFactory.createTwitterUser(String.valueOf(userId), userName));
                    return;
                }
            }
        }
        authFailed(LoginType.Twitter, "authorize success,data invalid", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The client is null when onCreate returned early, or after onDestroy dropped a pending
        // authorization.
        if (ObjectUtils.isNotNull(twitterAuthClient)) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthLog.INSTANCE.d("Twitter auth onCreate");
        try {
            // getInstance throws when the SDK is unusable; that ends the flow with a failure
            // before any client is created.
            TwitterCore.getInstance();
        } catch (Throwable e) {
            authFailed(LoginType.Twitter, "TwitterCore disable", "");
            return;
        }

        if (ObjectUtils.isNull(twitterAuthClient)) {
            twitterAuthClient = new TwitterAuthClient();
        }
        authorizing = true;
        twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException e) {
                authorizing = false;
                authFailed(LoginType.Twitter, "authorize failure,exception = " + e, "");
            }

            @Override
            public void success(Result<TwitterSession> result) {
                authorizing = false;
                handleAuthSession(result);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only an authorization still in flight is cancelled, and then the client is dropped so
        // late results are not forwarded to it.
        if (authorizing
                && ObjectUtils.isNotNull(twitterAuthClient)) {
            twitterAuthClient.cancelAuthorize();
            twitterAuthClient = null;
        }
        super.onDestroy();
    }
}
