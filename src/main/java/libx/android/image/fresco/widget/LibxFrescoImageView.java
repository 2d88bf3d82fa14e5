package libx.android.image.fresco.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The libx image view: a Fresco drawee view, read from its fresco: attributes (placeholder,
 * rounding, scale type, aspect ratio). Fresco must be initialized before one is created.
 */
public class LibxFrescoImageView extends SimpleDraweeView {

    public LibxFrescoImageView(Context context) {
        super(context);
    }

    public LibxFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LibxFrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
