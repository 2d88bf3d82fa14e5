package com.lanvalix.md.feed.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.common.utils.ObjectUtils;

import com.lanvalix.data.feed.service.FeedPostEvent;

import widget.nice.rv.NiceRecyclerView;

/**
 * A feed list of the main feed page: a subclass may add to its recycler view (headers) and say
 * when it loads more; the page that shows the user's new posts (showHeader) comes back to its top
 * when one goes out; a page may load as soon as its view is made (loadOnCreate) rather than when
 * it is first seen.
 */
public abstract class BaseFeedListFragment2 extends FeedListFragment {
    private boolean showHeader;
    private boolean loadOnCreate;

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setLoadOnCreate(boolean loadOnCreate) {
        this.loadOnCreate = loadOnCreate;
    }

    @Override
    public void initViews(@NonNull View rootView, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        super.initViews(rootView, inflater, savedInstanceState);
        if (loadOnCreate) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    protected void soulSetupRecyclerView(NiceRecyclerView recyclerView) {
        super.soulSetupRecyclerView(recyclerView);
        onRecyclerViewCreated(recyclerView);
    }

    protected void onRecyclerViewCreated(NiceRecyclerView recyclerView) {
    }

    @Override
    protected void onLazyLoad(int resetFlag) {
        // the first load of a page that loaded on create has run already
        if (loadOnCreate && resetFlag == LAZY_LOAD_FIRST) {
            return;
        }
        super.onLazyLoad(resetFlag);
    }

    /** Whether the list asks for more at its end: by default once it shows feeds. */
    protected boolean canLoadMore() {
        return !isListEmpty();
    }

    @Override
    public void onLoadMore() {
        if (canLoadMore()) {
            super.onLoadMore();
        } else {
            refreshLayout.finishLoadNoMore();
        }
    }

    public void onFeedPostResult(FeedPostEvent event) {
        if (showHeader && ObjectUtils.isNotNull(refreshLayout)) {
            scrollToTopAndRefresh();
        }
    }
}
