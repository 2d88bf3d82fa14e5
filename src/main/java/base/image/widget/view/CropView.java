package base.image.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;

/** The square crop of a cover or an avatar: the cropper, with its window held at 1:1. */
public class CropView extends FrameLayout {
    private final CropImageView cropImageView;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new CropImageView(context);
        cropImageView.setAspectRatio(1, 1);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        cropImageView.setImageBitmap(bitmap);
    }

    /** The image under the crop window, or null while no image is shown. */
    public Bitmap getCroppedBitmap() {
        return cropImageView.getCroppedImage();
    }
}
