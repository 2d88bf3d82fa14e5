/*
 * Receives WeChat SDK callbacks for both login and sharing. onCreate creates and registers the
 * WeChat API with the app id and hands it the launch intent; onNewIntent does the same for an
 * intent delivered to the existing instance. The SDK then calls onResp. Authorization responses go
 * to handleAuthResp, which passes the code to onAuthCode on success and otherwise calls authFailed
 * with a per-error message. Share responses go to handleShareResp, which finishes the activity.
 * onAuthCode does nothing here, and WechatWXEntryActivity overrides it.
 */
package base.auth.library;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import base.auth.model.LoginType;
import app.auth.log.AuthLog;
import base.auth.utils.BaseAuthActivity;
import base.sys.app.AppConfigs;
import base.sys.share.lib.log.ShareLogger;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@SuppressWarnings("WeakerAccess")
public class WechatAuthActivity extends BaseAuthActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and used by onNewIntent and by subclasses.
     */
    protected IWXAPI api;

    // 处理授权登录的响应结果
    private void handleAuthResp(SendAuth.Resp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                int type = resp.getType();
                // A successful response whose type is not COMMAND_SENDAUTH neither succeeds nor
                // fails here.
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    AuthLog.INSTANCE.d("handleLoginResponse wechat getAccessToken: code received");
                    // Only the one-time code arrives here; turning it into a token is left to
                    // onAuthCode.
                    onAuthCode(resp.code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                authFailed(LoginType.Wechat, "Wechat user cancel: onCancel", "");
                AuthLog.INSTANCE.d("Wechat user cancel: onCancel");
                break;

            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                authFailed(LoginType.Wechat, "Auth denied!", "");
                AuthLog.INSTANCE.d("Wechat Auth denied!");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                authFailed(LoginType.Wechat, "Operation is not support!", "");
                AuthLog.INSTANCE.d("Wechat Operation is not support!");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                authFailed(LoginType.Wechat, "Sent failed!", "");
                AuthLog.INSTANCE.d("Wechat Sent failed!");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                authFailed(LoginType.Wechat, "COMM error!", "");
                AuthLog.INSTANCE.d("Wechat COMM error!");
                break;
            // Any error code not listed above gets a generic failure.
            default:
                authFailed(LoginType.Wechat, "Unknown error!", "");
                AuthLog.INSTANCE.d("Wechat Unknown error!");
                break;
        }
    }


    // 处理分享的响应结果
    private void handleShareResp(SendMessageToWX.Resp resp) {
        ShareLogger.d("wechat handleWXShareResponse:" + resp.errCode);
        // Every outcome ends the activity; the cases differ only in their comments.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //分享失败和分享成功 都finish
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //暂时不处理
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //暂时不处理
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the default handling runs; WeChat results come through handleIntent instead.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the app's signature.
        api = WXAPIFactory.createWXAPI(this, AppConfigs.getWxAppId(), true);
        api.registerApp(AppConfigs.getWxAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AuthLog.INSTANCE.d("wechat onNewIntent");

        // setIntent keeps getIntent current before the new intent is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调该方法
    // When WeChat sends your app A call request/message, it will callback this method
    @Override
    public void onReq(BaseReq req) {
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        AuthLog.INSTANCE.d("wechat response our request");
        // Responses of any other type are ignored.
        if (resp instanceof SendAuth.Resp) {//authorize auth
            handleAuthResp((SendAuth.Resp) resp);
        } else if (resp instanceof SendMessageToWX.Resp) {//share message to theWechat friends/space
            ShareLogger.d("wechat SendMessageToWX.Resp");
            handleShareResp((SendMessageToWX.Resp) resp);
        }
    }

    /**
     * Empty here; WechatWXEntryActivity overrides it to request an access token.
     */
    protected void onAuthCode(String code) {

    }
}
