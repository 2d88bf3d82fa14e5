/*
 * Stops a flow when the current user is not VIP and still has a default avatar, and sends them to
 * avatar editing instead. Both methods return true when the caller may continue. They differ only
 * in which navigation call they make.
 */
package app.user.check;

import base.widget.activity.BaseActivity;

import core.common.config.AppBrand;

import feed.action.NavigationHelper;

/**
 * <pre>
 *  账号头像检测
 * </pre>
 */
public class LoginGuard {

    /**
     * <pre>
     *      登陆检测
     *          VIP,头像
     * </pre>
     * 账号完善，检测头像不符合提示一次
     *
     * @return true 通过检测流程，false 进入完善信息跳转，不再继续
     */
    public static boolean checkAvatarAndPrompt(BaseActivity activity) {
        // The test environment skips the check entirely, so no navigation happens there.
        if (AppBrand.RuntimeConfig.isTestEnv()) {
            return true;
        }
        //vip用户 或者头像正常的不拦截
        if (!VipUtils.isCurrentUserVip() && UserGenderUtils.hasDefaultAvatar()) {
            //用户头像不合规，进行跳转
            NavigationHelper.openAvatarEdit(activity);
            return false;
        }
        return true;
    }

    /**
     * @return true 通过检测流程，false 进入完善信息跳转，不再继续
     */
    public static boolean checkAvatarAndPromptFlag(BaseActivity activity) {
        if (AppBrand.RuntimeConfig.isTestEnv()) {
            return true;
        }
        //vip用户 或者头像正常的不拦截
        if (!VipUtils.isCurrentUserVip() && UserGenderUtils.hasDefaultAvatar()) {
            //用户头像不合规，进行跳转
            NavigationHelper.openAvatarEditAndPrompt(activity);
            return false;
        }
        return true;
    }
}
