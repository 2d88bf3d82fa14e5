/*
 * Derives each cell's left and right insets from its column, position % spanCount, so every cell
 * gives up the same width; rows get top and bottom space by position.
 */
package com.zalmerio.android.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing between the cells of a grid of spanCount columns, and around it with includeEdge. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    /** The spacing between the columns only, not at the grid's edges. */
    public SpacingItemDecoration(int spacing, int spanCount) {
        this(spacing, spanCount, false);
    }

    public SpacingItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // Example with spacing 30 and spanCount 3: columns 0, 1, 2 get left 30, 20, 10 and
            // right 10, 20, 30, so each cell gives up 40 and each inner gap sums to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // With the same 30 and 3, left is 0, 10, 20 and right 20, 10, 0, so the outer edges
            // stay flush; only rows after the first get top space.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
