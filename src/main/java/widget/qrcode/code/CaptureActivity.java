package widget.qrcode.code;

import android.os.Handler;

import com.google.zxing.Result;

import widget.qrcode.utils.QRViewFinderView;

/**
 * The scanning screen as the decoder sees it: where results go and what shows the scan.
 */
public interface CaptureActivity {

    /** The handler decode results are sent to, or null while the camera is not set up. */
    Handler getHandler();

    QRViewFinderView getViewfinderView();

    /** A new preview frame was asked for. */
    void drawViewfinder();

    void handleDecode(Result rawResult);
}
