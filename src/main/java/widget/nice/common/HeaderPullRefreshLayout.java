package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;

import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.MultiStatusLayout;

/**
 * The pull-to-refresh list of a page with a header above its items (a user's feeds under their
 * cover), under the names that page gives its calls.
 */
public class HeaderPullRefreshLayout extends NiceSwipeRefreshLayout {

    public HeaderPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends a refresh and hands its data on. */
    public <T> void finishRefreshWithData(RefreshCallback<T> callback) {
        finishRefresh();
        postResult(callback);
    }

    /** Ends a refresh that brought nothing. */
    public void stopRefresh() {
        finishLoadFailed();
    }

    public void stopLoadMore() {
        finishLoadMore();
    }

    public void setSimpleNormalStatus() {
        setStatus(ViewStatus.Normal);
    }

    /** The status of that name (Normal, Empty, Failed); one this list has not shows the content. */
    public void setCurrentStatus(MultiStatusLayout.Status status) {
        for (ViewStatus each : ViewStatus.values()) {
            if (each.name().equals(status.name())) {
                setStatus(each);
                return;
            }
        }
        setStatus(ViewStatus.Normal);
    }
}
