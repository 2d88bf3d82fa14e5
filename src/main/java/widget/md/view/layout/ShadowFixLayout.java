package widget.md.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class ShadowFixLayout extends FrameLayout {

    public ShadowFixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
