package libx.android.design.core.clipping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The LinearLayout that the view bindings name; it adds nothing to it. */
public class RoundedClipLinearLayout extends LinearLayout {

    public RoundedClipLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
