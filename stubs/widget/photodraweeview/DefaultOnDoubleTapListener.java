// Stand-in for the PhotoDraweeView library's double tap handling (no registry serves it): a double
// tap zooms in to MID_SCALE, then MAX_SCALE, then back out; a single tap clicks the view.
package widget.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private final Attacher attacher;

    public DefaultOnDoubleTapListener(Attacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return attacher.getView().performClick();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = attacher.getScale();
        if (scale < Attacher.MID_SCALE) {
            attacher.setScale(Attacher.MID_SCALE, e.getX(), e.getY());
        } else if (scale < Attacher.MAX_SCALE) {
            attacher.setScale(Attacher.MAX_SCALE, e.getX(), e.getY());
        } else {
            attacher.setScale(Attacher.MIN_SCALE, e.getX(), e.getY());
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
