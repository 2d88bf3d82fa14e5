package com.zalmerio.android.wxapi;

import com.zalmerio.android.R;

import base.auth.library.WechatWXEntryActivity;
import base.okhttp.api.biz.service.WechatAccessTokenResult;
import base.okhttp.api.biz.service.WechatUserInfoResult;
import event.bus.annotation.EventSubscribe;

/**
 * WeChat's entry into the app (WeChat calls {@code <package>.wxapi.WXEntryActivity}): the WeChat
 * sign-in that AuthStarter starts, and WeChat's answers to it and to shares.
 */
public class WXEntryActivity extends WechatWXEntryActivity {

    @Override
    protected String getAppSecret() {
        return getString(R.string.wechat_app_secret);
    }

    @EventSubscribe
    public void onAccessTokenResult(WechatAccessTokenResult result) {
        onWeChatAccessTokenHandler(result);
    }

    @EventSubscribe
    public void onUserInfoResult(WechatUserInfoResult result) {
        onWeChatUserInfoHandler(result);
    }
}
