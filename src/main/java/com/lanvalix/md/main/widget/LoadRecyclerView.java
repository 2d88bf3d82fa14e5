/*
 * A NiceRecyclerView whose load-more footer comes from a shared footer layout, with a hint
 * TextView at child 0 and a ProgressView at child 1. The nested LoadFooterHolder switches between
 * the two as the load status changes: the spinner while loading, and a hint string when idle or
 * when nothing more is left. PullRefreshLayout reuses this holder for its own footer.
 */
package com.lanvalix.md.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res.LayoutRes2;
import app.res.StringRes;

import base.common.utils.ResourceUtils;

import widget.nice.rv.NiceRecyclerView;
import widget.ui.view.ProgressView;

public class LoadRecyclerView extends NiceRecyclerView {

    public LoadRecyclerView(Context context) {
        super(context);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected NiceRecyclerView.FooterHolder createLoadFooter(Context context) {
        // The footer is inflated without a parent, so no layout params come from a root; they are
        // set here by hand as full width and a fixed 48dp height.
        ViewGroup loadFooterView = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes2.layout_footer_common_load,
                null);
        loadFooterView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.dpToPx(48.0F)));

        return new LoadFooterHolder(loadFooterView);
    }

    /**
     * The ViewGroup passed in must have the hint text at child 0 and a ProgressView at child 1, or
     * the casts in the constructor fail.
     */
    public static class LoadFooterHolder extends NiceRecyclerView.FooterHolder {

        public View footerView;
        TextView hintView;
        ProgressView progressView;

        LoadFooterHolder(ViewGroup parent) {
            super(parent);
            footerView = parent;
            hintView = (TextView) parent.getChildAt(0);
            progressView = (ProgressView) parent.getChildAt(1);

            // It starts in Normal, so the footer first shows the idle hint and no spinner.
            updateLoadStatus(NiceRecyclerView.LoadStatus.Normal);
        }


        @Override
        protected void updateLoadStatus(NiceRecyclerView.LoadStatus loadStatus) {
            // A null status leaves both views as they are.
            if (loadStatus == null) {
                return;
            }
            switch (loadStatus) {
                case Loading:
                    hintView.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    break;
                case NoMore:
                    progressView.setVisibility(View.GONE);
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(StringRes.xlistview_footer_hint_finish);
                    break;
                case Normal:
                    progressView.setVisibility(View.GONE);
                    hintView.setVisibility(View.VISIBLE);
                    hintView.setText(StringRes.xlistview_footer_hint_normal);
                    break;
                // Any other status leaves the footer unchanged.
                default:
                    break;
            }
        }
    }
}
