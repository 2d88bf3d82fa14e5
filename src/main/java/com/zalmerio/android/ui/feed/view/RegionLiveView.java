package com.zalmerio.android.ui.feed.view;

import android.content.Context;

import com.zalmerio.android.ui.base.DataListView;

/** A region's lives (LiveModel), page by page. */
public interface RegionLiveView extends DataListView {
    Context getViewContext();

    void showMessage(String message);
}
