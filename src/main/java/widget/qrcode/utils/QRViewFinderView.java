/*
 * Draws the four green L-shaped corner marks of the QR viewfinder. The marks sit inside the view's
 * area minus a 96 dp strip at the bottom, which matches the bottom bar height used by
 * QRSurfaceInfo. Result points are collected through addResultPoint but onDraw does not draw them.
 */
package widget.qrcode.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import base.common.utils.ResourceUtils;

import com.google.zxing.ResultPoint;

import core.common.log.Logger;

import res.values.ColorRes;

import java.util.Collection;
import java.util.HashSet;

public final class QRViewFinderView extends View {

    private int cornerInset = ResourceUtils.dpToPx(8.0F);
    private int cornerLength = ResourceUtils.dpToPx(16.0F);
    private int cornerThickness = ResourceUtils.dpToPx(5.0F);

    private Paint paint;
    private Collection<ResultPoint> resultPoints;

    public QRViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        ResourceUtils.getColor(ColorRes.possible_result_points);
        // A set, so adding the same point twice keeps only one copy.
        resultPoints = new HashSet<>(5);
    }

    public void addResultPoint(ResultPoint point) {
        resultPoints.add(point);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            int width = getWidth();
            // The bottom corners are placed above the 96 dp strip, not at the view's real bottom
            // edge.
            int height = getHeight() - ResourceUtils.dpToPx(96.0F);
            paint.setColor(ResourceUtils.getColor(ColorRes.color1FD5AD));
            // Each corner is two rectangles, one horizontal bar and one vertical bar, that share
            // the outer corner. At density 2, the inset is 16, the length 32 and the thickness 10,
            // so the top-left bars span (16,16)-(48,26) and (16,16)-(26,48).
            canvas.drawRect(cornerInset, cornerInset, cornerInset + cornerLength, cornerInset + cornerThickness, paint);
            canvas.drawRect(cornerInset, cornerInset, cornerInset + cornerThickness, cornerInset + cornerLength, paint);
            canvas.drawRect(width - cornerInset - cornerLength, cornerInset, width - cornerInset, cornerInset + cornerThickness, paint);
            canvas.drawRect(width - cornerInset - cornerThickness, cornerInset, width - cornerInset, cornerInset + cornerLength, paint);
            canvas.drawRect(cornerInset, height - cornerInset - cornerThickness, cornerInset + cornerLength, height - cornerInset, paint);
            canvas.drawRect(cornerInset, height - cornerInset - cornerLength, cornerInset + cornerThickness, height - cornerInset, paint);
            canvas.drawRect(width - cornerInset - cornerLength, height - cornerInset - cornerThickness, width - cornerInset, height - cornerInset, paint);
            canvas.drawRect(width - cornerInset - cornerThickness, height - cornerInset - cornerLength, width - cornerInset, height - cornerInset, paint);
        } catch (Throwable e) {
            Logger.e(e);
        }
    }
}
