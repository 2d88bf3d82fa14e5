/*
 * A NiceSwipeRefreshLayout set up with the shared load-more footer and a default colour scheme,
 * plus static helpers that do nothing when handed a null layout. DataLoader carries one list
 * result. The caller creates it with createLoader, binds it to a layout and adapter, picks the
 * success or failure path with setLoadOptions, and calls submit, which hands it to the layout's
 * postResult. onResult then updates the adapter and the refresh, footer and status views. On
 * failure it also passes a nonzero error code to ApiErrorHandler.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import app.res.ColorRes;
import app.res.IdRes2;
import app.res.LayoutRes2;

import base.common.utils.CollectionUtils;
import base.common.utils.ObjectUtils;
import base.common.utils.ResourceUtils;
import base.okhttp.api.secure.ApiErrorHandler;

import core.widget.adapter.BaseRecyclerAdapter;

import widget.nice.rv.NiceRecyclerView;
import widget.nice.swipe.MultiSwipeRefreshLayout;
import widget.nice.swipe.NiceSwipeRefreshLayout;
import widget.ui.view.utils.ViewUtil;

public class PullRefreshLayout extends NiceSwipeRefreshLayout {

    public static class DataLoader<T> extends NiceSwipeRefreshLayout.PendingResult<List<T>> {
        /**
         * This picks between replacing the data and appending it on success, and decides whether a
         * failure may show the Failed view.
         */
        final boolean isRefresh;
        @Nullable
        private PullRefreshLayout layout;
        private BaseRecyclerAdapter<?, T> loader;

        /**
         * The value is 0 until setLoadOptions runs. 1 takes the success path in onResult, -1 takes
         * the failure path, and 0 does nothing beyond clearing the bindings.
         */
        private int loadMode;
        private int errorCode;
        private String errorTag;

        DataLoader(boolean isRefresh, List<T> list) {
            super(list);

            this.isRefresh = isRefresh;
        }

        public DataLoader<T> bind(PullRefreshLayout layout, BaseRecyclerAdapter<?, T> adapter) {
            this.layout = layout;
            this.loader = adapter;
            return this;
        }

        @Override
        protected void onResult(List<T> list) {
            // Both references are cleared before use, so a loader delivers at most once; a second
            // call finds a null adapter and returns. The layout may be null even when the adapter
            // is not, and the static helpers then skip the view updates while the adapter is still
            // changed.
            PullRefreshLayout layout = this.layout;
            BaseRecyclerAdapter<?, T> adapter = this.loader;
            this.layout = null;
            this.loader = null;
            if (null == adapter) {
                return;
            }

            // On a refresh the list replaces the data, and the status becomes Empty or Normal from
            // the adapter's contents after the update. On a load-more, an empty page ends loading
            // in the no-more state; any other page is appended.
            if (loadMode == 1) {
                if (isRefresh) {
                    PullRefreshLayout.beginRefresh(layout);
                    adapter.updateData(list);
                    setViewStatus(layout,  adapter.isEmpty() ? MultiSwipeRefreshLayout.ViewStatus.Empty : MultiSwipeRefreshLayout.ViewStatus.Normal);
                } else {
                    if (CollectionUtils.isEmpty(list)) {
                        setLoading(layout, true);
                    } else {
                        setLoading(layout, false);
                        adapter.updateDatas(list, true);
                    }
                }
            } else if (loadMode == -1) {
                // On failure the Failed view is shown only when a refresh leaves the adapter
                // empty, so rows already loaded stay visible.
                PullRefreshLayout.stopLoading(layout);
                if (isRefresh && adapter.isEmpty()) {
                    setViewStatus(layout, MultiSwipeRefreshLayout.ViewStatus.Failed);
                }
                int errorCode = this.errorCode;
                // A code of 0 means there is nothing to report.
                if (errorCode != 0) {
                    ApiErrorHandler.handleError(errorCode, errorTag);
                }
            }
        }

        public void submit() {
            // This uses the layout from bind; if bind was never called or was given null, nothing
            // is posted.
            PullRefreshLayout.startRequest(layout, this);
        }

        public DataLoader<T> setLoadOptions(boolean isLoadMore, int errorCode, String errorTag) {
            // true selects the success path (1) and false the failure path (-1) in onResult.
            loadMode = isLoadMore ? 1 : -1;
            this.errorCode = errorCode;
            this.errorTag = errorTag;
            return this;
        }
    }

    public static void stopLoading(@Nullable PullRefreshLayout layout) {
        if (null != layout) {
            layout.finishLoadFailed();
        }
    }

    public static void setLoading(@Nullable PullRefreshLayout layout, boolean isLoading) {
        if (null != layout) {
            // true ends load-more in the no-more state, and false ends it normally.
            if (isLoading) {
                layout.finishLoadNoMore();
            } else {
                layout.finishLoadMore();
            }
        }
    }

    public PullRefreshLayout(Context context) {
        super(context);
        initialize(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {}

    @Override
    protected NiceRecyclerView.FooterHolder onCreateLoadFooter(Context context) {
        // Inflating against this layout with attachToRoot false gives the footer layout params
        // from this parent without adding it as a child.
        ViewGroup loadFooterView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes2.layout_footer_common_load, this, false);
        return new LoadRecyclerView.LoadFooterHolder(loadFooterView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This is skipped in the layout editor, which cannot resolve the app colour resource
        // through ResourceUtils.
        if (!isInEditMode()) {
            int defaultColorResId = ColorRes.colorKM6050FF;
            setColorSchemeColors(ResourceUtils.getColor(defaultColorResId));
        }
    }

    /** The list has nothing yet: shows so, and asks the page's listener for it. */
    public void showEmpty() {
        setStatus(MultiSwipeRefreshLayout.ViewStatus.Empty);
        startRefresh();
    }

    public static void beginRefresh(@Nullable PullRefreshLayout layout) {
        if (null != layout) {
            layout.finishRefresh();
        }
    }

    public static <T> void startRequest(@Nullable PullRefreshLayout layout, @Nullable NiceSwipeRefreshLayout.PendingResult<T> req) {
        if (null != layout) {
            layout.postResult(req);
        }
    }

    public static void setViewStatus(@Nullable PullRefreshLayout layout, MultiSwipeRefreshLayout.ViewStatus viewStatus) {
        if (null != layout) {
            layout.setStatus(viewStatus);
        }
    }

    public static <T> DataLoader<T> createLoader(boolean isRefresh, List<T> list) {
        return new DataLoader<>(isRefresh, list);
    }

    /**
     * This wires the retry control inside the Failed status view. A tap, ignored while the layout
     * is busy, resets the status to Normal and starts a refresh. Nothing happens when the layout
     * or that status view is missing.
     */
    public static void setFailedClickListener(PullRefreshLayout layout) {
        if (ObjectUtils.isNotNull(layout)) {
            final PullRefreshLayout fLayout = layout;
            View statusView = fLayout.getStatusView(MultiSwipeRefreshLayout.ViewStatus.Failed);
            if (ObjectUtils.isNotNull(statusView)) {
                ViewUtil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!fLayout.isBusy()) {
                            fLayout.setStatus(MultiSwipeRefreshLayout.ViewStatus.Normal);
                            fLayout.startRefresh();
                        }
                    }
                }, statusView.findViewById(IdRes2.id_load_refresh));
            }
        }
    }
}
