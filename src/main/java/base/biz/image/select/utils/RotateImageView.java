/*
 * Extends the zoomable photo view with quarter-turn clockwise rotation applied to the attacher's
 * draw matrix, while counting the angle so callers can read it.
 */
package base.biz.image.select.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import base.common.utils.ObjectUtils;

import widget.photodraweeview.PhotoDraweeView;

public class RotateImageView extends PhotoDraweeView {

    /**
     * Holds the current angle in degrees, always one of 0, 90, 180 or 270.
     */
    private int rotation = 0;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void rotateClockwise() {
        if (null != attacher) {
            Matrix mDrawMatrix = attacher.getDrawMatrix();
            rotation += 90;
            // Wraps 270 + 90 back to 0; the matrix itself still turns by 90.
            if (rotation >= 360) {
                rotation = 0;
            }

            // 绕视图中心顺时针旋转90度
            mDrawMatrix.postRotate(90, getWidth() / 2, getHeight() / 2);
            invalidate();
        }
    }

    public void resetRotation() {
        rotation = 0;
        if (!ObjectUtils.isNull(attacher)) {
            if (attacher.getDrawMatrix() != null)
                attacher.getDrawMatrix().reset();
        }
    }

    public int getRotate() {
        return rotation;
    }
}
