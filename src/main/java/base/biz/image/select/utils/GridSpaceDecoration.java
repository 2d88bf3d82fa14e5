/*
 * Works out each grid cell's offsets from its adapter position and the span count. Each column
 * gets a share of the gap on its left and right, so the right share of one column and the left
 * share of the next always add to one full gap. Every row after the first also gets a top gap.
 */
package base.biz.image.select.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;

/**
 * Spaces a grid's items evenly: the same gap (2dp) between columns and between rows, none at the
 * outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space = ResourceUtils.dp2px(2f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A layout that is not a grid counts as one column, so items get no side gaps, only top
        // gaps below the first.
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, for example one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With a gap of 2 and 3 columns, the offsets are 0/2, 0/1 and 1/0, so each pair of
        // neighbours meets with 2 between them.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Treats the first spanCount positions as the first row, which holds only while each item
        // takes one span.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
