package widget.nice.nsrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh layout of a page whose content scrolls under a collapsing header: a
 * refresh started from code shows the spinner and tells the listener, as a pull does.
 */
public class NsrRefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener listener;

    public NsrRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.listener = listener;
    }

    public void startRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        setRefreshing(false);
    }
}
