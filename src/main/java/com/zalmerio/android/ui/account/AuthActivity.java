package com.zalmerio.android.ui.account;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import base.auth.model.AuthResult;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.sys.config.api.ConfigManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.lanvalix.event.bus.EventBus;
import com.zalmerio.android.R;
import com.zalmerio.android.data.DataManager;
import com.zalmerio.android.data.network.response.account.AccountResponse;
import com.zalmerio.android.function.auth.BaseWebActivity;
import com.zalmerio.android.function.auth.widget.CustomTwitterLoginButton;
import com.zalmerio.android.injection.BaseActivity;
import com.zalmerio.android.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;

import event.bus.annotation.EventSubscribe;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The signed-out user's sign-in screen: Facebook first, the other ways (Twitter, Instagram, Google,
 * phone) behind "more". A push notification opens it with the screens to show after signing in
 * ("intent_type" 1: one intent, 2: a list under "intent_flag", as LoginActivity reads them).
 */
public class AuthActivity extends BaseActivity {
    static final String EXTRA_FROM_PUSH = "from_push";
    static final int REQUEST_INSTAGRAM = 1;

    @Inject
    DataManager dataManager;

    SurfaceView mMediaPlayer;
    ProgressBar mProgressBar;
    LinearLayout mLoginLayout;
    LoginButton mFacebookLoginButton;
    CustomTwitterLoginButton mTwitterButton;
    FrameLayout mFacebookLoginWrapper;
    FrameLayout mMoreLoginWrapper;
    ImageButton mInstagramLoginButton;
    ImageButton mMoreLoginButton;
    ImageButton mGoogleLoginButton;
    ImageButton mPhoneLoginButton;

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private Subscription signIn;

    /** Facebook's answer: its token signs in on the backend; a cancel or an error ends the wait. */
    final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult result) {
            signInBySocial(LoginType.Facebook.value(), result.getAccessToken().getUserId(), result.getAccessToken().getToken());
        }

        @Override
        public void onCancel() {
            mProgressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError(FacebookException error) {
            onSignInFailed();
        }
    };

    public static Intent createIntent(Context context, boolean fromPush) {
        Intent intent = new Intent(context, AuthActivity.class).putExtra(EXTRA_FROM_PUSH, fromPush);
        // a push opens it from its receiver, outside any screen
        return fromPush ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

    public static Intent createAuthIntent(Context context, boolean fromPush, int type, Intent[] to) {
        return createIntent(context, fromPush).putExtra("intent_type", type)
                .putParcelableArrayListExtra("intent_flag", new ArrayList<>(Arrays.asList(to)));
    }

    public static Intent createAuthIntent(Context context, boolean fromPush, int type, Intent to) {
        return createIntent(context, fromPush).putExtra("intent_type", type).putExtra("intent_flag", to);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Facebook's login button needs its SDK set up before the layout inflates it.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INSTAGRAM) {
            String code = resultCode == RESULT_OK ? data.getData().getQueryParameter("code") : null;
            if (code == null) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(this, R.string.string_failed, Toast.LENGTH_SHORT).show();
            } else {
                signInBySocial(LoginType.Instagram.value(), code, code);
            }
        }
    }

    /** A sign-in service's answer to this screen (AuthStarter's Google and Twitter): its account signs in on the backend. */
    @EventSubscribe
    public void onAuthResult(AuthResult result) {
        if (!result.isSenderEqualTo(TAG)) {
            return;
        }
        if (result.flag) {
            signInBySocial(result.loginType.value(), result.authUser.getOid(), "");
        } else {
            // the sign-in screen has said that it failed
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        if (signIn != null) {
            signIn.unsubscribe();
        }
    }

    @Override
    public void inject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        mProgressBar.setVisibility(View.GONE);
        // A push has already shown what it is about: no intro video behind the buttons.
        if (getIntent().getBooleanExtra(EXTRA_FROM_PUSH, false)) {
            mMediaPlayer.setVisibility(View.GONE);
        }
        mFacebookLoginButton.registerCallback(callbackManager, facebookCallback);
        EventBus.register(this);
    }

    /** Facebook's own login button, hidden under this one, signs in. */
    public void authWithFacebook(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        mFacebookLoginButton.performClick();
    }

    /** Shows the other ways to sign in in place of the Facebook button, and back. */
    public void moreOption(View view) {
        boolean showMore = mMoreLoginWrapper.getVisibility() != View.VISIBLE;
        mMoreLoginWrapper.setVisibility(showMore ? View.VISIBLE : View.GONE);
        mFacebookLoginWrapper.setVisibility(showMore ? View.GONE : View.VISIBLE);
    }

    public void signinWithTwitter(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        AuthStarter.startAuth(this, TAG, LoginType.Twitter);
    }

    /** Instagram's web sign-in (its authorisation page, on the instagram_api_host setting or else the API host), which comes back with a code. */
    public void signinWithInstagram(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        String host = getString(R.string.instagram_api_host).isEmpty() ? ConfigManager.getApiHost(false) : getString(R.string.instagram_api_host);
        String redirectUri = getString(R.string.instagram_redirect_uri);
        String url = host + "/oauth/authorize?response_type=code&client_id=" + getString(R.string.instagram_client_id)
                + "&redirect_uri=" + Uri.encode(redirectUri);
        startActivityForResult(BaseWebActivity.createIntent(this, WebAuthActivity.class, url, redirectUri), REQUEST_INSTAGRAM);
    }

    public void signinWithGoogle(View view) {
        mProgressBar.setVisibility(View.VISIBLE);
        AuthStarter.startAuth(this, TAG, LoginType.Google);
    }

    /** Phone sign-in, handing on the screens a push asked for. */
    public void signinWithPhone(View view) {
        int type = getIntent().getIntExtra("intent_type", 0);
        if (type == 1) {
            startActivity(LoginActivity.newIntentWithIntent(this, 1, (Intent) getIntent().getParcelableExtra("intent_flag")));
        } else if (type == 2) {
            ArrayList<Intent> intents = getIntent().getParcelableArrayListExtra("intent_flag");
            startActivity(LoginActivity.newIntentWithIntents(this, 2, intents.toArray(new Intent[0])));
        } else {
            startActivity(LoginActivity.newIntent(this));
        }
    }

    /** The account is kept; then the screens a push asked for open ("intent_type" 1 or 2), else the main screen. */
    void onSignedIn(AccountResponse response) {
        mProgressBar.setVisibility(View.GONE);
        dataManager.getAccountDataManager().saveUser(response.getUserModel());
        int type = getIntent().getIntExtra("intent_type", 0);
        if (type == 1) {
            startActivity((Intent) getIntent().getParcelableExtra("intent_flag"));
            finish();
        } else if (type == 2) {
            ArrayList<Intent> intents = getIntent().getParcelableArrayListExtra("intent_flag");
            try {
                startActivities(intents.toArray(new Intent[0]));
            } catch (ActivityNotFoundException e) {
                startActivity(MainActivity.createIntent(this));
            }
            finish();
        } else {
            startActivity(MainActivity.createIntent(this));
            finish();
        }
    }

    /** Signs in on the backend with a sign-in service's account; the service's code names it. */
    private void signInBySocial(int platform, String openId, String token) {
        signIn = dataManager.getDataSource(this).loginBySocial(platform, openId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignedIn, error -> onSignInFailed());
    }

    private void onSignInFailed() {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.global_network_error, Toast.LENGTH_SHORT).show();
    }
}
