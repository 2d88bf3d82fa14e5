/*
 * Shows the signed-in user's name, avatar and id, and serves as the hub for linking Facebook,
 * Google, phone and email, for login protection, logout and account deletion. onViewBindingCreated
 * fills the header and wires every row to onClick. It then draws the current link state through
 * updateBindStatus and asks the server for account info. Each AccountBindUpdate event redraws the
 * link state from AccountBindManager. onClick branches on the tapped row's id: a linked account
 * opens its detail screen, and an unlinked one starts its linking flow.
 */
package base.biz.account.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.auth.bind.AccountBindManager;
import base.auth.bind.AccountBindUpdate;
import base.auth.model.LoginType;
import base.auth.utils.AuthStarter;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.image.loader.options.ImageSourceType;
import base.okhttp.api.secure.biz.account.ApiBizAccountInfoKt;
import base.sys.app.AppPackageUtils;
import base.sys.utils.DeleteAccountChecker;
import base.widget.activity.BaseMixToolbarVBActivity;

import com.lanvalix.launcher.ActivityLauncher;
import com.lanvalix.data.user.account.FamilyStore;
import com.lanvalix.core.user.store.CurrentUserProvider;
import com.lanvalix.data.user.model.UserInfo;
import com.lanvalix.md.dialog.ToastUtils;
import com.lanvalix.md.user.avatar.UserAvatarLoader;

import lib.image.loader.ImageLoader;
import core.app.config.AppConfig;

import event.bus.annotation.EventSubscribe;

import app.res.IdRes;
import app.res.StringRes;

import lib.basement.databinding.ActivityAccountInfoShowBinding;

import widget.ui.view.utils.TextViewUtils;
import widget.ui.view.utils.ViewUtil;
import widget.ui.view.utils.ViewVisibleUtils;

/**
 * <pre>
 * 账号信息显示&nbsp;账号绑定总入口
 * </pre>
 */
public class AccountInfoShowActivity extends BaseMixToolbarVBActivity<ActivityAccountInfoShowBinding> implements View.OnClickListener {

    /**
     * Reads all four link states from AccountBindManager and repaints icons, labels and row
     * visibility from them. Every view is set outright rather than toggled, so the method can run
     * any number of times. It returns early when the binding is gone, so an update arriving with
     * no views is ignored.
     */
    private void updateBindStatus() {
        if (getBinding() == null) {
            return;
        }
        final boolean facebookBinSuccess = AccountBindManager.isBound(LoginType.Facebook);
        final boolean gpBinSuccess = AccountBindManager.isBound(LoginType.Google);
        final boolean phoneBindSuccess = AccountBindManager.isBound(LoginType.MOBILE);
        final boolean emailBindSuccess = AccountBindManager.isBound(LoginType.EMAIL);

        // Each provider gets the same pair of settings: the icon status follows the boolean, and
        // the label picks the linked string when true and the not-verified string when false.
        getBinding().idBindFbIv.setImageStatus(facebookBinSuccess);
        TextViewUtils.setText(getBinding().idBindStatusFbTv, facebookBinSuccess ? StringRes.string_linked : StringRes.string_not_verified);

        getBinding().idBindGpIv.setImageStatus(gpBinSuccess);
        TextViewUtils.setText(getBinding().idBindStatusGpTv, gpBinSuccess ? StringRes.string_linked : StringRes.string_not_verified);

        getBinding().idBindPhoneIv.setImageStatus(phoneBindSuccess);
        TextViewUtils.setText(getBinding().idBindStatusPhoneTv, phoneBindSuccess ? StringRes.string_linked : StringRes.string_not_verified);

        // 邮箱，绑定过则显示
        ViewVisibleUtils.setVisibleGone(emailBindSuccess ,getBinding().idEmailBindLl, getBinding().idWithEmailDivider);

        // 登录保护,仅在手机绑定并且可以解绑的情况下，才可看
        boolean show = phoneBindSuccess && AccountBindManager.canUnbind(LoginType.MOBILE);
        // The row and its divider are shown or hidden together. For example, if the phone is
        // linked but canUnbind returns false, both stay gone.
        ViewVisibleUtils.setVisibleGone(show, getBinding().idLoginProtectLv, getBinding().idWithLoginProtectionDivider);
        // The protection icon and label are painted even while the row is hidden, so they are
        // already correct if a later update makes the row visible.
        final boolean loginProtectOpen = AccountBindManager.isLoginProtectionOpen();
        getBinding().idLoginProtectIv.setImageStatus(loginProtectOpen);
        TextViewUtils.setText(getBinding().idLoginProtectStatusTv, loginProtectOpen ? StringRes.string_login_protection_status_open : StringRes.string_login_protection_status_close);

        // 安全等级
        if (ObjectUtils.isAllNotNull(getBinding().idSecurityLevelView)) {
            // The security level view works out its own level; it is redrawn on every status
            // update.
            getBinding().idSecurityLevelView.getRoot().setupSecurityLevel();
        }
    }

