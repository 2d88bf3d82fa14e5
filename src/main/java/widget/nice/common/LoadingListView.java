package widget.nice.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks its listener for the next page when it is scrolled to within preloadPosition
 * items of its end; one request at a time, until finishLoadingNoMore says there is no more.
 */
public class LoadingListView extends ListView implements AbsListView.OnScrollListener {

    public interface LoadingListener {
        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private int preloadPosition;
    private boolean loading;
    private boolean noMore;

    public LoadingListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public LoadingListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /** How many items before the end the next page is asked for (0: at the last item). */
    public void setPreloadPosition(int preloadPosition) {
        this.preloadPosition = Math.max(0, preloadPosition);
    }

    /** The page asked for has come: the next one may be asked for. */
    public void finishLoading() {
        loading = false;
        noMore = false;
    }

    /** The page asked for was empty: no more is asked for until finishLoading. */
    public void finishLoadingNoMore() {
        loading = false;
        noMore = true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loadingListener == null || loading || noMore || visibleItemCount == 0
                || totalItemCount <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount - preloadPosition) {
            loading = true;
            loadingListener.onLoadMore();
        }
    }
}
