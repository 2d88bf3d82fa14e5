package libx.android.design.core.clipping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class RoundedClipFrameLayout extends FrameLayout {

    public RoundedClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
