package com.zalmerio.android.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zalmerio.android.R;

/**
 * Shows one of four states of a screen's content: the content itself (the view given in the
 * layout), an error, an empty result or loading; the other three come from the layouts named by
 * msv_errorView, msv_emptyView and msv_loadingView. msv_viewState is the state it starts in.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] views = new View[4];
    private int viewState;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), VIEW_STATE_ERROR);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), VIEW_STATE_EMPTY);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), VIEW_STATE_LOADING);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
    }

    private void inflateState(int layout, int state) {
        if (layout != 0) {
            views[state] = LayoutInflater.from(getContext()).inflate(layout, this, false);
            addView(views[state]);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != views[VIEW_STATE_ERROR] && child != views[VIEW_STATE_EMPTY] && child != views[VIEW_STATE_LOADING]) {
                views[VIEW_STATE_CONTENT] = child;
            }
        }
        show();
    }

    /** The view of a state, or null when the layout gives none. */
    public View getView(int state) {
        return views[state];
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        show();
    }

    private void show() {
        for (int i = 0; i < views.length; i++) {
            if (views[i] != null) {
                views[i].setVisibility(i == viewState ? VISIBLE : GONE);
            }
        }
    }
}
