package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class RecyclerFlowLayout extends FrameLayout {

    public RecyclerFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
