package core.common.share.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import base.sys.share.model.ShareRecommendInfo;
import base.sys.share.model.ShareSource;
import base.sys.share.model.ShareUserType;
import base.sys.utils.FileProviderUtils;

/**
 * Shares a recommendation through the apps of the device: its text and link, with its image when
 * it is a local file (of the app's cache, handed on through the app's file provider).
 */
public class ShareHelper {

    public static void share(Activity activity, ShareUserType userType, ShareRecommendInfo info, ShareSource source) {
        String text = TextUtils.isEmpty(info.shareUrl) ? info.shareContent
                : TextUtils.isEmpty(info.shareContent) ? info.shareUrl : info.shareContent + " " + info.shareUrl;
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text).setType("text/plain");
        if (!TextUtils.isEmpty(info.shareImgPath) && new File(info.shareImgPath).isFile()) {
            send.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUri(activity, info.shareImgPath)).setType("image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
