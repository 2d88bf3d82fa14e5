package libx.android.design.core.multiple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The ImageView that the view bindings name; it adds nothing to it. */
public class MultiStatusImageView extends ImageView {

    public MultiStatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
