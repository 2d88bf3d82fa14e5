package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the featured View: the platform view with its three inflation constructors.
 */
public abstract class AbsView extends android.view.View {

    public AbsView(Context context) {
        super(context);
    }

    public AbsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
