/*
 * Drives AuthActivity through each of its sign-in ways against a TestBackend. Most tests open the
 * hidden "more" panel, tap a service's button and build the screen it starts. They then feed that
 * screen what its provider would return, either a result, a callback or the redirect address taken
 * from the backend's sign-in page. Success is judged by the backend holding a user bound to that
 * account under the service's number (4 Google, 6 Instagram, 7 Twitter in these tests) and by the
 * auth screen finishing and starting the main screen or the intent a push asked for. Other tests
 * check the starting layout, a cancel, a back press and that a Facebook account links to the same
 * user for a later token sign-in.
 */
package com.zalmerio.android.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalmerio.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.http.BackendState;
import base.auth.library.GoogleAuthActivity;
import base.biz.account.ui.AccountInfoShowActivity;
import base.okhttp.api.secure.auth.SignFacebookResult;
import base.okhttp.api.secure.auth.TokenApi;
import base.okhttp.api.secure.biz.account.AccountInfoGetResult;
import base.auth.library.TwitterWebAuthActivity;
import base.okhttp.api.TestBackend;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.zalmerio.android.ScreenTestApplication;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.main.MainActivity;

import java.net.URL;
import java.util.HashSet;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApplication.class)
public class AuthActivityTest {
    @Test
    public void opensWithFacebookFirstAndMoreShowsTheOtherWays() {
        Intent then = new Intent(Intent.ACTION_VIEW);
        // The true and 1 arguments give a screen with the media player hidden and only the
        // Facebook panel shown, and then is the intent opened once sign-in succeeds.
        Intent intent = AuthActivity.createAuthIntent(RuntimeEnvironment.getApplication(), true, 1, then);
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.mMediaPlayer.getVisibility());
        assertEquals(View.VISIBLE, activity.mFacebookLoginWrapper.getVisibility());
        assertEquals(View.GONE, activity.mMoreLoginWrapper.getVisibility());

        // The more-options button swaps the Facebook panel for the panel of other ways.
        activity.findViewById(R.id.button_more_option).performClick();
        assertEquals(View.VISIBLE, activity.mMoreLoginWrapper.getVisibility());
        assertEquals(View.GONE, activity.mFacebookLoginWrapper.getVisibility());
        // Idling lets posted UI work finish before the phone button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        activity.mPhoneLoginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The 1 given to createAuthIntent comes back as intent_type, and the then intent travels
        // along as intent_flag.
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
            // The token carries the Facebook user id "fb-42" and nulls elsewhere; calling
            // facebookCallback directly stands in for the Facebook screen's answer.
            AccessToken token = new AccessToken("fb-token", "0", "fb-42", null, null, null, null, null, null, null);
            activity.facebookCallback.onSuccess(new LoginResult(token, new HashSet<>(), new HashSet<>()));
            // The backend sign-in is asynchronous, and the screen finishing marks its end.
            TestBackend.awaitTrue(activity::isFinishing);

