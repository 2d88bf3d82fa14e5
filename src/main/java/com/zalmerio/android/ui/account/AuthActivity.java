package com.zalmerio.android.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;
import com.zalmerio.android.R;
import com.zalmerio.android.function.auth.widget.CustomTwitterLoginButton;
import com.zalmerio.android.injection.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The signed-out user's sign-in screen: Facebook first, the other ways (Twitter, Instagram, Google,
 * phone) behind "more". A push notification opens it with the screens to show after signing in
 * ("intent_type" 1: one intent, 2: a list under "intent_flag", as LoginActivity reads them).
 */
public class AuthActivity extends BaseActivity {
    static final String EXTRA_FROM_PUSH = "from_push";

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

    public static Intent createIntent(Context context, boolean fromPush) {
        return new Intent(context, AuthActivity.class).putExtra(EXTRA_FROM_PUSH, fromPush);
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
        unavailable();
    }

    public void signinWithInstagram(View view) {
        unavailable();
    }

    public void signinWithGoogle(View view) {
        unavailable();
    }

    public void signinWithPhone(View view) {
        unavailable();
    }

    /** Sign-in services that this build has no SDK or screen for yet say so. */
    private void unavailable() {
        Toast.makeText(this, R.string.auth_sign_in_unavailable, Toast.LENGTH_SHORT).show();
    }
}
