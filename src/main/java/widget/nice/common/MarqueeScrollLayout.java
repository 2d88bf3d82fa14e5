package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class MarqueeScrollLayout extends FrameLayout {

    public MarqueeScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
