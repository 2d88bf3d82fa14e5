package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;

import base.okhttp.api.TestBackend;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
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

        activity.mPhoneLoginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("intent_type", 0));
        assertNotNull(login.getParcelableExtra("intent_flag"));
    }

    @Test
    public void facebookAccountSignsInOnTheBackendAndOpensWhatThePushAskedFor() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            Intent then = new Intent(Intent.ACTION_VIEW);
            AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                    AuthActivity.createAuthIntent(RuntimeEnvironment.getApplication(), true, 1, then)).setup().get();
            AccessToken token = new AccessToken("fb-token", "0", "fb-42", null, null, null, null, null, null, null);
            activity.facebookCallback.onSuccess(new LoginResult(token, new HashSet<>(), new HashSet<>()));
            TestBackend.awaitTrue(activity::isFinishing);

            UserModel user = activity.dataManager.getCurrentUser();
            assertEquals("user" + user.getUserId(), user.getNickname());
            assertTrue(activity.dataManager.getAccountDataManager().isLoginValid());
            assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            backend.stop();
        }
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
