package com.zalmerio.android.base.recycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The old lists' adapter: its items, one layout each, and loading more as the list nears its end
 * (setupLoadMore: that many items before it), until a page comes back short (showNoMore) or the
 * list is loaded again (onRefreshComplete).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    /** What the list's screen hears of the loading. */
    public interface DataAdapterListener {
        void onLoadStart();

        /** The list reached its end and there is no more to load. */
        void onLoadMoreEmpty();

        void onLoadMore();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected final Context context;
    private final int layoutId;
    private final ArrayList<T> dataList = new ArrayList<>();
    private DataAdapterListener listener;
    private boolean loadingMore;
    private boolean noMore;
    private RecyclerView.OnScrollListener loadMoreListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /** Shows an item in its row. */
    protected abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getDataList() {
        return dataList;
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    public void setDataList(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addDataList(List<T> data) {
        loadingMore = false;
        if (data != null && !data.isEmpty()) {
            int start = dataList.size();
            dataList.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void setDataAdapterListener(DataAdapterListener listener) {
        this.listener = listener;
    }

    /** Asks for more when the last row shown is within threshold rows of the end. */
    public void setupLoadMore(final int threshold, final RecyclerView.LayoutManager layoutManager) {
        loadMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || loadingMore || listener == null || dataList.isEmpty()) {
                    return;
                }
                int last = layoutManager instanceof LinearLayoutManager
                        ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
                if (last < dataList.size() - 1 - threshold) {
                    return;
                }
                if (noMore) {
                    listener.onLoadMoreEmpty();
                    return;
                }
                loadingMore = true;
                listener.onLoadStart();
                listener.onLoadMore();
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (loadMoreListener != null) {
            recyclerView.addOnScrollListener(loadMoreListener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (loadMoreListener != null) {
            recyclerView.removeOnScrollListener(loadMoreListener);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /** A load ended without a page (it failed): more may be asked again. */
    public void stopLoadMore() {
        loadingMore = false;
    }

    /** The last page came: no more is asked until the list is loaded again. */
    public void showNoMore() {
        noMore = true;
    }

    /** The list was loaded again from its start. */
    public void onRefreshComplete() {
        loadingMore = false;
        noMore = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
