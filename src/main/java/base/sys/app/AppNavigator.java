package base.sys.app;

import android.app.Activity;

import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.zalmerio.android.data.local.AccountDataManager;
import com.zalmerio.android.data.model.user.UserModel;
import com.zalmerio.android.ui.main.MainActivity;

/** Where the app goes after a sign-in. */
public class AppNavigator {

    /**
     * Records the signed-in user: the next requests and screens speak for them. isLogin tells a
     * sign-in of an existing account from a new one. The old screens' store keeps the same user
     * (AccountDataManager.saveUser, which also puts its uid beside the session's secret in UserPref).
     */
    public static void onLoginSuccess(Activity activity, boolean isLogin, UserInfo user) {
        CurrentUserProvider.save(user);
        UserModel model = new UserModel();
        model.setUserId((int) user.getUid());
        model.setNickname(user.getDisplayName());
        model.setAvatarUrl(user.getAvatar());
        model.setGender(user.getGendar() == Gendar.Male ? UserModel.GENDER_MALE
                : user.getGendar() == Gendar.Female ? UserModel.GENDER_FEMALE : UserModel.GENDER_UNKNOWN);
        new AccountDataManager(activity).saveUser(model);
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
