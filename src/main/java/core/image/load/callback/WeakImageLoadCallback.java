package core.image.load.callback;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import app.image.loader.ImageLoaderHelper;

/**
 * A bitmap load's listener that holds its owner weakly, so a pending load does not keep it alive;
 * released, it hands the owner on no more.
 */
public class WeakImageLoadCallback<T> implements ImageLoaderHelper.ImageLoadListener {

    private WeakReference<T> reference;

    public WeakImageLoadCallback(T obj) {
        reference = new WeakReference<>(obj);
    }

    /** The owner, or null once gone or released; release: let go of it after this call. */
    public T getReferenceObj(boolean release) {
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

    @Override
    public void onImageResult(Bitmap bitmap, int width, int height, String uri) {
    }

    @Override
    public void onImageFail(String uri) {
    }
}
