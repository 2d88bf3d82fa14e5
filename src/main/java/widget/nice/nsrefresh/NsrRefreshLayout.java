package widget.nice.nsrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class NsrRefreshLayout extends FrameLayout {

    public NsrRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
