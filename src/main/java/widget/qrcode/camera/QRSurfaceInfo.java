/*
 * Holds the pixel geometry of the QR scan surface. generate fills in the vertical values from
 * fixed dp sizes, the status bar height and the screen height. The horizontal fields stay 0 until
 * updateSurfaceHeight is called with the width actually chosen for the surface.
 */
package widget.qrcode.camera;

import android.content.Context;

import base.common.utils.DimenUtils;
import base.common.utils.ResourceUtils;

import java.io.Serializable;

public class QRSurfaceInfo implements Serializable {
    public int outerLeftMargin;
    public int surfaceLeftParentMargin;
    public int surfaceLeftMargin;
    public int surfaceTopMargin;
    public int surfaceWidth;
    public int surfaceHeight;
    public int scanFlagViewHeight;

    private QRSurfaceInfo(Context context) {
        int bottombarheight = ResourceUtils.dpToPx(96.0F);
        int padding = ResourceUtils.dpToPx(16.0F);
        // Example at density 1 with a 24 px status bar: 40 + 24 + 16 = 80 px.
        int toppadding = ResourceUtils.dpToPx(40.0F) + DimenUtils.getStatusBarHeight(context) + padding;
        int bottompadding = ResourceUtils.dpToPx(96.0F);
        outerLeftMargin = ResourceUtils.dpToPx(32.0F);
        surfaceTopMargin = toppadding;
        // With an 800 px screen this gives 800 - 80 - 96 = 624 px, and scanFlagViewHeight is then
        // 624 - 96 = 528 px.
        surfaceHeight = DimenUtils.getScreenHeight(context) - toppadding - bottompadding;
        scanFlagViewHeight = surfaceHeight - bottombarheight;
    }

    public static QRSurfaceInfo generate(Context context) {
        return new QRSurfaceInfo(context);
    }

    @Override
    public String toString() {
        return "QRSurfaceInfo{" +
                ", outerLeftMargin=" + outerLeftMargin +
                ", surfaceLeftParentMargin=" + surfaceLeftParentMargin +
                ", surfaceLeftMargin=" + surfaceLeftMargin +
                ", surfaceTopMargin=" + surfaceTopMargin +
                ", surfaceWidth=" + surfaceWidth +
                ", surfaceHeight=" + surfaceHeight +
                ", scanFlagViewHeight=" + scanFlagViewHeight +
                '}';
    }

    /**
     * Despite its name, this sets only the horizontal values, centring the surface on the screen.
     * Example at density 1: screen 720, width 600 gives a left margin of 60 and a parent margin of
     * 60 - 32 = 28.
     */
    public void updateSurfaceHeight(Context context, int surfaceWidth) {
        this.surfaceLeftMargin = (DimenUtils.getScreenWidth(context) - surfaceWidth) / 2;
        this.surfaceWidth = surfaceWidth;
        this.surfaceLeftParentMargin = surfaceLeftMargin - outerLeftMargin;
    }
}
