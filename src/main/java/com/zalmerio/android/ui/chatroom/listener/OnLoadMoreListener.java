/*
 * Calls onLoadMore when a downward scroll leaves a linear list's last row visible.
 */
package com.zalmerio.android.ui.chatroom.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for more rows when a list scrolled down to its last row. */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With 20 rows it fires once row 19 is visible, and again on each further downward scroll
        // while that row stays visible; other layout managers never fire it.
        if (dy > 0 && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
