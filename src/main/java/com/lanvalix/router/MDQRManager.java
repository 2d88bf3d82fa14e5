package com.lanvalix.router;

import android.app.Activity;

/**
 * The user's own QR code page. The tree holds the scanner (QRCaptureActivity) but no page that
 * shows the user's code, so nothing opens.
 */
public class MDQRManager {

    public static void openPersonPage(Activity activity) {
    }
}
