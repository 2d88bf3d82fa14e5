package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the featured RelativeLayout: the platform view with its three inflation constructors.
 */
public abstract class AbsRelativeLayout extends android.widget.RelativeLayout {

    public AbsRelativeLayout(Context context) {
        super(context);
    }

    public AbsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
