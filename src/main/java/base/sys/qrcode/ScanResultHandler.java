package base.sys.qrcode;

import android.app.Activity;
import android.content.Intent;

/** What a scanned QR code opens: the sign-in confirmation for its content. */
public class ScanResultHandler {

    public static void open(Activity activity, String content) {
        activity.startActivity(new Intent(activity, QRLoginActivity.class).putExtra("content", content));
    }
}
