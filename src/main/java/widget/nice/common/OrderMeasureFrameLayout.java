package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings and its subclasses name; it adds nothing to it. */
public class OrderMeasureFrameLayout extends FrameLayout {

    public OrderMeasureFrameLayout(Context context) {
        super(context);
    }

    public OrderMeasureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderMeasureFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
