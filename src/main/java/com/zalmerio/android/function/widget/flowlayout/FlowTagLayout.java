/*
 * Lays out adapter-made tag views left to right, wrapping to a new line when the next tag and its
 * margins would pass the width inside the padding. setAdapter and each data change rebuild every
 * child from the adapter. onMeasure counts the lines and adds up the heights of only the first
 * maxLineSize lines. It also tells the listener the total line count when that count changes.
 * onLayout repeats the same wrap rule to place the children and collapses any past the limit, so
 * both passes must keep that rule the same.
 */
package com.zalmerio.android.function.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Tags laid out in lines, each line as full as it fits; at most maxLineSize lines show, and the
 * listener hears how many lines all the tags would take. A tapped tag goes to the tag listener.
 */
public class FlowTagLayout extends ViewGroup {
    public interface OnFlowLineChangedListener {
        void onFlowLineChanged(int lineNum);
    }

    private ListAdapter adapter;
    /**
     * Rebuilds all tags whenever the adapter reports a change; views are never reused across
     * reloads.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };
    /**
     * Template margins for the tags; each child gets its own copy, and a new template applies only
     * from the next reload.
     */
    private MarginLayoutParams tagParams;
    private OnTagClickListener tagClickListener;
    private OnFlowLineChangedListener lineChangedListener;
    private int maxLineSize = Integer.MAX_VALUE;
    /**
     * Line count from the last measure. It starts at 0, so the listener hears nothing while there
     * are no tags.
     */
    private int lineNum;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLineSize(int maxLineSize) {
        this.maxLineSize = maxLineSize;
        requestLayout();
    }

    public void setMarginLayoutParams(MarginLayoutParams params) {
        tagParams = params;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    public void setOnFlowLineChangedListener(OnFlowLineChangedListener listener) {
        lineChangedListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    private void reloadTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter builds a fresh view for each tag.
            final View tag = adapter.getView(i, null, this);
            addView(tag, tagParams != null ? new MarginLayoutParams(tagParams) : generateDefaultLayoutParams());
            // Each tag captures its own position, so a tap reports the index that tag had at the
            // last reload.
            tag.setOnClickListener(v -> {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(FlowTagLayout.this, tag, position);
                }
            });
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // No width is marked as used, so each tag is measured against the full spec; the wrap
            // test below then adds its margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            if (lines == 0 || lineWidth + childWidth > available) {
                // A closed line adds its height only while it is within maxLineSize, so hidden
                // lines take no room but are still counted.
                if (lines > 0 && lines <= maxLineSize) {
                    height += lineHeight;
                }
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (lines > 0 && lines <= maxLineSize) {
            height += lineHeight;
        }
        // Reported during measure, so the listener runs inside a layout pass and may hear counts
        // above maxLineSize.
        if (lines != lineNum) {
            lineNum = lines;
            if (lineChangedListener != null) {
                lineChangedListener.onFlowLineChanged(lines);
            }
        }
        // Always takes the full given width; the height is the shown lines plus vertical padding,
        // passed through resolveSize against the height spec.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int line = 0;
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            if (line == 0 || x + childWidth > available) {
                // Moves down by the height of the finished line, margins included; the first line
                // starts at the top padding.
                y += line == 0 ? 0 : lineHeight;
                line++;
                x = 0;
                lineHeight = 0;
            }
            if (line > maxLineSize) {
                // Tags past the limit stay children but get a zero-sized frame, so they take up no
                // area.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x + params.leftMargin;
            int top = y + params.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
        }
    }
}
