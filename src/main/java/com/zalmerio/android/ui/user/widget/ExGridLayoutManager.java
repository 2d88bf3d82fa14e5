package com.zalmerio.android.ui.user.widget;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * GridLayoutManager that measures its own size from its items, so it can report a size instead of
 * relying on the parent's bounds.
 */
public class ExGridLayoutManager extends GridLayoutManager {

    private int[] measuredSizes = new int[2];

    public ExGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ExGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Compute the width and height for the RecyclerView.
     * <p>
     * The item size is added once per row (or column) along the orientation; a dimension
     * given exactly by the parent is used as it is.
     *
     * @param recycler The recycler from which we can obtain the children.
     * @param state The state of the RecyclerView.
     * @param widthSpec The MeasureSpec to be given by the parent.
     * @param heightSpec The MeasureSpec to be given by the parent.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int maxWidth = 0;
        int maxHeight = 0;

        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        // Item sizes are added only when i % spanCount == 0, once per line of spanCount items.
        // Example: vertical, 7 items, span 3, item height 100. Lines start at 0, 3 and 6, giving a
        // height of 300. The cross size is taken from item 0.
        for (int i = 0; i < itemCount; i++) {
            // UNSPECIFIED lets the child report the size it wants.
            measureItem(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSizes);

            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    maxWidth = maxWidth + measuredSizes[0];
                }
                if (i == 0) {
                    maxHeight = measuredSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    maxHeight = maxHeight + measuredSizes[1];
                }
                if (i == 0) {
                    maxWidth = measuredSizes[0];
                }
            }
        }


        // Only EXACTLY replaces the computed size; the empty cases fall through with no effect.
        // Under AT_MOST the sum is kept even when it exceeds the limit. With no items the size is
        // 0 unless EXACTLY.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                maxWidth = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                maxHeight = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * Always measures the view for position 0, so every item is taken to be the size of the first
     * one. The result includes margins. On an exception the array keeps its previous values.
     */
    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {
        if (i < getItemCount()) {
            try {
                // Every item is measured from the first child
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returns the view to the pool so layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
