package guard.action;

import base.common.utils.ResourceUtils;

import com.lanvalix.account.state.cache.PayStateUtils;
import com.lanvalix.data.user.model.UserStatus;
import com.lanvalix.md.dialog.ToastUtils;

import app.res.StringRes;

/** Whether the signed-in account may act on others (follow...): a limited or banned one may not. */
public class ActionChecker {

    /** True, with the reason shown, when the account is limited or banned. */
    public static boolean isBlocked() {
        if (UserStatus.valueOf(PayStateUtils.getUserStatus()) == UserStatus.NORMAL) {
            return false;
        }
        ToastUtils.showTextToast(ResourceUtils.formatString(StringRes.string_ban_account_tip,
                ResourceUtils.getString(StringRes.app_contact_email)));
        return true;
    }
}
