package libx.android.design.core.clipping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The RelativeLayout that the view bindings name; it adds nothing to it. */
public class RoundedClipRelativeLayout extends RelativeLayout {

    public RoundedClipRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
