package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    @Test
    public void opensWithFacebookFirstAndMoreShowsTheOtherWays() {
        Intent then = new Intent(Intent.ACTION_VIEW);
        Intent intent = AuthActivity.createAuthIntent(RuntimeEnvironment.getApplication(), true, 1, then);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.mMediaPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.mFacebookLoginWrapper.getVisibility());
        assertEquals(View.GONE, activity.mMoreLoginWrapper.getVisibility());

        activity.findViewById(R.id.button_more_option).performClick();
        assertEquals(View.VISIBLE, activity.mMoreLoginWrapper.getVisibility());
        assertEquals(View.GONE, activity.mFacebookLoginWrapper.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        activity.mGoogleLoginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.auth_sign_in_unavailable), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.getIntent().getParcelableExtra("intent_flag"));
    }

    @Test
    public void facebookButtonHandsOverToFacebookLogin() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertEquals(View.VISIBLE, activity.mMediaPlayer.getVisibility());

        activity.findViewById(R.id.button_login_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.FacebookActivity", started.getComponent().getClassName());
    }
}
