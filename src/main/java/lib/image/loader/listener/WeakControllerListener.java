package lib.image.loader.listener;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.lang.ref.WeakReference;

/**
 * An image load's listener that holds its view weakly, so a load still running does not keep a
 * view that has gone.
 */
public abstract class WeakControllerListener<T> extends BaseControllerListener<ImageInfo> {

    private WeakReference<T> target;

    protected WeakControllerListener(T host) {
        target = new WeakReference<>(host);
    }

    /** The view, if it is still there; with release, the listener lets go of it after. */
    protected T getTarget(boolean release) {
        T host = target == null ? null : target.get();
        if (release) {
            release();
        }
        return host;
    }

    public void release() {
        if (target != null) {
            target.clear();
            target = null;
        }
    }
}
