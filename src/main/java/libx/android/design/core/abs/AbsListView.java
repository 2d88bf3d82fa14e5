package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the featured ListView: the platform view with its three inflation constructors.
 */
public abstract class AbsListView extends android.widget.ListView {

    public AbsListView(Context context) {
        super(context);
    }

    public AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
