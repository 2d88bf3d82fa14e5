package libx.android.design.core.shadowable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class ShadowedFrameLayout extends FrameLayout {

    public ShadowedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
