/*
 * Maps a gender to a fixed default user id, with different ids for the test and production
 * environments, and recognizes a set of such special ids. hasDefaultAvatar checks the current
 * user's avatar value against that set to tell whether the avatar is still a default.
 */
package app.user.check;

import base.sys.utils.ValueUtils;

import core.common.config.AppBrand;

import com.lanvalix.data.user.model.Gendar;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.core.user.store.CurrentUserProvider;

/**
 * <pre>
 *  账号性别处理工具
 * </pre>
 */
public class UserGenderUtils {

    /**
     * Male gives 4000000000 in test and 2000000000 otherwise. Female gives 3000000000 in test and
     * 1000000000 otherwise. A null gender, or any other gender, returns null.
     */
    public static String getGenderDefaultUid(Gendar gender) {
        String uid = null;
        if (ValueUtils.allNotNull(gender)) {
            if (Gendar.Male == gender) {
                if (AppBrand.RuntimeConfig.isTestEnv()) {
                    uid = "4000000000";
                } else {
                    //默认用户正式环境
                    uid = "2000000000";
                }
            } else if (Gendar.Female == gender) {
                if (AppBrand.RuntimeConfig.isTestEnv()) {
                    uid = "3000000000";
                } else {
                    //默认用户正式环境
                    uid = "1000000000";
                }
            }
        }
        return uid;
    }

    /**
     * The set covers every id getGenderDefaultUid can return, plus three more. Empty or null input
     * is never special.
     */
    public static boolean isSpecialUid(String uid) {
        if (ValueUtils.isEmpty(uid)) {
            return false;
        }
        return "2000000000".equals(uid)
                || "1000000000".equals(uid)
                || "3000000000".equals(uid)
                || "4000000000".equals(uid)
                || "5000000000".equals(uid)
                || "6000000000".equals(uid)
                || "592591707916574728".equals(uid);
    }

    /**
     * 判断头像是否是默认头像
     *
     * @return true 默认头像
     */
    public static boolean hasDefaultAvatar() {
        UserInfo profile = CurrentUserProvider.getCurrentUser();
        if (!ValueUtils.isNull(profile)) {
            // The avatar string, not the account uid, is what gets matched against the special
            // ids.
            String uid = profile.getAvatar();
            return isSpecialUid(uid);
        }
        return false;
    }
}
