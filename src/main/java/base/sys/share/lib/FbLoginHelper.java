package base.sys.share.lib;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/** A Facebook sign-in for a share: its outcome goes to callback through the page's callback manager. */
public class FbLoginHelper {

    public static void logIn(Activity activity, CallbackManager manager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(manager, callback);
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }
}
