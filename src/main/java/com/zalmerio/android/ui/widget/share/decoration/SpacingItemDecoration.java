package com.zalmerio.android.ui.widget.share.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space between the items of a horizontal list of itemCount items, and none after the
 * last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int itemCount;
    private final int spacing;

    public SpacingItemDecoration(int itemCount, int spacing) {
        this.itemCount = itemCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, position >= 0 && position < itemCount - 1 ? spacing : 0, 0);
    }
}
