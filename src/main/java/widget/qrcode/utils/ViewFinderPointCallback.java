package widget.qrcode.utils;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Shows the points the decoder finds on the viewfinder while it scans.
 */
public final class ViewFinderPointCallback implements ResultPointCallback {

    private final QRViewFinderView viewFinderView;

    public ViewFinderPointCallback(QRViewFinderView viewFinderView) {
        this.viewFinderView = viewFinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        if (viewFinderView != null) {
            viewFinderView.addResultPoint(point);
        }
    }
}
