/*
 * Reserves a fixed number of pixels below each row of a RecyclerView and paints a rectangle in
 * that space. Builder collects a colour resource, a height in pixels and a start margin in dp;
 * attachTo resolves the colour, turns the margin into pixels, reads the layout direction once and
 * adds the decoration to the view. In right-to-left layouts the margin is taken off the right edge
 * instead of the left.
 */
package widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.common.utils.ResourceUtils;

import base.widget.fragment.LayoutDirectionUtils;

/**
 * A line of one colour under each row of a list, inset from the start by a margin.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public static class Builder {
        private final int colorRes;
        /**
         * Unless changed, the line is 1 pixel high with no margin.
         */
        private int height = 1;
        private int marginLeft;

        /**
         * Package-private, so code outside the package starts from builder().
         */
        Builder(@ColorRes int colorRes) {
            this.colorRes = colorRes;
        }

        /**
         * The line's height in pixels.
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * The inset from the row's start, in dp.
         */
        public Builder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public DividerDecoration attachTo(RecyclerView recyclerView) {
            DividerDecoration decoration = new DividerDecoration(ResourceUtils.getColor(colorRes), height,
                    ResourceUtils.dpToPx(marginLeft), LayoutDirectionUtils.isRtl(recyclerView.getContext()));
            recyclerView.addItemDecoration(decoration);
            return decoration;
        }
    }

    public static Builder builder(@ColorRes int colorRes) {
        return new Builder(colorRes);
    }

    private final Paint paint = new Paint();
    private final int height;
    private final int margin;
    private final boolean rtl;

    private DividerDecoration(int color, int height, int margin, boolean rtl) {
        paint.setColor(color);
        this.height = height;
        this.margin = margin;
        this.rtl = rtl;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The bottom offset equals the line height, so every row, the last one included, gets room
        // below it for its line.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Example: a row from 0 to 1080 with a 48px margin draws from 48 to 1080
            // left-to-right, and from 0 to 1032 right-to-left.
            int left = rtl ? child.getLeft() : child.getLeft() + margin;
            int right = rtl ? child.getRight() - margin : child.getRight();
            // The rectangle spans from the row's bottom to height pixels below it, inside the
            // space getItemOffsets reserved.
            canvas.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
        }
    }
}