    @Override
    protected void onViewBindingCreated(@NonNull ActivityAccountInfoShowBinding binding, @Nullable Bundle savedInstanceState) {

        // A missing extra yields -1, which matches no Source, so no toast appears; only the value
        // 1 (NOT_BOUND_PHONE) shows the long toast.
        if (ObjectUtils.isNotNull(getIntent())) {
            int source = getIntent().getIntExtra("source", -1);
            if (source == Source.NOT_BOUND_PHONE.value()) {
               ToastUtils.showToast(ResourceUtils.getString(StringRes.not_bound_phone_toast),Toast.LENGTH_LONG);
            }
        }

        // All seven rows share this activity as listener and are told apart by view id in onClick,
        // so a new row must be added both here and there.
        ViewUtil.setOnClickListener(this,
                binding.idEmailBindLl,
                binding.idDeleteAccountTv,
                binding.idLoginProtectLv,
                binding.idFacebookBindLl,
                binding.idGoogleBindLl,
                binding.idPhoneBindLl,
                binding.idLogoutBtn
                );

        // kitty 包不显示注销账号
        ViewVisibleUtils.setVisibleGone(binding.idDeleteAccountTv, !AppPackageUtils.INSTANCE.isKitty() && DeleteAccountChecker.isAllowed());

        // The name and the avatar below are both taken from this one UserInfo snapshot.
        UserInfo currentUser = CurrentUserProvider.getCurrentUser();
        UserAvatarLoader.bindName(currentUser, binding.idUserNameTv);

        String displayId = ResourceUtils.getString(StringRes.string_userid, AppConfig.getUserId());
        // The text shown is the formatted user-id string, then a colon, then the user's id.
        TextViewUtils.setText(binding.idUserIdTv, displayId + ":" + FamilyStore.getAccountId());
        // Paints from the link state already held locally, so the rows are filled while the fetch
        // below is still running.
        updateBindStatus();

        ImageLoader.loadAvatar(currentUser, ImageSourceType.AVATAR_MID, binding.idUserAvatarIv);

        // 获取账号信息列表（绑定状态）
        ApiBizAccountInfoKt.fetchAccountInfos(getPageTag());
    }

    /**
     * Repaints on every AccountBindUpdate. Unlike the other pages' handlers, there is no sender
     * check, so updates started from any page refresh this one.
     */
    @EventSubscribe
    public void onAccountBindUpdateEvent(AccountBindUpdate event) {
        updateBindStatus();
    }

    @Override
    public void onClick(View v) {
        // Ids are matched in an if-else chain, and an id that matches no branch does nothing.
        int id = v.getId();
        if (id == IdRes.id_facebook_bind_ll) {
            // facebook已绑定则跳详情，反之进入绑定
            if (AccountBindManager.isBound(LoginType.Facebook)) {
                // A linked account opens AccountSocialBindActivity with the LoginType in the
                // "type" extra. That screen accepts only Facebook or Google and closes itself for
                // anything else.
                ActivityLauncher.startActivity(this, AccountSocialBindActivity.class, new ActivityLauncher.IntentSetter() {
                    @Override
                    public void setIntent(Intent intent) {
                        intent.putExtra("type", LoginType.Facebook);
                    }
                });
            } else {
                // An unlinked provider goes straight into the social login flow for that provider.
                AuthStarter.startSocialLogin(this, LoginType.Facebook);
            }
        } else if (id == IdRes.id_google_bind_ll) {
            // google已绑定则跳详情，反之进入绑定
            if (AccountBindManager.isBound(LoginType.Google)) {
                ActivityLauncher.startActivity(this, AccountSocialBindActivity.class, new ActivityLauncher.IntentSetter() {
                    @Override
                    public void setIntent(Intent intent) {
                        intent.putExtra("type", LoginType.Google);
                    }
                });
            } else {
                AuthStarter.startSocialLogin(this, LoginType.Google);
            }
        } else if (id == IdRes.id_phone_bind_ll) {
            // 手机已绑定则跳转详情，反之进入绑定步骤
            if (AccountBindManager.isBound(LoginType.MOBILE)) {
                // A linked phone opens its detail screen; otherwise the phone binding flow starts.
                ActivityLauncher.start(this, AccountBindPhoneShowActivity.class);
            } else {
                AuthStarter.startPhoneBind(this);
            }
        } else if (id == IdRes.id_email_bind_ll) {
            // 邮箱已绑定则跳转详情，反之隐藏邮箱入口
            if (AccountBindManager.isBound(LoginType.EMAIL)) {
                ActivityLauncher.start(this, AccountBindEmailShowActivity.class);
            } else {
                // The email row is only made visible when email is linked, so this branch just
                // hides the row and its divider again.
                ViewVisibleUtils.setVisibleGone(getBinding().idEmailBindLl, false);
                ViewVisibleUtils.setVisibleGone(getBinding().idWithEmailDivider, false);
            }
        } else if (id == IdRes.id_logout_btn) {
            //登出
            AppConfig.logout(this);
        } else if (id == IdRes.id_delete_account_tv) {
            // Logout and deletion are both delegated to AppConfig with this activity as context.
            AppConfig.deleteAccount(this);
        } else if (id == IdRes.id_login_protect_lv) {
            ActivityLauncher.start(this, AccountLoginProtectActivity.class);
        }
    }

    /**
     * 跳转来源
     */
    public enum Source {
        /**
         * The code 1 is the value callers put in the "source" extra that onViewBindingCreated
         * checks.
         */
        NOT_BOUND_PHONE(1);  // 未绑定手机号

        private final int code;

        Source(int code) {
            this.code = code;
        }

        /**
         * Returns the int that is compared against the "source" extra.
         */
        public int value() {
            return code;
        }
    }
}
