/*
 * Every change to the picture goes through one Matrix that is reapplied with setImageMatrix.
 * setImageBitmap and onSizeChanged both call fit, which needs a bitmap and a non-zero size; it
 * sets the covering scale, centres the picture and sets ready. Until then touches fall to the
 * default handling. Afterwards a pinch is routed to the ScaleGestureDetector and a one-finger drag
 * to a translation. After each of these changes, keepWindowFilled shifts the matrix back so that
 * no edge of the picture lies inside the window.
 */
package base.biz.image.select.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture under a ChatBGCoverView: dragged and pinched by the user, it always fills the
 * cover's window (the whole view for a chat background, or the feed's centred band of
 * ChatBGCoverView's width to height, 0.5667), so that the window's crop has no empty part.
 */
public class ChatCropView extends AppCompatImageView {
    /**
     * Read only in feed mode: the window's height is the width times this, capped at the view
     * height.
     */
    private static final float FEED_RATIO = 0.5667F;
    /**
     * The largest zoom a pinch allows, as a multiple of minScale.
     */
    private static final float MAX_ZOOM = 4F;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private Bitmap bitmap;
    private boolean feedRect;
    /**
     * Cleared by setImageBitmap and set by fit, so touches move nothing until a fit has succeeded.
     */
    private boolean ready;
    /**
     * The covering scale from the last fit, used as the lower bound for pinching.
     */
    private float minScale;
    /**
     * The previous pointer position; a drag moves the picture by the difference from it.
     */
    private float lastX;
    private float lastY;

    public ChatCropView(Context context) {
        this(context, null);
    }

    public ChatCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX is needed for setImageMatrix to take effect; the other scale types lay the
        // picture out themselves.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                // Clamps the target scale to minScale through minScale times MAX_ZOOM, then
                // divides by the current scale for the relative factor postScale wants; at
                // minScale 0.5, current 1.8 and a gesture of 1.25, the target 2.25 is capped to
                // 2.0, so the factor is about 1.11.
                float factor = Math.max(minScale, Math.min(scale * detector.getScaleFactor(), minScale * MAX_ZOOM)) / scale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Scaling about the focus point can pull an edge inside the window, so the picture
                // is shifted back.
                keepWindowFilled();
                return true;
            }
        });
    }

    /** Crops to the feed's band instead of the whole view (before the picture is laid out). */
    public void setIsFeedRect() {
        feedRect = true;
    }

    /** True once a picture fills the window. */
    public boolean isCropReady() {
        return ready;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // When the view has no size yet, fit returns early and onSizeChanged fits the picture
        // later.
        ready = false;
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** The window that the picture has to fill, in the view's coordinates. */
    private RectF window() {
        // A 1080x1920 view in feed mode gets min(1920, 1080 x 0.5667 ≈ 612), a 612-pixel band,
        // with top (1920 − 612) / 2 = 654.
        float height = feedRect ? Math.min(getHeight(), getWidth() * FEED_RATIO) : getHeight();
        float top = (getHeight() - height) / 2;
        return new RectF(0, top, getWidth(), top + height);
    }

    private void fit() {
        if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        RectF window = window();
        // The larger ratio makes both sides cover the window; a 2000x1000 bitmap in a 1080x612
        // window gets max(0.54, 0.612) = 0.612, so it is shown at 1224x612.
        minScale = Math.max(window.width() / bitmap.getWidth(), window.height() / bitmap.getHeight());
        imageMatrix.setScale(minScale, minScale);
        // Centring on the whole view also centres on the window, because the window is centred in
        // the view on both axes.
        imageMatrix.postTranslate((getWidth() - bitmap.getWidth() * minScale) / 2, (getHeight() - bitmap.getHeight() * minScale) / 2);
        setImageMatrix(imageMatrix);
        ready = true;
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // Reads only the X scale, which is enough because every scale here uses the same factor on
        // both axes and nothing rotates.
        return values[Matrix.MSCALE_X];
    }

    private void keepWindowFilled() {
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        RectF window = window();
        // On each axis, an edge inside the window is pulled out to the window's edge. Only one
        // side is tested, because the scale is never below minScale, so the picture is at least as
        // large as the window.
        float dx = image.left > window.left ? window.left - image.left : image.right < window.right ? window.right - image.right : 0;
        float dy = image.top > window.top ? window.top - image.top : image.bottom < window.bottom ? window.bottom - image.bottom : 0;
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return super.onTouchEvent(event);
        }
        // Every event goes to the detector first, so it sees each pointer change of a pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning only with one finger and no pinch running, so a pinch does not also
                // drag.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepWindowFilled();
                }
                // Updated even when not panning, so the next drag measures from here instead of
                // jumping.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, the one left at index 0 or 1 becomes the reference, so a
                // following one-finger drag starts from where it rests.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            }
            default:
                break;
        }
        // Consumes every event so that the later moves of the gesture keep arriving.
        return true;
    }
}
