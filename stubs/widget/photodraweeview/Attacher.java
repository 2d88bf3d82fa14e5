// Stand-in for the PhotoDraweeView library's gesture handler (no registry serves it): it keeps the
// matrix its view is drawn through, scales it by pinches (between MIN_SCALE and MAX_SCALE) and
// double taps, and pans it by drags while zoomed, keeping the image over the view.
package widget.photodraweeview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

public class Attacher {
    public static final float MIN_SCALE = 1f;
    public static final float MID_SCALE = 1.75f;
    public static final float MAX_SCALE = 3f;

    private final PhotoDraweeView view;
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final float[] values = new float[9];

    Attacher(PhotoDraweeView view) {
        this.view = view;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                setScale(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return true;
                }
                boolean moved = translate(-distanceX, -distanceY);
                // A drag that can't move the image further goes to the parent (a pager's swipe).
                ViewParent parent = Attacher.this.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(moved);
                }
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
    }

    public Matrix getDrawMatrix() {
        return drawMatrix;
    }

    PhotoDraweeView getView() {
        return view;
    }

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultOnDoubleTapListener(this));
    }

    /** The zoom now: 1 shows the image whole. */
    public float getScale() {
        drawMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale about the view's point (focusX, focusY). */
    public void setScale(float scale, float focusX, float focusY) {
        float current = getScale();
        if (current <= 0f) {
            return;
        }
        float factor = scale / current;
        drawMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
        view.invalidate();
    }

    void reset() {
        drawMatrix.reset();
        view.invalidate();
    }

    boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return true;
    }

    /** Moves the zoomed image; whether it moved (it never leaves a gap at an edge). */
    private boolean translate(float dx, float dy) {
        RectF before = mappedBounds();
        drawMatrix.postTranslate(dx, dy);
        keepInBounds();
        RectF after = mappedBounds();
        view.invalidate();
        return Math.abs(after.left - before.left) > 0.5f || Math.abs(after.top - before.top) > 0.5f;
    }

    private RectF mappedBounds() {
        RectF rect = new RectF(0, 0, view.getWidth(), view.getHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** A side smaller than the view is centred; a larger one covers the view from edge to edge. */
    private void keepInBounds() {
        RectF rect = mappedBounds();
        float width = view.getWidth();
        float height = view.getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        drawMatrix.postTranslate(dx, dy);
    }
}
