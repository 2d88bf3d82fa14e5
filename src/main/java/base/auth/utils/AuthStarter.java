package base.auth.utils;

import android.app.Activity;
import android.content.Intent;

import base.auth.bind.BindSocialActivity;
import base.auth.library.FacebookAuthActivity;
import base.auth.library.GoogleAuthActivity;
import base.auth.library.LineAuthActivity;
import base.auth.library.TwitterWebAuthActivity;
import base.auth.library.mobile.PhoneAuthTag;
import base.auth.model.LoginType;

import com.lanvalix.md.dialog.ToastUtils;
import com.zalmerio.android.wxapi.WXEntryActivity;

import core.app.config.AppConfig;
import resource.base.StringRes;

/**
 * Starts a sign-in: a social SDK's sign-in screen, which answers with an AuthResult or
 * AuthTokenResult carrying the tag, the binding of a social account, or the phone binding.
 */
public class AuthStarter {

    /** The SDK sign-in screen of the login type; a type without one here is told as failed. */
    public static void startAuth(Activity activity, String tag, LoginType loginType) {
        Class<? extends Activity> target = null;
        if (LoginType.Facebook == loginType) {
            target = FacebookAuthActivity.class;
        } else if (LoginType.Google == loginType) {
            target = GoogleAuthActivity.class;
        } else if (LoginType.Twitter == loginType) {
            target = TwitterWebAuthActivity.class;
        } else if (LoginType.Wechat == loginType) {
            target = WXEntryActivity.class;
        } else if (LoginType.LINE == loginType) {
            target = LineAuthActivity.class;
        }
        if (target == null) {
            ToastUtils.showRes(StringRes.string_failed);
            return;
        }
        activity.startActivity(new Intent(activity, target).putExtra("tag", tag));
    }

    /** Signs in with the social account and binds it to the signed-in user (BindSocialActivity). */
    public static void startSocialLogin(Activity activity, LoginType loginType) {
        activity.startActivity(new Intent(activity, BindSocialActivity.class).putExtra("type", loginType.value()));
    }

    /** The phone flow that binds a number to the signed-in user. */
    public static void startPhoneBind(Activity activity) {
        AppConfig.navigatePhoneAuth(activity, PhoneAuthTag.PHONE_AUTH_BIND);
    }
}
