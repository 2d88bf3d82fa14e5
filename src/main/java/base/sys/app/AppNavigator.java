package base.sys.app;

import android.app.Activity;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.pref.basic.UserPref;
import com.zalmerio.android.ui.main.MainActivity;

/** Where the app goes after a sign-in. */
public class AppNavigator {

    /**
     * Records the signed-in user: the next requests and screens speak for them. isLogin tells a
     * sign-in of an existing account from a new one. Its uid joins the session's secret (kept from
     * the sign-in's reply) in UserPref, which tells the next starts that someone is signed in.
     */
    public static void onLoginSuccess(Activity activity, boolean isLogin, UserInfo user) {
        CurrentUserProvider.save(user);
        UserPref.setUID(user.getUid());
    }

    /** Opens the main screen. */
    public static void startMain(Activity activity) {
        activity.startActivity(MainActivity.createIntent(activity));
    }

    public static void toMainPage(Activity activity) {
        startMain(activity);
    }

    /** The splash's way on: the main screen, in place of the splash. */
    public static void navigateToMain(Activity activity) {
        startMain(activity);
        activity.finish();
    }

    /** Readies what the main screen shows first: the signed-in user's profile. */
    public static void initMainPage(Activity activity) {
        CurrentUserProvider.getCurrentUser();
    }
}
