package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The FrameLayout that the view bindings name; it adds nothing to it. */
public class HeaderPullRefreshLayout extends FrameLayout {

    public HeaderPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
