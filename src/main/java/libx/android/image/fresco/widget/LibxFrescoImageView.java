package libx.android.image.fresco.widget;

import android.content.Context;
import android.util.AttributeSet;

import base.image.widget.MicoImageView;

/**
 * The libx image view of the layouts: the app's Fresco image view, read from its fresco:
 * attributes, which the ImageLoader loads into at the view's size. Fresco must be initialized
 * before one is created.
 */
public class LibxFrescoImageView extends MicoImageView {

    public LibxFrescoImageView(Context context) {
        super(context);
    }

    public LibxFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
