package widget.nice.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import widget.nice.rv.NiceRecyclerView;

/**
 * A pull-to-refresh list: a NiceRecyclerView whose pull asks the listener to refresh and whose end
 * asks it for the next page. The finish* calls end each load.
 */
public class NiceSwipeRefreshLayout extends MultiSwipeRefreshLayout {

    public interface NiceRefreshListener {
        void onRefresh();

        /** A list without further pages has nothing to do here. */
        default void onLoadMore() {
        }
    }

    /**
     * One load's data, handed to onResult on the main thread by postResult.
     */
    public abstract static class PendingResult<T> {
        private final T data;

        protected PendingResult(T data) {
            this.data = data;
        }

        protected abstract void onResult(T data);
    }

    /**
     * A load's data for postResult, under the name the list screens give it.
     */
    public abstract static class ResultCallback<T> extends PendingResult<T> {
        protected ResultCallback(T data) {
            super(data);
        }
    }

    /**
     * A load's data for postData, under the name the ranking lists give it.
     */
    public abstract static class DataCallback<T> extends PendingResult<T> {
        protected DataCallback(T data) {
            super(data);
        }

        protected abstract void onData(T data);

        @Override
        protected final void onResult(T data) {
            onData(data);
        }
    }

    /**
     * A page load's data for postRefreshResult, under the name the family screens give it.
     */
    public abstract static class RefreshCallback<T> extends PendingResult<T> {
        protected RefreshCallback(T data) {
            super(data);
        }

        /** The data, for a page that names its hook onRefreshData. */
        @Override
        protected void onResult(T data) {
            onRefreshData(data);
        }

        protected void onRefreshData(T data) {
        }
    }

    /**
     * A refresh's data for completeRefresh, handed to onDataReady.
     */
    public abstract static class RefreshDataCallback<T> extends PendingResult<T> {
        protected RefreshDataCallback(T data) {
            super(data);
        }

        protected abstract void onDataReady(T data);

        @Override
        protected final void onResult(T data) {
            onDataReady(data);
        }
    }

    /**
     * A refresh's data for finishRefresh, handed to applyData.
     */
    public abstract static class DataRefreshTask<T> extends PendingResult<T> {
        protected DataRefreshTask(T data) {
            super(data);
        }

        protected abstract void applyData(T data);

        @Override
        protected final void onResult(T data) {
            applyData(data);
        }
    }

    private final NiceRecyclerView recyclerView;
    @Nullable
    private NiceRefreshListener listener;

    public NiceSwipeRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public NiceSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new NiceRecyclerView(context) {
            @Override
            protected FooterHolder createLoadFooter(Context context) {
                return onCreateLoadFooter(context);
            }
        };
        setContentView(recyclerView);
        recyclerView.setLoadMoreListener(() -> {
            // A page is not loaded while the list is being refreshed.
            if (isRefreshing() || listener == null) {
                recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
            } else {
                listener.onLoadMore();
            }
        });
        setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    /**
     * The list's load-more footer; none by default.
     */
    @Nullable
    protected NiceRecyclerView.FooterHolder onCreateLoadFooter(Context context) {
        return null;
    }

    public NiceRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setNiceRefreshListener(@Nullable NiceRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the refresh indicator and asks the listener to refresh, as a pull does.
     */
    public void startRefresh() {
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * Ends a refresh; paging starts again from the new first page.
     */
    public void finishRefresh() {
        setRefreshing(false);
        recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
    }

    /**
     * Ends a page load; the next one starts at the end of the list again.
     */
    public void finishLoadMore() {
        recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
    }

    /**
     * Ends a page load that found no more data; no further page loads until the next refresh.
     */
    public void finishLoadNoMore() {
        recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.NoMore);
    }

    public void finishLoadMoreNoData() {
        finishLoadNoMore();
    }

    public void finishWithFailure() {
        finishLoadFailed();
    }

    /**
     * Ends a failed refresh or page load; the page can be asked for again.
     */
    public void finishLoadFailed() {
        setRefreshing(false);
        if (recyclerView.getLoadStatus() == NiceRecyclerView.LoadStatus.Loading) {
            recyclerView.setLoadStatus(NiceRecyclerView.LoadStatus.Normal);
        }
    }

    /** Ends a refresh and hands its data on, as finishRefresh then postResult. */
    public <T> void completeRefresh(@Nullable RefreshDataCallback<T> data) {
        finishRefresh();
        postResult(data);
    }

    /** Ends a refresh and hands its data on. */
    public <T> void finishRefresh(@Nullable DataRefreshTask<T> task) {
        finishRefresh();
        postResult(task);
    }

    /** Pages load again at the list's end. */
    public void enableLoadMore() {
        recyclerView.setLoadEnable(true);
        finishLoadMore();
    }

    public void noMoreData() {
        finishLoadNoMore();
    }

    public void failRefresh() {
        finishLoadFailed();
    }

    public void setViewStatus(@NonNull ViewStatus status) {
        setStatus(status);
    }

    public void completeLoadMore() {
        finishLoadMore();
    }

    public void loadMoreCompleted() {
        finishLoadMore();
    }

    public void completeLoadMoreNoMore() {
        finishLoadNoMore();
    }

    public void showLoadNoMore() {
        finishLoadNoMore();
    }

    public void showNoMoreData() {
        finishLoadNoMore();
    }

    public void completeWithError() {
        finishLoadFailed();
    }

    public void loadMoreFailed() {
        finishLoadFailed();
    }

    public <T> void postRefreshResult(@Nullable RefreshCallback<T> result) {
        postResult(result);
    }

    /**
     * @return true while a page load runs
     */
    public boolean isLoadingMore() {
        return recyclerView.getLoadStatus() == NiceRecyclerView.LoadStatus.Loading;
    }

    /**
     * @return true while a refresh or a page load runs
     */
    public boolean isBusy() {
        return isRefreshing() || recyclerView.getLoadStatus() == NiceRecyclerView.LoadStatus.Loading;
    }

    /**
     * Hands the result to its onResult on the main thread, after what is queued there now.
     */
    public <T> void postData(@Nullable DataCallback<T> data) {
        postResult(data);
    }

    public <T> void postResult(@Nullable PendingResult<T> result) {
        if (result != null) {
            post(() -> result.onResult(result.data));
        }
    }
}
