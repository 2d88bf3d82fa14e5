package base.sys.share.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import base.sys.app.AppInfoUtils;
import core.common.log.AppLog;

/**
 * What WeChat hands the app outside a sign-in: a message of the app that was tapped in WeChat
 * opens the app at the link that the message carries.
 */
public class ShareIntentHandler {

    public static void handleExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        try {
            ShowMessageFromWX.Req req = new ShowMessageFromWX.Req(extras);
            if (req.message == null || TextUtils.isEmpty(req.message.messageExt)) {
                return;
            }
            Context context = AppInfoUtils.getAppContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                context.startActivity(intent.setData(Uri.parse(req.message.messageExt)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Throwable e) {
            AppLog.error(e);
        }
    }
}
