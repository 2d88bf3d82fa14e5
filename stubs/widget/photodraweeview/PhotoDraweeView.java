// Stand-in for the PhotoDraweeView library (a Fresco DraweeView that zooms and pans with gestures;
// no registry serves it): a SimpleDraweeView drawn through its Attacher's matrix, which pinches,
// double taps and drags change.
package widget.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import core.image.loader.listener.ImageLoaderListener;

public class PhotoDraweeView extends SimpleDraweeView {

    protected Attacher attacher;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        attacher = new Attacher(this);
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }

    public Attacher getAttacher() {
        return attacher;
    }

    /** Replaces the double tap's zoom (DefaultOnDoubleTapListener) with the listener's handling. */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.setOnDoubleTapListener(listener);
    }

    /** Loads the image at uri, shown whole; a new image starts unzoomed. The listener hears the load's end. */
    public void setPhotoUri(Uri uri, @Nullable final ImageLoaderListener listener) {
        attacher.reset();
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (listener != null) {
                            listener.onFinalImageSet(String.valueOf(uri), imageInfo, true, animatable, PhotoDraweeView.this);
                        }
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(String.valueOf(uri), throwable, PhotoDraweeView.this);
                        }
                    }
                })
                .build());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(attacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
