package widget.nice.common;

import java.lang.ref.WeakReference;

/**
 * A task posted for an object (a screen, a dialog) that holds it weakly, so a queued task keeps
 * nothing alive; release() drops it before it runs.
 */
public abstract class WeakRefRunnable<T> implements Runnable {

    private WeakReference<T> reference;

    public WeakRefRunnable(T reference) {
        this.reference = new WeakReference<>(reference);
    }

    /** The object, or null once released or collected; release: drop it after this read. */
    protected T getReferenceObj(boolean release) {
        T obj = reference == null ? null : reference.get();
        if (release) {
            release();
        }
        return obj;
    }

    public void release() {
        if (reference != null) {
            reference.clear();
            reference = null;
        }
    }
}
