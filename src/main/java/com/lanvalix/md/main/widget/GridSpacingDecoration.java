package com.lanvalix.md.main.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;

/**
 * Even gaps between the cells of a grid of spanCount columns: spacing between cells (horizontal)
 * and rows (vertical), edgeSpacing at the left and right edges (or a padding each), topSpacing above the first row,
 * bottomPadding below the last. Items before offsetPosition (headers) get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private int spacing;
    private int verticalSpacing;
    private int leftEdge;
    private int rightEdge;
    private int bottomPadding;
    private int offsetPosition;
    private int topSpacing;

    public GridSpacingDecoration(Context context, int spanCount) {
        this(context, spanCount, ResourceUtils.dpToPx(4.0F));
    }

    public GridSpacingDecoration(Context context, int spanCount, int spacing) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = spacing;
        this.verticalSpacing = spacing;
        this.leftEdge = spacing;
        this.rightEdge = spacing;
    }

    public void setHorizontalSpace(int spacing) {
        this.spacing = spacing;
    }

    public void setVerticalSpace(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setEdgeSpacing(int edgeSpacing) {
        this.leftEdge = edgeSpacing;
        this.rightEdge = edgeSpacing;
    }

    public void setColumnSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setRowSpacing(int rowSpacing) {
        this.verticalSpacing = rowSpacing;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftEdge = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightEdge = rightPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    /** The gap above the first row. */
    public void setTopSpacing(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    public void setOffsetPosition(int offsetPosition) {
        this.offsetPosition = offsetPosition;
    }

    public void attachTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offsetPosition;
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same width: the edges and the gaps between columns share it out.
        int total = leftEdge + rightEdge + spacing * (spanCount - 1);
        int left = leftEdge + column * (spacing - total / spanCount);
        int right = total / spanCount - left;
        int count = state.getItemCount() - offsetPosition;
        boolean lastRow = position >= (count - 1) / spanCount * spanCount;
        outRect.set(left, position < spanCount ? topSpacing : verticalSpacing, right, lastRow ? bottomPadding : 0);
    }
}
