/*
 * Resolves the account status and acts on it. When overriding is enabled, a nonzero override value
 * replaces the stored status. Each of the three methods repeats this resolution. One returns the
 * status, one shows a toast for limited or banned accounts and reports whether the caller should
 * stop, and one only tests for banned.
 */
package app.user.check;

import base.sys.utils.TextUtils2;
import base.sys.utils.ValueUtils;
import com.lanvalix.md.dialog.ToastUtils;

import app.resources.NobleResIds;

import com.biz.user.data.model.UserStatus;
import com.biz.user.data.service.UserAuthService;
import com.biz.user.data.service.UserStatusService;

/**
 * <pre>
 *  账号状态工具
 * </pre>
 */
public class UserStatusUtils {

    public static UserStatus getUserStatus() {
        UserStatus status = UserStatus.valueOf(UserStatusService.instance.getStatusValue());
        if (UserAuthService.isStatusOverrideEnabled()) {
            int overrideStatus = UserStatusService.instance.getOverrideStatus();
            // Zero means no override, so the stored status stays in effect even when overriding is
            // enabled.
            if (overrideStatus != 0) {
                status = UserStatus.valueOf(overrideStatus);
            }
        }
        return status;
    }

    /**
     * 处理账号限制功能等操作；
     * 只处理了限制和封禁账号的情况
     *
     * @return true 限制账号操作，false 正常账号
     */
    public static boolean handleBannedOrLimited() {
        UserStatus status = UserStatus.valueOf(UserStatusService.instance.getStatusValue());
        if (UserAuthService.isStatusOverrideEnabled()) {
            int overrideStatus = UserStatusService.instance.getOverrideStatus();
            if (overrideStatus != 0) {
                status = UserStatus.valueOf(overrideStatus);
            }
        }
        // Only LIMITED and BANNED return true, each after its own toast. Every other status,
        // including null, returns false with no message.
        if (UserStatus.LIMITED == status) {
            //限制功能时
            ToastUtils.showToast(NobleResIds.account_limited_tips);
        } else if (UserStatus.BANNED == status) {
            //功能封禁
            String forbidden = TextUtils2.getFormattedString(NobleResIds.account_banned_format, TextUtils2.getString(NobleResIds.account_banned_detail));
            ToastUtils.showTextToast(forbidden);
        } else {
            //账号正常
            return false;
        }
        return true;
    }

    public static boolean isBanned() {
        UserStatus status = UserStatus.valueOf(UserStatusService.instance.getStatusValue());
        if (UserAuthService.isStatusOverrideEnabled()) {
            int overrideStatus = UserStatusService.instance.getOverrideStatus();
            if (overrideStatus != 0) {
                status = UserStatus.valueOf(overrideStatus);
            }
        }
        // A null status counts as not banned.
        return ValueUtils.allNotNull(status)
                && status == UserStatus.BANNED;
    }
}
