/*
 * Binds the sign-in screen's views to an AuthActivity and sends six button clicks to its sign-in
 * methods, using ButterKnife's Utils lookups against a source view. The constructor fills the
 * target's view fields by id. It keeps each clicked view in a private field so unbind can later
 * remove its listener. unbind clears the target's fields and those listeners, then drops the
 * target. It may run only once after construction, since a second call finds target null and
 * throws. Clicks go through DebouncingOnClickListener, so each doClick body only passes the
 * clicked view to the matching target method.
 */
package com.zalmerio.android.ui.account;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.zalmerio.android.R;
import com.zalmerio.android.function.auth.widget.CustomTwitterLoginButton;

public class AuthActivity_ViewBinding<T extends AuthActivity> implements Unbinder {
    /**
     * The activity whose fields are filled here; it is null after unbind, and that is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * These views hold click listeners and are kept only so unbind can remove them;
     * facebookLoginView has no matching field on the target.
     */
    private View twitterLoginView;
    private View instagramLoginView;
    private View moreOptionView;
    private View googleLoginView;
    private View phoneLoginView;
    private View facebookLoginView;

    public AuthActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so the layout must hold every view bound here; the quoted string only names the
        // member in that error.
        target.mMediaPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'mMediaPlayer'", SurfaceView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.auth_progress, "field 'mProgressBar'", ProgressBar.class);
        target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'mLoginLayout'", LinearLayout.class);
        target.mFacebookLoginButton = Utils.findRequiredViewAsType(source, R.id.facebook_login_button, "field 'mFacebookLoginButton'", LoginButton.class);
        // A view that both fills a field and takes a click is looked up once untyped, then cast
        // for the field, so the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.button_login_twitter, "field 'mTwitterButton' and method 'signinWithTwitter'");
        target.mTwitterButton = Utils.castView(view, R.id.button_login_twitter, "field 'mTwitterButton'", CustomTwitterLoginButton.class);
        twitterLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signinWithTwitter(v);
            }
        });
        target.mFacebookLoginWrapper = Utils.findRequiredViewAsType(source, R.id.layout_facebook_wrapper, "field 'mFacebookLoginWrapper'", FrameLayout.class);
        target.mMoreLoginWrapper = Utils.findRequiredViewAsType(source, R.id.layout_login_more_wrapper, "field 'mMoreLoginWrapper'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.button_login_instagram, "field 'mInstagramLoginButton' and method 'signinWithInstagram'");
        target.mInstagramLoginButton = Utils.castView(view, R.id.button_login_instagram, "field 'mInstagramLoginButton'", ImageButton.class);
        instagramLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signinWithInstagram(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_more_option, "field 'mMoreLoginButton' and method 'moreOption'");
        target.mMoreLoginButton = Utils.castView(view, R.id.button_more_option, "field 'mMoreLoginButton'", ImageButton.class);
        moreOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreOption(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_login_google, "field 'mGoogleLoginButton' and method 'signinWithGoogle'");
        target.mGoogleLoginButton = Utils.castView(view, R.id.button_login_google, "field 'mGoogleLoginButton'", ImageButton.class);
        googleLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signinWithGoogle(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_login_phone, "field 'mPhoneLoginButton' and method 'signinWithPhone'");
        target.mPhoneLoginButton = Utils.castView(view, R.id.button_login_phone, "field 'mPhoneLoginButton'", ImageButton.class);
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signinWithPhone(v);
            }
        });
        // This button only forwards clicks to authWithFacebook; the target's LoginButton field is
        // bound separately, from facebook_login_button above.
        view = Utils.findRequiredView(source, R.id.button_login_facebook, "method 'authWithFacebook'");
        facebookLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.authWithFacebook(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, before it can call setOnClickListener on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMediaPlayer = null;
        target.mProgressBar = null;
        target.mLoginLayout = null;
        target.mFacebookLoginButton = null;
        target.mTwitterButton = null;
        target.mFacebookLoginWrapper = null;
        target.mMoreLoginWrapper = null;
        target.mInstagramLoginButton = null;
        target.mMoreLoginButton = null;
        target.mGoogleLoginButton = null;
        target.mPhoneLoginButton = null;

        // Removing each listener drops the anonymous listener's reference to the target activity.
        twitterLoginView.setOnClickListener(null);
        twitterLoginView = null;
        instagramLoginView.setOnClickListener(null);
        instagramLoginView = null;
        moreOptionView.setOnClickListener(null);
        moreOptionView = null;
        googleLoginView.setOnClickListener(null);
        googleLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        facebookLoginView.setOnClickListener(null);
        facebookLoginView = null;

        this.target = null;
    }
}
