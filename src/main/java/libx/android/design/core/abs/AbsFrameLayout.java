package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the featured FrameLayout: the platform view with its three inflation constructors.
 */
public abstract class AbsFrameLayout extends android.widget.FrameLayout {

    public AbsFrameLayout(Context context) {
        super(context);
    }

    public AbsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
