package com.live.inputpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * MultiPanelView is a custom ViewGroup designed to hold multiple child views, arranged horizontally.
 * It switches between views (panels) by scrolling to them.
 *
 * Each child view should have a unique ID to be identifiable by the `setCurrentPanel` method.
 */
public class MultiPanelView extends ViewGroup {

    /**
     * Map to store child views by their ID for quick access.
     */
    private SparseArray<View> panels = new SparseArray<>();

    /**
     * True until the first layout pass; scrolling to the current panel waits for it.
     */
    private boolean firstInLayout = true;

    /**
     * The ID of the currently displayed child view.
     */
    private int currentPanelId = -1;

    // ==================================================================================================
    // Constructors
    // ==================================================================================================

    public MultiPanelView(Context context) {
        super(context);
    }

    public MultiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ==================================================================================================
    // Overridden ViewGroup Methods
    // ==================================================================================================

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // A child without an id is dropped and never added. With a duplicate id the later child
        // replaces the map entry, while both are still laid out.
        final int id = child.getId();
        if (id == View.NO_ID) {
            return;
        }

        panels.put(id, child);
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        if (count <= 0) {
            return;
        }

        // Each visible child fills the whole width, placed left to right. With a width of 1080 the
        // third visible child starts at 2160. GONE children take no slot.
        final int width = r - l;
        final int height = b - t;
        int currentLeft = 0;

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                final int childRight = currentLeft + width;
                child.layout(currentLeft, 0, childRight, height);
                currentLeft = childRight;
            }
        }

        // Positions are only known after layout, so a panel chosen earlier is scrolled to here,
        // once.
        if (firstInLayout) {
            if (currentPanelId != -1) {
                View targetPanel = panels.get(currentPanelId);
                if (targetPanel != null) {
                    scrollTo(targetPanel.getLeft(), 0);
                }
            }
            firstInLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        // Child views may take up to the full size of this view
        final int width = MeasureSpec.makeMeasureSpec(defaultWidth, MeasureSpec.AT_MOST);
        final int height = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.AT_MOST);

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                child.measure(width, height);
            }
        }
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    public void onViewRemoved(View child) {
        // The child leaves the lookup map, but currentPanelId keeps its id.
        super.onViewRemoved(child);
        final int id = child.getId();
        if (id != View.NO_ID) {
            panels.remove(id);
        }
    }

    // ==================================================================================================
    // Public API
    // ==================================================================================================

    /**
     * Gets the ID of the currently selected panel.
     * @return The ID of the current panel, or -1 if none is selected.
     */
    public int getCurrentPanel() {
        return currentPanelId;
    }

    /**
     * Sets the panel to be displayed by its ID.
     * @param panelId The ID of the panel to display.
     */
    public void setCurrentPanel(int panelId) {
        // View.NO_ID equals -1, so the selection can never go back to none. An unknown id is
        // stored without scrolling.
        if (currentPanelId == panelId || panelId == View.NO_ID) {
            return;
        }

        currentPanelId = panelId;

        // Scroll to the new panel at once, unless the first layout is still pending
        if (!firstInLayout) {
            View targetPanel = panels.get(panelId);
            if (targetPanel != null) {
                scrollTo(targetPanel.getLeft(), 0);
            }
        }
    }
}
