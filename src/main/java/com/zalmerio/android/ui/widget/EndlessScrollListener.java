package com.zalmerio.android.ui.widget;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled near its end: onLoadMore gets the page to load
 * (1 for the second) and how many items the list holds, once for each time the list grows.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /** Items left below the last visible one when the next page is asked for. */
    private static final int THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int page;
    private int requestedAt = -1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < requestedAt) {
            // the list was refreshed: start over
            requestedAt = -1;
            page = 0;
        }
        if (total > requestedAt && total > 0 && layoutManager.findLastVisibleItemPosition() + THRESHOLD >= total) {
            requestedAt = total;
            page++;
            onLoadMore(page, total);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
