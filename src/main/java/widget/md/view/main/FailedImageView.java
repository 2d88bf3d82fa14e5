package widget.md.view.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ImageView that the view bindings name; it adds nothing to it. */
public class FailedImageView extends ImageView {

    public FailedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
