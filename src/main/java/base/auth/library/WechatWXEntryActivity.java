/*
 * Drives WeChat login on top of WechatAuthActivity's response handling. Launched with an authTag,
 * it checks that WeChat is installed and sends an authorization request. The returned code is
 * exchanged for an access token, and the token for user info, each through WeChatApiKt calls
 * tagged with this page's tag. onWeChatAccessTokenHandler and onWeChatUserInfoHandler take those
 * results, ignore ones tagged for other pages, and either move to the next step or call
 * authFailed. Launched without an authTag, it only forwards the intent extras to the share handler
 * and finishes.
 */
package base.auth.library;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.auth.library.wechat.WechatAccessToken;
import base.auth.model.AuthUser;
import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.auth.utils.AuthUserFactory;
import base.common.utils.ResourceUtils;
import base.common.utils.ObjectUtils;
import base.okhttp.api.biz.service.WeChatApiKt;
import base.okhttp.api.biz.service.WechatAccessTokenResult;
import base.okhttp.api.biz.service.WechatUserInfoResult;
import base.sys.app.AppConfigs;
import base.sys.share.lib.ShareIntentHandler;

import com.lanvalix.event.bus.EventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import ui.res.Strings;

@SuppressWarnings("WeakerAccess")
public abstract class WechatWXEntryActivity extends WechatAuthActivity {

    /**
     * WeChat authorized login
     */
    private void requestWechatAuth() {
        if (!api.isWXAppInstalled()) {
            // The third argument carries a localized message for the not-installed case, unlike
            // the other failures here, which pass an empty string.
            authFailed(LoginType.Wechat, "not install wechat", ResourceUtils.getString(Strings.string_wechat_no_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // This scope is what allows the user info request made later with the token.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
        AuthLog.INSTANCE.d("sendWeChatReq");
    }

    @Override
    protected void onAuthCode(String code) {
        // The last argument is the OAuth grant type for exchanging a code.
        WeChatApiKt.requestAccessToken(getPageTag(), AppConfigs.getWxAppId(), getAppSecret(), code, "authorization_code");
    }

    protected void fetchWechatUserInfo(String accessToken, String openId, String key) {
        WeChatApiKt.requestUserInfo(getPageTag(), accessToken, openId);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered under this page's tag and unregistered in onDestroy.
        EventBus.register(getPageTag());
        // With an empty auth tag, the extras go to ShareIntentHandler and no login is requested.
        if (ObjectUtils.isEmpty(authTag)) {
            ShareIntentHandler.handleExtras(getIntent().getExtras());
            finish();
            return;
        }
        requestWechatAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(getPageTag());
    }

    protected abstract String getAppSecret();

    protected void onWeChatAccessTokenHandler(WechatAccessTokenResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        // A failed request and a missing token body end in the same failure.
        if (result.getFlag()) {
            WechatAccessToken wechatAccessToken = result.getAccessToken();

            if (wechatAccessToken != null) {

                int errorCode = wechatAccessToken.getErrCode();

                // 40029: invalid code
                if (40029 != errorCode) {
                    // Any error code other than the one checked above proceeds to the user info
                    // request with the token and open id.
                    String accessToken = wechatAccessToken.getAccessToken();
                    String openId = wechatAccessToken.getOpenId();
                    String key = wechatAccessToken.toString();
                    fetchWechatUserInfo(accessToken, openId, key);

                } else {
                    authFailed(LoginType.Wechat, wechatAccessToken.getErrMsg(), "");
                }
            } else {
                authFailed(LoginType.Wechat, "get wechat accessToken failed", "");
                AuthLog.INSTANCE.d("getAccessToken error:" + "get wechat accessToken failed");
            }

        } else {
            authFailed(LoginType.Wechat, "get wechat accessToken failed", "");
            AuthLog.INSTANCE.d("getAccessToken error:" + "get wechat accessToken failed");
        }
    }


    protected void onWeChatUserInfoHandler(WechatUserInfoResult result) {
        if (!result.isSenderEqualTo(getPageTag())) {
            return;
        }
        if (result.getFlag()) {
            // 40003: invalid token or openid
            if (40003
                    != result.getWxUserInfo().getErrCode()) {
                AuthLog.INSTANCE.d("wechat getUserInfo success:" + result.getWxUserInfo().toString());
                AuthUser authUser = AuthUserFactory
                        .createWechatUser(result.getWxUserInfo().getOpenId(), result.getWxUserInfo().getNickname(), result.getWxUserInfo().getHeadImgUrl());
                // On success the page finishes right after reporting the user.
                authSucceeded(LoginType.Wechat, authUser);
                finish();
            } else {
                authFailed(LoginType.Wechat, result.getWxUserInfo().getErrMsg(), "");
            }
        } else {
            authFailed(LoginType.Wechat, "get wechat UserInfo failed", "");
            AuthLog.INSTANCE.d("wechat getUserInfo error:" + "get wechat UserInfo failed");
        }
    }
}
