package base.widget.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The SwipeRefreshLayout that the view bindings name; it adds nothing to it. */
public class LibxSwipeRefreshLayout extends SwipeRefreshLayout {

    public LibxSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
