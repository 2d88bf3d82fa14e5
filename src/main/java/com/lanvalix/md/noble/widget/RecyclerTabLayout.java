/*
 * Horizontal RecyclerView used as a tab strip with an underline under the selected tab. init fixes
 * a horizontal LinearLayoutManager and adds one TabDecoration whose callbacks forward to
 * getTabOffsets, onDrawTabs and drawSelectedIndicator. Subclasses set tab spacing and background
 * by overriding those hooks. setSelectedTab stores the index, scrolls to it and invalidates so the
 * decoration redraws the underline.
 */
package com.lanvalix.md.noble.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ColorRes;

import widget.nice.common.abs.AbstractRecyclerView;

public class RecyclerTabLayout extends AbstractRecyclerView {

    /**
     * -1 means no tab is selected, and then no underline is drawn.
     */
    private int selectedTab = -1;

    @Nullable
    private TabIndicator indicator;

    public RecyclerTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // the layout manager is fixed in init
    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Underline 24dp wide and 3dp high with no bottom margin, filled with a solid color.
        indicator = new TabIndicator(dpToPx(24.0F), dpToPx(3.0F), 0,
                new ColorDrawable(ContextCompat.getColor(context, ColorRes.color6050FF)));
        // Index -1 appends the decoration after any existing ones.
        super.addItemDecoration(new TabDecoration(), -1);
        // Goes through super because this class's own setLayoutManager ignores every call.
        super.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    protected void getTabOffsets(@NonNull Rect outRect, @NonNull View childView, @NonNull RecyclerView.State state) {
    }

    protected void onDrawTabs(@NonNull Canvas c, @NonNull RecyclerView.State state) {

    }

    protected void drawSelectedIndicator(@NonNull Canvas c, @NonNull RecyclerView.State state) {
        if (this.selectedTab != -1 && null != this.indicator) {
            // A selected tab scrolled off-screen has no holder, so nothing is drawn until it is
            // bound again.
            RecyclerView.ViewHolder holder = this.findViewHolderForAdapterPosition(this.selectedTab);
            if (null != holder) {
                this.indicator.drawCentered(c, this.getHeight(), holder.itemView.getLeft(), holder.itemView.getRight());
            }
        }

    }

    public void setSelectedTab(int index) {
        if (this.selectedTab != index) {
            this.selectedTab = index;
            // A negative index clears the selection without scrolling.
            if (index >= 0) {
                this.scrollToPosition(index);
            }
            invalidate();
        }
    }

    private static class TabIndicator {
        final int width;
        final int height;
        private Drawable drawable;
        final int bottomMargin;

        TabIndicator(int width, int height, int bottomMargin, Drawable drawable) {
            this.drawable = drawable;
            // A negative margin is clamped to 0.
            this.bottomMargin = Math.max(0, bottomMargin);
            // A non-positive width or height falls back to the drawable's intrinsic size. A
            // ColorDrawable reports -1 there, which leaves the size non-positive, so drawCentered
            // draws nothing.
            if (width <= 0 && null != drawable) {
                width = drawable.getIntrinsicWidth();
            }

            if (height <= 0 && null != drawable) {
                height = drawable.getIntrinsicHeight();
            }

            this.width = width;
            this.height = height;
        }

        void drawCentered(Canvas canvas, int totalHeight, int left, int right) {
            if (null != this.drawable && this.width > 0 && this.height > 0) {
                // Example: left 100, right 200, width 72 gives center 150 and span 114 to 186.
                // With totalHeight 600, margin 0 and height 9 the bounds run from top 591 to
                // bottom 600. An odd width loses one pixel to the integer division.
                int center = (left + right) / 2;
                int start = center - this.width / 2;
                int end = center + this.width / 2;
                int bottom = totalHeight - this.bottomMargin;
                int top = bottom - this.height;
                this.drawable.setBounds(start, top, end, bottom);
                this.drawable.draw(canvas);
            }
        }
    }

    private class TabDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerTabLayout.this.getTabOffsets(outRect, view, state);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // onDraw paints beneath the children, while onDrawOver paints above them, so the
            // underline stays visible over the tab views.
            RecyclerTabLayout.this.onDrawTabs(c, state);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerTabLayout.this.drawSelectedIndicator(c, state);
        }
    }
}
