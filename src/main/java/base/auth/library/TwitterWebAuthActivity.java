/*
 * Signs in to Twitter through an OAuth web flow in a WebView, using twitter4j. startWebAuth builds
 * a Twitter client pointed at a configurable host and, on a background task, fetches a request
 * token and the authentication URL, which the WebView then loads. The WebViewClient watches each
 * page start for an oauth_verifier query parameter. The first one found starts fetchUser, which
 * swaps the token and verifier for an access token and loads the user on another background task
 * before reporting success or failure. The finished flag and cancelTask keep task callbacks from
 * acting once the activity is finishing or destroyed.
 */
package base.auth.library;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.auth.log.AuthLog;
import base.auth.model.LoginType;
import base.auth.utils.AuthUserFactory;
import base.auth.utils.BaseAuthActivity;
import base.common.utils.ObjectUtils;
import base.sys.config.api.ConfigManager;
import core.app.config.AppConfig;

import com.lanvalix.md.dialog.LoadingDialog;
import com.zalmerio.android.R;

import core.common.log.AppLog;
import android.webkit.URLUtil;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterWebAuthActivity extends BaseAuthActivity {
    private Twitter twitter;
    private RequestToken requestToken;
    private WebView webView;
    /**
     * Set by finish and onDestroy; checked before reacting to page starts and to user lookups.
     */
    private boolean finished;
    /**
     * The background task currently held, so that cancelTask can stop it.
     */
    private CallbackTask<?> task;

    /**
     * Splits the work into compute, which runs off the main thread, and onResult, which runs on
     * the main thread with compute's value.
     */
    private interface Callback<T> {
        void onResult(T result);

        T compute();
    }

    /**
     * An AsyncTask that runs the callback's compute in the background and hands the value to
     * onResult afterwards.
     */
    private static class CallbackTask<T> extends AsyncTask<Void, Void, T> {
        Callback<T> callback;

        CallbackTask(Callback<T> callback) {
            this.callback = callback;
        }

        /**
         * Dropping the callback means a task that still completes does nothing further; a cancel
         * that throws is only logged.
         */
        void cancelAndDropCallback() {
            try {
                cancel(true);
            } catch (Throwable e) {
                AppLog.e(e);
            }
            callback = null;
        }

        @Override
        protected T doInBackground(Void... voids) {
            if (ObjectUtils.isNotNull(callback)) {
                return callback.compute();
            }
            // With no callback left, the task computes nothing and yields null.
            return null;
        }

        @Override
        protected void onPostExecute(T result) {
            if (ObjectUtils.isNotNull(callback)) {
                // The callback is cleared before it runs, so onResult runs at most once per task.
                Callback<T> tempCallback = callback;
                callback = null;
                tempCallback.onResult(result);
            }
        }
    }

    /**
     * 取消任务
     */
    private void cancelTask() {
        if (ObjectUtils.isNotNull(task)) {
            task.cancelAndDropCallback();
            task = null;
        }
    }

    /**
     * 获取用户信息
     *
     * @param oauthVerifier
     */
    private void fetchUser(final String oauthVerifier) {
        task = new CallbackTask<User>(new Callback<User>() {
            @Override
            public User compute() {
                // Returns null if onDestroy has already cleared the client or the request token.
                if (ObjectUtils.isNotNull(twitter, requestToken)) {
                    try {
                        // Exchanges the stored request token plus the verifier from the redirect
                        // for an access token, then loads that user's profile by id.
                        AccessToken oAuthAccessToken = twitter.getOAuthAccessToken(requestToken, oauthVerifier);
                        long userId = oAuthAccessToken.getUserId();
                        return twitter.showUser(userId);
                    } catch (Throwable e) {
                        AppLog.e(e);
                    }
                }
                return null;
            }

            @Override
            public void onResult(User result) {
                // Once the activity is finishing, a late user result is ignored rather than
                // reported.
                if (finished) {
                    return;
                }
                LoadingDialog.dismissDialog(loadingDialog);
                if (ObjectUtils.isNotNull(result)) {
                    long userId = result.getId();
                    // A user id of zero or less is treated like no user at all.
                    if (userId > 0) {
                        String userName = result.getName();
                        AuthLog.INSTANCE.d("user data success! userId = " + userId + " ,userName = " + userName);
                        authSucceeded(LoginType.Twitter, AuthUserFactory.createTwitterUser(String.valueOf(userId), userName));
                        return;
                    }
                }
                authFailed(LoginType.Twitter, "no user data!", "");
            }
        });
        task.execute();
    }

    /**
     * Carries the request token and its authentication URL from the background thread to onResult.
     */
    private static class RequestTokenResult {
        RequestToken requestToken;
        String authUrl;

        RequestTokenResult(RequestToken requestToken, String authUrl) {
            this.requestToken = requestToken;
            this.authUrl = authUrl;
        }
    }

    /**
     * 开始网页授权认证
     */
    private void startWebAuth() {
        LoadingDialog.showDialog(loadingDialog);
        // The consumer key and secret come from AppConfig.
        String consumerKey = AppConfig.getTwitterKey();
        String consumerSecret = AppConfig.getTwitterSecret();

        ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
        configurationBuilder.setOAuthConsumerKey(consumerKey);
        configurationBuilder.setOAuthConsumerSecret(consumerSecret);
        // Twitter's addresses, on the twitter_api_host setting's host; without one, on the API host (the backend answers them).
        String host = getString(R.string.twitter_api_host).isEmpty() ? ConfigManager.getApiHost(false) : getString(R.string.twitter_api_host);
        configurationBuilder.setOAuthRequestTokenURL(host + "/oauth/request_token").setOAuthAuthenticationURL(host + "/oauth/authenticate")
                .setOAuthAccessTokenURL(host + "/oauth/access_token").setRestBaseURL(host + "/1.1/");
        Configuration configuration = configurationBuilder.build();
        twitter = new TwitterFactory(configuration).getInstance();
        task = new CallbackTask<RequestTokenResult>(new Callback<RequestTokenResult>() {
            @Override
            public RequestTokenResult compute() {
                if (ObjectUtils.isNotNull(twitter)) {
                    try {
                        RequestToken requestToken = twitter.getOAuthRequestToken();
                        // twitter4j's RequestToken.getAuthenticationURL reads its global configuration, not this one
                        String authUrl = twitter.getConfiguration().getOAuthAuthenticationURL() + "?oauth_token=" + requestToken.getToken();
                        // The token travels with the URL because fetchUser later needs it to claim
                        // the access token.
                        return new RequestTokenResult(requestToken, authUrl);
                    } catch (TwitterException e) {
                        AppLog.e(e);
                    }
                }
                return null;
            }

            @Override
            public void onResult(RequestTokenResult result) {
                LoadingDialog.dismissDialog(loadingDialog);
                // Both a result and the WebView are required; a missing piece, or an empty URL,
                // fails the sign-in.
                if (ObjectUtils.isNotNull(result, webView)) {
                    // Stored for fetchUser, which combines it with the verifier.
                    requestToken = result.requestToken;
                    String url = result.authUrl;
                    if (ObjectUtils.isNotEmpty(url)) {
                        AuthLog.INSTANCE.d("onTwitterWebAuth url success!url = " + url);
                        webView.loadUrl(url);
                    } else {
                        authFailed(LoginType.Twitter, "onTwitterWebAuth failed!", "");
                    }
                } else {
                    authFailed(LoginType.Twitter, "onTwitterWebAuth failed!", "");
                }
            }
        });
        task.execute();
    }

    @Override
    public void finish() {
        // The flag is set and the task cancelled before super.finish, so a task callback arriving
        // afterwards finds the flag set or its callback gone.
        finished = true;
        cancelTask();
        super.finish();
    }

    /** Backing out of the sign-in is its failure: the screen that asked for it hears so. */
    @Override
    public void onBackPressed() {
        authFailed(LoginType.Twitter, "cancelled", "");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the dialog dismisses it and takes the same cancel path as back on the
                // page.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LoadingDialog.dismissDialog(loadingDialog);
                    onBackPressed();
                }
                // Returning true for every key keeps the dialog from handling keys itself,
                // including dismissing itself on back.
                return true;
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            // Set once a verifier has been seen, so later page loads cannot start a second user
            // fetch.
            boolean urlHandled;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (urlHandled || finished) {
                    return;
                }
                // Malformed URLs are logged and skipped without failing the sign-in.
                if (!URLUtil.isValidUrl(url)) {
                    AuthLog.INSTANCE.e(new Throwable("onTwitterWebAuth url Error url = " + url));
                    return;
                }
                String oauthVerifier = Uri.parse(url).getQueryParameter("oauth_verifier");
                // Pages without an oauth_verifier pass through untouched.
                if (ObjectUtils.isNotEmpty(oauthVerifier)) {
                    urlHandled = true;
                    LoadingDialog.showDialog(loadingDialog);
                    fetchUser(oauthVerifier);
                }
            }
        });
        setContentView(webView);
        startWebAuth();
    }

    @Override
    protected void onDestroy() {
        finished = true;
        cancelTask();
        // Clearing these makes a compute that checks them afterwards return null instead of using
        // them.
        twitter = null;
        requestToken = null;
        super.onDestroy();
    }
}