            UserModel user = activity.dataManager.getCurrentUser();
            // The backend gives a new user the nickname "user" followed by its id, which this
            // assertion relies on.
            assertEquals("user" + user.getUserId(), user.getNickname());
            assertTrue(activity.dataManager.getAccountDataManager().isLoginValid());
            // After sign-in the screen starts the ACTION_VIEW intent passed in as then, not the
            // main screen.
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
        // The tap hands over to the Facebook SDK's own activity while the progress bar shows the
        // wait.
        assertEquals("com.facebook.FacebookActivity", started.getComponent().getClassName());
    }

    /** A Google sign-in backed out of leaves the screen as it was; the next one signs its account in and opens the main screen. */
    @Test
    public void googleSignsInAfterACancel() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                    AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
            GoogleAuthActivity google = tapForSignIn(activity, activity.mGoogleLoginButton, GoogleAuthActivity.class);
            ShadowActivity.IntentForResult hub = shadowOf(google).getNextStartedActivityForResult();
            // The Google screen starts another activity for result, and answering it with
            // RESULT_CANCELED and no data plays out a backed-out sign-in.
            shadowOf(google).receiveResult(hub.intent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            // After the cancel the progress bar is hidden again and nothing else changes.
            assertEquals(View.GONE, activity.mProgressBar.getVisibility());

            google = tapForSignIn(activity, activity.mGoogleLoginButton, GoogleAuthActivity.class);
            hub = shadowOf(google).getNextStartedActivityForResult();
            // GoogleSignInAccount.zaa builds the account from this JSON; its id "g-7" is the value
            // looked for under service 4 below.
            GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-7\",\"displayName\":\"Gina\","
                    + "\"expirationTime\":\"0\",\"obfuscatedIdentifier\":\"g\",\"grantedScopes\":[]}");
            // The account goes back under the googleSignInAccount extra with RESULT_OK, as the
            // real sign-in activity would return it.
            shadowOf(google).receiveResult(hub.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
            assertSignedInToMain(backend, activity, 4, "g-7");
        } finally {
            backend.stop();
        }
    }

    @Test
    public void twitterSignsInThroughItsWebPage() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                    AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
            TwitterWebAuthActivity twitter = tapForSignIn(activity, activity.mTwitterButton, TwitterWebAuthActivity.class);
            // The Twitter screen's content view holds the WebView as its first child.
            WebView web = (WebView) ((ViewGroup) twitter.findViewById(android.R.id.content)).getChildAt(0);
            // The page is loaded after asynchronous work, so the test waits until the WebView
            // records an address.
            TestBackend.awaitTrue(() -> shadowOf(web).getLastLoadedUrl() != null);
            // Reporting the redirect address as a page start is how the client learns the result;
            // Twitter account "1" must then be bound under service 7.
            web.getWebViewClient().onPageStarted(web, browse(shadowOf(web).getLastLoadedUrl()), null);
            assertSignedInToMain(backend, activity, 7, "1");
        } finally {
            backend.stop();
        }
    }

    @Test
    public void backFromTwitterEndsTheWaitAndSaysSo() {
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        TwitterWebAuthActivity twitter = tapForSignIn(activity, activity.mTwitterButton, TwitterWebAuthActivity.class);
        // Backing out of the Twitter page finishes it, and the auth screen then hides the progress
        // bar and shows the string_failed toast.
        twitter.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(twitter.isFinishing());
        assertEquals(View.GONE, activity.mProgressBar.getVisibility());
        assertEquals(activity.getString(R.string.string_failed),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    /** The old screen's Facebook account is the account screen's binding, and the newer screen's token sign-in finds its user. */
    @Test
    public void aFacebookAccountSignedInHereIsLinkedAndTheSameUserForTheNewerSignIn() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                    AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
            AccessToken token = new AccessToken("fb-token-9", "0", "fb-9", null, null, null, null, null, null, null);
            activity.facebookCallback.onSuccess(new LoginResult(token, new HashSet<>(), new HashSet<>()));
            TestBackend.awaitTrue(activity::isFinishing);
            // The user id is kept so the later token sign-in can be compared with it.
            long uid = activity.dataManager.getCurrentUser().getUserId();

            AccountInfoShowActivity account = Robolectric.buildActivity(AccountInfoShowActivity.class).setup().get();
            // Waiting for the account-info answer and then idling lets it reach the bind-status
            // view before the text is read.
            backend.await(AccountInfoGetResult.class);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.string_linked),
                    ((TextView) account.findViewById(R.id.id_bind_status_fb_tv)).getText().toString());

            // The newer sign-in path uses the same Facebook token, and the backend must answer
            // with the same user id.
            TokenApi.signInWithToken("newer", "fb-token-9");
            assertEquals(uid, backend.await(SignFacebookResult.class).getUser().getUid());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void instagramSignsInWithTheCodeItsPageGivesBack() throws Exception {
        TestBackend backend = new TestBackend();
        try {
            AuthActivity activity = Robolectric.buildActivity(AuthActivity.class,
                    AuthActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
            activity.mInstagramLoginButton.performClick();
            // Instagram opens WebAuthActivity for a result, which is built here from the intent
            // the auth screen started.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            WebAuthActivity page = Robolectric.buildActivity(WebAuthActivity.class, started.intent).setup().get();
            String back = browse(shadowOf(page.mAuthWebView).getLastLoadedUrl());
            // The redirect address is caught by shouldOverrideUrlLoading, which returns true and
            // finishes the page with a result.
            assertTrue(page.mAuthWebView.getWebViewClient().shouldOverrideUrlLoading(page.mAuthWebView, back));
            assertTrue(page.isFinishing());
            // The page's result code and data are passed back to the auth screen as its activity
            // result.
            shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            // The account is everything after "code=" (five characters), e.g. "...?code=abc" gives
            // "abc", checked under service 6.
            assertSignedInToMain(backend, activity, 6, back.substring(back.indexOf("code=") + 5));
        } finally {
            backend.stop();
        }
    }

    /** Shows the other ways, taps the button and opens the sign-in screen it starts. */
    private static <T extends Activity> T tapForSignIn(AuthActivity activity, View button, Class<T> screen) {
        // The more-options click runs only while the panel is hidden, so a second call leaves an
        // open panel open.
        if (activity.mMoreLoginWrapper.getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.button_more_option).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A visible progress bar shows the tap started a sign-in wait.
        assertEquals(View.VISIBLE, activity.mProgressBar.getVisibility());
        // The sign-in screen is built from the intent the auth screen started and set up through
        // resume.
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** What a browser does with the stand-in's sign-in page: the address that the page sends it on to. */
    private static String browse(String url) throws Exception {
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // page body.
        try (Scanner in = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
            String page = in.next();
            return page.substring(page.indexOf("url=") + 4, page.indexOf('"', page.indexOf("url=")));
        }
    }

    /** The backend holds a user of the service's account, and the main screen opens. */
    private static void assertSignedInToMain(TestBackend backend, AuthActivity activity, int service, String account) throws Exception {
        TestBackend.awaitTrue(activity::isFinishing);
        boolean found = false;
        for (BackendState.User user : backend.backend.state.users.values()) {
            // bound maps a service number to the account id, and |= keeps found true once any user
            // matches.
            found |= account.equals(user.bound.get(service));
        }
        assertTrue(found);
        // The main screen must be the next activity the auth screen started after finishing.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
