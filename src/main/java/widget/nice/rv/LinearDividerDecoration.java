/*
 * Leaves a gap under each list row but the adapter's last, as tall as the drawable's intrinsic
 * height. It draws the drawable into that gap across the list's width, less the list's padding and
 * the given insets. getItemOffsets and onDraw both ask hasDivider, so gaps and drawings always
 * match, and a null drawable or a missing adapter gives neither.
 */
package widget.nice.rv;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawable line (its own height) under each row of a vertical list but the last, inset by the
 * given left and right padding.
 */
public class LinearDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int paddingLeft;
    private final int paddingRight;

    public LinearDividerDecoration(Drawable divider, int paddingLeft, int paddingRight) {
        this.divider = divider;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The null check on divider comes first, so callers read the drawable's height only when
        // this returns true.
        return divider != null && adapter != null
                && parent.getChildAdapterPosition(view) < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, a drawable of intrinsic height 2 gives a 2px bottom offset, and a row
        // without a divider gets 0.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom();
                // The one drawable is shared by every row, so its bounds must be set again just
                // before each draw.
                divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
