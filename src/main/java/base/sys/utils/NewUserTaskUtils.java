package base.sys.utils;

import base.auth.model.LoginType;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.model.pref.basic.DeviceInfoPref;

/**
 * The new users' tasks.
 */
public class NewUserTaskUtils {

    private static final long THREE_DAYS = 3 * 24 * 60 * 60 * 1000L;

    /**
     * True for a user who signed in by phone and whose account is less than three days old.
     */
    public static boolean isNewRegPhoneUserThreeDays() {
        UserInfo user = CurrentUserProvider.getUserInfo();
        return user != null && LoginType.valueOf(DeviceInfoPref.getLoginType()) == LoginType.MOBILE
                && System.currentTimeMillis() - user.getCreateTime() < THREE_DAYS;
    }
}
