package libx.android.design.core.abs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the featured GridView: the platform view with its three inflation constructors.
 */
public abstract class AbsGridView extends android.widget.GridView {

    public AbsGridView(Context context) {
        super(context);
    }

    public AbsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
