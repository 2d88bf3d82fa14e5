/*
 * Builds one Facebook link share and starts ShareMidFBActivity twice from the same intent: once
 * with no current AccessToken and once with one. Each time it reads the start that Robolectric's
 * shadow recorded. Both starts go to FacebookActivity, and the second is told apart by its action.
 * The SDK is prepared first, with the app context, the INTERNET permission and an application id
 * set before sdkInitialize.
 */
package base.sys.share.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.sys.app.AppInfoUtils;
import base.sys.share.model.ShareMediaType;
import base.sys.share.model.ShareModel;
import base.sys.share.model.SharePlatform;
import base.sys.share.model.ShareSource;

/**
 * There are no fields, so all setup and cleanup happen inside the one test.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMidFBActivityTest {

    /** A link share with a signed-in Facebook user opens Facebook's share dialog; without one, its sign-in first. */
    @Test
    public void linkShareOpensTheShareDialogOnceSignedIn() {
        AppInfoUtils.init(RuntimeEnvironment.getApplication());
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Id "1" matches the application id passed to the AccessToken below.
        FacebookSdk.setApplicationId("1");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        // A LINK share from LIVE_SHARE_END to FACEBOOK with a URL, sent as the "share" extra that
        // the activity reads.
        ShareModel model = new ShareModel.Builder(ShareSource.LIVE_SHARE_END, ShareMediaType.LINK, SharePlatform.FACEBOOK)
                .setUrl("https://example.org/live/7").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareMidFBActivity.class).putExtra("share", model);

        // A null token takes the no-user path, whatever an earlier test in this process left
        // behind.
        AccessToken.setCurrentAccessToken(null);
        ShareMidFBActivity signIn = Robolectric.buildActivity(ShareMidFBActivity.class, intent).setup().get();
        // getNextStartedActivity pops the first recorded start, which here is the sign-in.
        Intent login = shadowOf(signIn).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());

        // Token, application id "1" and user id "fb-42"; every other field is left null.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "1", "fb-42", null, null, null, null, null, null, null));
        try {
            // A new activity from the same intent, with its own shadow and start queue, so nothing
            // from the sign-in run remains.
            ShareMidFBActivity share = Robolectric.buildActivity(ShareMidFBActivity.class, intent).setup().get();
            Intent dialog = shadowOf(share).getNextStartedActivity();
            assertEquals(FacebookActivity.class.getName(), dialog.getComponent().getClassName());
            // the share's web dialog, not a second sign-in
            assertEquals("FacebookDialogFragment", dialog.getAction());
        } finally {
            // the SDK keeps the token for the whole test process
            AccessToken.setCurrentAccessToken(null);
        }
    }
}
