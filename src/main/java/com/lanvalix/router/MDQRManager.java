package com.lanvalix.router;

import android.app.Activity;
import android.content.Intent;

import base.sys.qrcode.QRCaptureActivity;

/**
 * The me page's QR row: it opens the QR scanner (QRCaptureActivity), whose scanned sign-in code
 * goes on to QRLoginActivity.
 */
public class MDQRManager {

    public static void openPersonPage(Activity activity) {
        activity.startActivity(new Intent(activity, QRCaptureActivity.class));
    }
}
