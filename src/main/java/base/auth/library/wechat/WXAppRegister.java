/*
 * Broadcast receiver that, on each broadcast it receives, creates a WeChat API instance and
 * registers the app id taken from AppConfigs.
 */
package base.auth.library.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import base.sys.app.AppConfigs;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * AppId注册
 */
public class WXAppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WXAPIFactory.createWXAPI(context, null).registerApp(AppConfigs.getWxAppId());
    }
}
