package com.zalmerio.android.ui.feed.view;

import android.content.Context;

import com.zalmerio.android.data.network.response.feed.TagsResponse;

/** The list of all tags, page by page, with its loading, empty and network states. */
public interface TagListView {
    void showTags(TagsResponse response);

    void showNetworkError();

    void showLoading();

    void showEmpty();

    Context getViewContext();

    void showMessage(String message);
}
