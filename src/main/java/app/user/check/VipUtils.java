/*
 * Decides VIP status from the hundreds digit of a VIP level, either for a given level or for the
 * current user.
 */
package app.user.check;

import base.sys.utils.ValueUtils;

import core.common.config.AppBrand;

import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.core.user.store.CurrentUserProvider;

/**
 * <pre>
 *  vip工具
 * </pre>
 */
public class VipUtils {

    public static int getVipGroup(int vipLevel) {
        // Takes the hundreds digit, for example 1234 / 100 = 12 and 12 % 10 = 2.
        return vipLevel / 100 % 10;
    }

    public static boolean isCurrentUserVip() {
        UserInfo profile = CurrentUserProvider.getCurrentUser();
        if (!ValueUtils.isNull(profile)) {
            int vipLevel = profile.getVipLevel();
            return isVipLevel(vipLevel);
        }
        return false;
    }

    public static boolean isVipLevel(int vipLevel) {
        // In the test environment nobody counts as VIP, whatever the level.
        if (AppBrand.RuntimeConfig.isTestEnv()) {
            return false;
        }
        int group = getVipGroup(vipLevel);
        return group >= 2 && group <= 9;
    }

}
